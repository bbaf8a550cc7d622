package mezz.jei.api.registration;

import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.class_1935;

/**
 * Stand-in for JEI's IRecipeCatalystRegistration: the items that make a recipe type.
 */
public interface IRecipeCatalystRegistration {
    void addCraftingStation(IRecipeType<?> recipeType, class_1935... items);
}
