/*
 * Shows this mod's sword recipes in JEI as one recipe category. JEI calls registerCategories,
 * registerRecipes and registerRecipeCatalysts, and all three use the same UID so the recipes and
 * the forge item land in that category. For each SwordDefinition, the category lists its non-empty
 * cells as inputs and the sword at definition.index() as the output. It then lays those cells out
 * as a 9x9 grid with the sword beside it.
 */
package com.dorvefen;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

@JeiPlugin
public final class DorvefenJeiPlugin implements IModPlugin {
    /**
     * The category's getUid, the recipe list and the catalyst all use this id, so changing one
     * alone would split them apart; it differs from the plugin id in getPluginUid.
     */
    private static final ResourceLocation UID = new ResourceLocation("dorvefen", "grand_forge");
    private SwordCategory category;

    @Override public ResourceLocation getPluginUid() { return new ResourceLocation("dorvefen", "jei"); }

    @Override public void registerCategories(IRecipeCategoryRegistration registration) { category = new SwordCategory(registration.getJeiHelpers().getGuiHelper()); registration.addRecipeCategories(category); }

    @Override public void registerRecipes(IRecipeRegistration registration) { registration.addRecipes(DorvefenMod.DEFINITIONS, UID); }

    /**
     * Marks the grand forge item as the catalyst, so looking it up in JEI opens this category.
     */
    @Override public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) { registration.addRecipeCatalyst(new ItemStack((IItemProvider) DorvefenMod.GRAND_FORGE_ITEM.get()), UID); }

    private static final class SwordCategory implements IRecipeCategory<SwordDefinition> {
        private final IDrawable background;
        private final IDrawable icon;

        SwordCategory(IGuiHelper guiHelper) {
            // Sized to fit the layout in setRecipe: nine 18-pixel rows give 162 high, and the
            // output at x 162 plus one 18-pixel slot gives 180 wide.
            background = guiHelper.createBlankDrawable(180, 162);
            icon = guiHelper.createDrawableIngredient(new ItemStack((IItemProvider) DorvefenMod.GRAND_FORGE_ITEM.get()));
        }

        @Override public ResourceLocation getUid() { return UID; }

        @Override public Class<? extends SwordDefinition> getRecipeClass() { return SwordDefinition.class; }

        @Override public String getTitle() { return DorvefenLanguage.text("Рецепты Dorvefen", "Dorvefen Recipes"); }

        @Override public IDrawable getBackground() { return background; }

        @Override public IDrawable getIcon() { return icon; }

        @Override public void setIngredients(SwordDefinition definition, IIngredients ingredients) {
            List<ItemStack> inputs = new ArrayList<>();
            // Reads all 81 cells; a repeated item adds one stack per cell, so duplicates stay
            // separate inputs.
            for (int cell = 0; cell < 81; cell++) {
                Item item = definition.ingredientAt(cell);
                // A null cell and the Items.field_190931_a item both count as empty and are
                // skipped, the same test setRecipe uses.
                if (item != null && item != Items.field_190931_a) {
                    inputs.add(new ItemStack(item));
                }
            }
            ingredients.setInputs(VanillaTypes.ITEM, inputs);
            // The sword is looked up by the definition's index in DorvefenMod.SWORDS, so that
            // index must fall inside the list.
            ingredients.setOutput(VanillaTypes.ITEM, new ItemStack((IItemProvider) DorvefenMod.SWORDS.get(definition.index()).get()));
        }

        @Override public void setRecipe(IRecipeLayout layout, SwordDefinition definition, IIngredients ingredients) {
            // slot counts only filled cells, so input slot indices stay within 0..80.
            int slot = 0;
            // 9x9 input grid, 18 pixels per slot
            for (int cell = 0; cell < 81; cell++) {
                Item item = definition.ingredientAt(cell);
                if (item == null || item == Items.field_190931_a) {
                    continue;
                }
                int row = cell / 9;
                int col = cell % 9;
                // Position comes from the cell, not the slot: cell 23 gives row 2, col 5, so x 90
                // and y 36.
                layout.getItemStacks().init(slot, true, col * 18, row * 18);
                layout.getItemStacks().set(slot, new ItemStack(item));
                slot++;
            }
            // output slot, index kept clear of the input slot indices
            layout.getItemStacks().init(100, false, 162, 72);
            // Drawn right of the grid at x 162, with y 72 putting it level with row 4, the middle
            // row.
            layout.getItemStacks().set(100, new ItemStack((IItemProvider) DorvefenMod.SWORDS.get(definition.index()).get()));
        }
    }
}
