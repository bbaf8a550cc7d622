/*
 * Client screen for the forge menu. It draws a 405×220 panel with the grid, output, inventory and
 * status cards, and lets the player choose a target layout among definitions 70–99. The chosen
 * layout drives the coloured outline on each grid cell, the status text and the progress bar,
 * while the menu's synced craftProgress supplies the percentage. The auto button sends the chosen
 * index as a button click, which GrandForgeMenu.method_7604 turns into autoFill. The flag and
 * arrow buttons call method_41843 to rebuild the widgets, so labels and colours follow the new
 * language or choice.
 */
package com.dorvefen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public final class GrandForgeScreen extends class_465<GrandForgeMenu> {
    /**
     * Zero-based index into DEFINITIONS, kept within 70–99. It is shown one-based, so 70 reads as
     * "071".
     */
    private int selectedRecipe = 70;
    private DorvefenUi.ModernButton recipeButton;

    public GrandForgeScreen(GrandForgeMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        field_2792 = 405;
        field_2779 = 220;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The flags sit 92 and 48 pixels in from the panel's right edge.
        method_37063(DorvefenUi.flag(field_2776 + field_2792 - 92, field_2800 + 9, false, () -> method_41843()));
        method_37063(DorvefenUi.flag(field_2776 + field_2792 - 48, field_2800 + 9, true, () -> method_41843()));
        method_37063(DorvefenUi.secondary(field_2776 + 226, field_2800 + 76, 20, 18, class_2561.method_43470("‹"),
                () -> selectRecipe(-1)));
        // The label and colour are read when the screen is built, so they change only through
        // method_41843.
        recipeButton = method_37063(DorvefenUi.accent(field_2776 + 249, field_2800 + 76, 122, 18,
                recipeButtonLabel(), this::autoFill, SwordRarity.of(selectedRecipe).color()));
        method_37063(DorvefenUi.secondary(field_2776 + 374, field_2800 + 76, 20, 18, class_2561.method_43470("›"),
                () -> selectRecipe(1)));
    }

    private class_2561 recipeButtonLabel() {
        // Example: selectedRecipe 84 becomes "Auto: sword 085".
        return class_2561.method_43470(DorvefenLanguage.text("Авто: меч ", "Auto: sword ")
                + String.format("%03d", selectedRecipe + 1));
    }

    private void selectRecipe(int direction) {
        // The selection is clamped, not wrapped: pressing › at 99 stays at 99, and pressing ‹ at
        // 70 stays at 70.
        selectedRecipe = Math.max(70,
                Math.min(99, selectedRecipe + direction));
        method_41843();
    }

    private void autoFill() {
        if (field_22787 != null && field_22787.field_1761 != null) {
            // Sends the menu id and the recipe index. Only indices 70–99 are accepted by the menu.
            field_22787.field_1761.method_2900(field_2797.field_7763, selectedRecipe);
        }
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        DorvefenUi.panel(graphics, field_2776, field_2800, field_2792, field_2779,
                class_2561.method_43470(DorvefenLanguage.text("ВЕЛИКАЯ КУЗНЯ 9×9", "GRAND FORGE 9×9")),
                DorvefenLanguage.text("Сложные рецепты клинков 071–100", "Advanced recipes for blades 071–100"));
        DorvefenUi.card(graphics, field_2776 + 8, field_2800 + 42, 171, 170, DorvefenUi.PURPLE);
        DorvefenUi.card(graphics, field_2776 + 218, field_2800 + 42, 179, 54, DorvefenUi.CYAN);
        DorvefenUi.card(graphics, field_2776 + 218, field_2800 + 102, 179, 110, DorvefenUi.GOLD);
        DorvefenUi.slot(graphics, field_2776 + 180, field_2800 + 108, 24, true);
        // The frames start one pixel up and to the left of the menu's slot positions (12 vs 13 and
        // 47 vs 48), so each 18-pixel frame surrounds the item.
        for (int row = 0; row < 9; ++row) {
            for (int col = 0; col < 9; ++col) {
                DorvefenUi.slot(graphics, field_2776 + 12 + col * 18, field_2800 + 47 + row * 18, 18, false);
            }
        }
        // Drawn after the grid frames so the outlines sit on top of them.
        drawRecipeValidation(graphics);
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                DorvefenUi.slot(graphics, field_2776 + 226 + col * 18, field_2800 + 127 + row * 18, 18, false);
            }
        }
        // Hotbar row at 185 = 127 + 58, matching the menu's gap.
        for (int col = 0; col < 9; ++col) DorvefenUi.slot(graphics, field_2776 + 226 + col * 18, field_2800 + 185, 18, false);
        graphics.method_27535(field_22793, class_2561.method_43470("→"), field_2776 + 166, field_2800 + 116, DorvefenUi.PURPLE_BRIGHT);
        graphics.method_27535(field_22793, class_2561.method_43470(DorvefenLanguage.text("ТОЧНАЯ СБОРКА", "PRECISE ASSEMBLY")), field_2776 + 228, field_2800 + 50, DorvefenUi.CYAN);
        graphics.method_27535(field_22793, class_2561.method_43470(forgeStatus()), field_2776 + 228, field_2800 + 65, 0xFFAAB5BE);
        graphics.method_27535(field_22793, class_2561.method_43470(DorvefenLanguage.text("ИНВЕНТАРЬ", "INVENTORY")), field_2776 + 228, field_2800 + 106, DorvefenUi.GOLD);
        drawForgeProgress(graphics);
    }

    private String forgeStatus() {
        // Because progress rises by one step out of 100, the raw count is shown directly as a
        // percentage.
        if (matchesSelected()) {
            return field_2797.craftProgress() >= 100
                    ? DorvefenLanguage.text("МЕЧ ГОТОВ", "SWORD READY")
                    : DorvefenLanguage.text("КОВКА: ", "FORGING: ") + field_2797.craftProgress() + "%";
        }
        if (hasWrongIngredients()) return DorvefenLanguage.text("ЕСТЬ ОШИБКИ В СХЕМЕ", "RECIPE HAS ERRORS");
        return DorvefenLanguage.text("Выберите схему или заполните вручную", "Select a layout or fill it manually");
    }

    /**
     * Uses the same rule as GrandForgeMenu.matches, but only against the chosen layout. If the
     * grid fits a different definition, the menu forges it while this returns false, and the bar
     * stays at 0.
     */
    private boolean matchesSelected() {
        SwordDefinition definition = DorvefenMod.DEFINITIONS.get(selectedRecipe);
        for (int cell = 0; cell < GrandForgeMenu.GRID_SIZE; ++cell) {
            class_1799 stack = field_2797.method_7611(cell).method_7677();
            class_1792 required = definition.ingredientAt(cell);
            if (required == class_1802.field_8162) {
                if (!stack.method_7960()) return false;
            } else if (!stack.method_31574(required)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when a filled cell should be empty or holds another item. Empty cells that still
     * need an item do not count, so a correct but half-filled layout shows the default hint
     * instead.
     */
    private boolean hasWrongIngredients() {
        SwordDefinition definition = DorvefenMod.DEFINITIONS.get(selectedRecipe);
        for (int cell = 0; cell < GrandForgeMenu.GRID_SIZE; ++cell) {
            class_1799 stack = field_2797.method_7611(cell).method_7677();
            class_1792 required = definition.ingredientAt(cell);
            if (!stack.method_7960() && (required == class_1802.field_8162 || !stack.method_31574(required))) return true;
        }
        return false;
    }

    private void drawRecipeValidation(class_332 graphics) {
        SwordDefinition definition = DorvefenMod.DEFINITIONS.get(selectedRecipe);
        for (int cell = 0; cell < GrandForgeMenu.GRID_SIZE; ++cell) {
            int row = cell / 9;
            int col = cell % 9;
            int x = field_2776 + 12 + col * 18;
            int y = field_2800 + 47 + row * 18;
            class_1799 stack = field_2797.method_7611(cell).method_7677();
            class_1792 required = definition.ingredientAt(cell);
            int color;
            // Colours: green for a filled cell with the right item, red for any other filled cell
            // (including one that should be empty), translucent amber for an empty cell that needs
            // an item, and nothing for an empty cell that should stay empty.
            if (!stack.method_7960() && stack.method_31574(required)) color = 0xFF67E480;
            else if (!stack.method_7960()) color = 0xFFFF626A;
            else if (required != class_1802.field_8162) color = 0x88FFC857;
            else continue;
            // Four one-pixel strips form the outline around the 18×18 cell.
            graphics.method_25294(x, y, x + 18, y + 1, color);
            graphics.method_25294(x, y + 17, x + 18, y + 18, color);
            graphics.method_25294(x, y, x + 1, y + 18, color);
            graphics.method_25294(x + 17, y, x + 18, y + 18, color);
        }
    }

    private void drawForgeProgress(class_332 graphics) {
        int x = field_2776 + 228;
        int y = field_2800 + 116;
        int width = 158;
        graphics.method_25294(x, y, x + width, y + 5, 0xFF080C12);
        int progress = matchesSelected() ? field_2797.craftProgress() : 0;
        // The inner bar is 156 pixels wide, so progress 50 fills round(156 × 0.5) = 78 pixels.
        graphics.method_25294(x + 1, y + 1, x + 1 + Math.round((width - 2) * progress / 100f), y + 4,
                SwordRarity.of(selectedRecipe).color());
        if (progress > 0 && progress < 100) {
            // The frame advances every 80 ms. Each spark moves within an 18×20 box near the output
            // slot. For example, at frame 10, spark 0 sits at an offset of (70 % 18, 50 % 20) =
            // (16, 10).
            long frame = System.currentTimeMillis() / 80L;
            for (int spark = 0; spark < 5; ++spark) {
                int sx = field_2776 + 184 + (int) ((frame * 7L + spark * 11L) % 18L);
                int sy = field_2800 + 109 + (int) ((frame * 5L + spark * 7L) % 20L);
                graphics.method_25294(sx, sy, sx + 2, sy + 2, spark % 2 == 0 ? DorvefenUi.GOLD : DorvefenUi.PURPLE_BRIGHT);
            }
        }
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {}

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // Drawn after the full render so the hovered item's tooltip appears above everything else.
        method_2380(graphics, mouseX, mouseY);
    }
}
