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
     * The category, recipe registration and catalyst all use this id, so they must stay equal or
     * the recipes end up in no category.
     */
    private static final ResourceLocation UID = new ResourceLocation("dorvefen", "grand_forge");
    private SwordCategory category;

    /**
     * The plugin id is kept separate from the category id above.
     */
    @Override public ResourceLocation getPluginUid() { return new ResourceLocation("dorvefen", "jei"); }

    @Override public void registerCategories(IRecipeCategoryRegistration r) { category = new SwordCategory(r.getJeiHelpers().getGuiHelper()); r.addRecipeCategories(category); }

    @Override public void registerRecipes(IRecipeRegistration r) { r.addRecipes(DorvefenMod.DEFINITIONS, UID); }

    @Override public void registerRecipeCatalysts(IRecipeCatalystRegistration r) { r.addRecipeCatalyst(new ItemStack((IItemProvider) DorvefenMod.GRAND_FORGE_ITEM.get()), UID); }

    private static final class SwordCategory implements IRecipeCategory<SwordDefinition> {
        private final IDrawable background;
        private final IDrawable icon;

        SwordCategory(IGuiHelper h) {
            // The height of 162 is the 9x9 grid at 18 px per slot (9*18), and the extra 18 px of
            // width holds the output slot.
            background = h.createBlankDrawable(180, 162);
            icon = h.createDrawableIngredient(new ItemStack((IItemProvider) DorvefenMod.GRAND_FORGE_ITEM.get()));
        }

        @Override public ResourceLocation getUid() { return UID; }

        @Override public Class<? extends SwordDefinition> getRecipeClass() { return SwordDefinition.class; }

        @Override public String getTitle() { return DorvefenLanguage.text("Рецепты Dorvefen", "Dorvefen Recipes"); }

        @Override public IDrawable getBackground() { return background; }

        @Override public IDrawable getIcon() { return icon; }

        @Override public void setIngredients(SwordDefinition d, IIngredients i) {
            List<ItemStack> in = new ArrayList<>();
            // Cells holding null or field_190931_a are skipped here and in setRecipe alike, so the
            // input list matches the placed slots.
            for (int c = 0; c < 81; c++) {
                Item item = d.ingredientAt(c);
                if (item != null && item != Items.field_190931_a) {
                    in.add(new ItemStack(item));
                }
            }
            i.setInputs(VanillaTypes.ITEM, in);
            i.setOutput(VanillaTypes.ITEM, new ItemStack((IItemProvider) DorvefenMod.SWORDS.get(d.index()).get()));
        }

        @Override public void setRecipe(IRecipeLayout l, SwordDefinition d, IIngredients i) {
            // n counts only filled cells, so input slot indices stay within 0..80.
            int n = 0;
            // 9x9 input grid, 18 pixels per slot
            for (int c = 0; c < 81; c++) {
                Item item = d.ingredientAt(c);
                if (item == null || item == Items.field_190931_a) {
                    continue;
                }
                int row = c / 9;
                int col = c % 9;
                // Cell 40 gives row 4, col 4, placed at (72, 72).
                l.getItemStacks().init(n, true, col * 18, row * 18);
                l.getItemStacks().set(n, new ItemStack(item));
                n++;
            }
            // output slot, index kept clear of the input slot indices
            l.getItemStacks().init(100, false, 162, 72);
            l.getItemStacks().set(100, new ItemStack((IItemProvider) DorvefenMod.SWORDS.get(d.index()).get()));
        }
    }
}
