package mezz.jei.api.gui.builder;

import net.minecraft.class_1799;

/**
 * Stand-in for JEI's IRecipeSlotBuilder: a slot of a recipe layout, its background and its stacks.
 */
public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder setStandardSlotBackground();

    IRecipeSlotBuilder setOutputSlotBackground();

    IRecipeSlotBuilder add(class_1799 stack);
}
