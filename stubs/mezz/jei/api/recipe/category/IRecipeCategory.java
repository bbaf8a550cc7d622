package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for JEI's IRecipeCategory: a page of recipes of one type, its size and how it lays out
 * and draws one recipe.
 */
public interface IRecipeCategory<T> {
    IRecipeType<T> getRecipeType();

    class_2561 getTitle();

    int getWidth();

    int getHeight();

    IDrawable getIcon();

    void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);

    default void draw(T recipe, IRecipeSlotsView recipeSlotsView, class_332 graphics, double mouseX, double mouseY) {
    }

    @Nullable
    default class_2960 getIdentifier(T recipe) {
        return null;
    }
}
