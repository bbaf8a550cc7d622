package mezz.jei.api.gui.builder;

/**
 * Stand-in for JEI's IRecipeLayoutBuilder: a category adds a recipe's slots through it.
 */
public interface IRecipeLayoutBuilder {
    IRecipeSlotBuilder addInputSlot(int x, int y);

    IRecipeSlotBuilder addOutputSlot(int x, int y);
}
