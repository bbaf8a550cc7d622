package mezz.jei.api.gui.ingredient;

import java.util.List;

import net.minecraft.class_1799;

/**
 * Stand-in for JEI's IRecipeSlotsView: the stacks in each laid-out slot of a recipe.
 */
public interface IRecipeSlotsView {
    List<List<class_1799>> getSlotStacks();
}
