package mezz.jei.api.recipe.types;

import net.minecraft.class_2960;

/**
 * Stand-in for JEI's IRecipeType: the id that links a category with its recipes and catalysts.
 */
public interface IRecipeType<T> {
    class_2960 getUid();

    Class<? extends T> getRecipeClass();

    static <T> IRecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) {
        return new Simple<>(class_2960.method_60655(namespace, path), recipeClass);
    }

    record Simple<T>(class_2960 getUid, Class<? extends T> getRecipeClass) implements IRecipeType<T> {
    }
}
