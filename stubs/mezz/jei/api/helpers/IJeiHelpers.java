package mezz.jei.api.helpers;

/**
 * Stand-in for JEI's IJeiHelpers.
 */
public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
