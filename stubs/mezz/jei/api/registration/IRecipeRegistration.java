package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.class_1935;
import net.minecraft.class_2561;

/**
 * Stand-in for JEI's IRecipeRegistration: recipes by type, and info pages for items.
 */
public interface IRecipeRegistration {
    <T> void addRecipes(IRecipeType<T> recipeType, List<T> recipes);

    void addIngredientInfo(class_1935 item, class_2561... descriptions);
}
