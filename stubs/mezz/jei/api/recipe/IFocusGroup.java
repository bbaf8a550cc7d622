package mezz.jei.api.recipe;

/**
 * Stand-in for JEI's IFocusGroup: what the user looked up; the stand-in host always lays out a
 * recipe with no focus.
 */
public interface IFocusGroup {
    boolean isEmpty();
}
