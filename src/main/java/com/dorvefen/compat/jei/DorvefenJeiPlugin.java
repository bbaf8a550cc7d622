/*
 * Shows the Dorvefen 9x9 forge recipes in JEI, on the client only. The GRAND_FORGE recipe type
 * ties the pieces together: registerCategories adds the category that lays out each recipe,
 * registerRecipes fills that type with the sword definitions that pass usesNineByNineForge, and
 * registerRecipeCatalysts marks the grand forge item as its crafting station. Each listed sword
 * also gets an info page, with its text chosen through DorvefenLanguage.
 */
package com.dorvefen.compat.jei;

import com.dorvefen.SwordDefinition;
import com.dorvefen.DorvefenLanguage;
import com.dorvefen.DorvefenMod;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
@JeiPlugin
public final class DorvefenJeiPlugin implements IModPlugin {
    /**
     * Category, recipes and catalyst all refer to this one constant, so changing the namespace or
     * path here moves all three together.
     */
    private static final IRecipeType<SwordDefinition> GRAND_FORGE =
            IRecipeType.create("dorvefen", "grand_forge", SwordDefinition.class);

    @Override
    public class_2960 getPluginUid() {
        return DorvefenMod.id("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new GrandForgeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The same filtered list feeds both addRecipes and the per-sword info text, so a sword
        // gets an info page only if it also appears as a recipe.
        List<SwordDefinition> recipes = DorvefenMod.DEFINITIONS.stream()
                .filter(SwordDefinition::usesNineByNineForge)
                .toList();
        registration.addRecipes(GRAND_FORGE, recipes);
        for (SwordDefinition definition : recipes) {
            // The sword item is found by the definition's index into DorvefenMod.SWORDS, so every
            // forge definition's index must be a valid position in that list.
            registration.addIngredientInfo(
                    DorvefenMod.SWORDS.get(definition.index()),
                    class_2561.method_43470(DorvefenLanguage.text(
                            "Куется на верстаке 9x9. Нажмите N для перехода в Dorvefen. Требуется предыдущий меч прогрессии.",
                            "Forged on the 9x9 table. Press N to open Dorvefen. Requires the previous progression sword."
                    ))
            );
        }
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addCraftingStation(GRAND_FORGE, new class_1935[]{DorvefenMod.GRAND_FORGE_ITEM});
    }

    @Environment(EnvType.CLIENT)
    private static final class GrandForgeCategory implements IRecipeCategory<SwordDefinition> {
        private final IDrawable icon;

        private GrandForgeCategory(IGuiHelper guiHelper) {
            this.icon = guiHelper.createDrawableItemLike(DorvefenMod.GRAND_FORGE_ITEM);
        }

        @Override public IRecipeType<SwordDefinition> getRecipeType() { return GRAND_FORGE; }
        @Override public class_2561 getTitle() { return class_2561.method_43470(DorvefenLanguage.text("Великий верстак Dorvefen 9x9", "Dorvefen Grand Forge 9x9")); }
        /**
         * The last grid slot starts at x 146 and ends at 164, the arrow is drawn at 169 and the
         * output slot ends at 206, so 210 fits them all. Nine rows end at y 164, within 166.
         */
        @Override public int getWidth() { return 210; }
        @Override public int getHeight() { return 166; }
        @Override public IDrawable getIcon() { return icon; }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, SwordDefinition recipe, IFocusGroup focuses) {
            // Cells are read row by row. Cells holding class_1802.field_8162 get no slot. For
            // example, cell 40 gives row 4 and column 4, so its slot sits at (74, 74).
            for (int cell = 0; cell < 9 * 9; cell++) {
                class_1792 item = recipe.ingredientAt(cell);
                if (item == class_1802.field_8162) continue;
                int row = cell / 9;
                int col = cell % 9;
                builder.addInputSlot(2 + col * 18, 2 + row * 18).setStandardSlotBackground().add(new class_1799(item));
            }
            // y 74 lines the output up with the middle row, row 4, of the grid.
            builder.addOutputSlot(188, 74).setOutputSlotBackground().add(new class_1799(DorvefenMod.SWORDS.get(recipe.index())));
        }

        @Override
        public void draw(SwordDefinition recipe, IRecipeSlotsView recipeSlotsView, class_332 graphics, double mouseX, double mouseY) {
            // The arrow is drawn between the grid and the output slot, at a height close to the
            // middle row.
            graphics.method_51433(class_310.method_1551().field_1772, "→", 169, 78, 0xFFBE8BFF, false);
        }

        /**
         * Each identifier is built from the definition's id, so two forge definitions with the
         * same id would produce the same identifier.
         */
        @Override public class_2960 getIdentifier(SwordDefinition recipe) { return DorvefenMod.id("grand_forge/" + recipe.id()); }
    }
}
