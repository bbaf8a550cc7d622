/*
 * A client screen that browses a catalog of 100 sword indices, shown as a left list of six rows
 * per page and a right card. All view state (selection, page, filters, sort, favorites-only, forge
 * view) lives in fields. Every button handler changes a field and calls rebuildButtons, which
 * recreates all widgets and labels from that state and then calls refreshEntries to fill the rows
 * from filtered(). Rendering recomputes filtered() each frame for the count and page total. It
 * then draws either the selected sword's stats, ability and recipe grid, or the fixed grand forge
 * recipe.
 */
package com.dorvefen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_5481;

import org.jetbrains.annotations.Nullable;

/**
 * Client-side guide screen: a filterable catalog of all swords with their
 * abilities and crafting recipes.
 */
@Environment(EnvType.CLIENT)
public final class DorvefenGuideScreen extends class_437 {
    /**
     * The panel is centred from these sizes, e.g. a screen 854 wide gives left = (854 - 416) / 2 =
     * 219; every widget and drawing position is an offset from that corner.
     */
    private static final int PANEL_W = 416;
    private static final int PANEL_H = 262;

    @Nullable
    private final class_437 parent;
    /**
     * Catalog index 0–99 of the sword shown on the right card; it starts at 0, so the first sword
     * is shown until a row is clicked.
     */
    private int selected;
    /**
     * Zero-based page of six rows, clamped to the current result count in refreshEntries and by
     * the page buttons.
     */
    private int page;
    /**
     * When true the right card shows the grand forge recipe, the favorite star is not added, and
     * no row carries the selection marker.
     */
    private boolean forgeRecipe;
    /**
     * Kept separately from the text field so the query survives rebuildButtons, which creates a
     * new field and refills it from this value.
     */
    private String searchValue = "";
    /**
     * 0 means all rarities; 1–6 match a SwordRarity ordinal of value minus one.
     */
    private int rarityFilter;
    /**
     * 0 means all types; 1–5 are compared with abilityType and follow the order of typeLabel.
     */
    private int typeFilter;
    /**
     * 0 sorts by index, 1 by damage descending, 2 by mastery descending.
     */
    private int sortMode;
    private boolean favoritesOnly;
    private class_342 search;
    /**
     * The six list-row buttons, where position in this list equals the row on the page.
     */
    private final List<DorvefenUi.ModernButton> entryButtons = new ArrayList<>();

    public DorvefenGuideScreen(@Nullable class_437 parent) {
        super(class_2561.method_43470("Dorvefen"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Passes the player's inventory to DorvefenGuideData.observe only when both the client and
        // its player exist, before the widgets are built.
        if (field_22787 != null && field_22787.field_1724 != null) DorvefenGuideData.observe(field_22787.field_1724.method_31548());
        rebuildButtons();
    }

    private void rebuildButtons() {
        method_37067();
        int left = (field_22789 - PANEL_W) / 2;
        int top = (field_22790 - PANEL_H) / 2;
        // Both flags use rebuildButtons as their callback, so every label built through
        // DorvefenLanguage.text is created again.
        method_37063(DorvefenUi.flag(left + 10, top + 9, false, this::rebuildButtons));
        method_37063(DorvefenUi.flag(left + 54, top + 9, true, this::rebuildButtons));

        search = method_37063(new class_342(field_22793, left + 12, top + 43, 178, 18,
                class_2561.method_43470(DorvefenLanguage.text("Поиск", "Search"))));
        search.method_47404(class_2561.method_43470(DorvefenLanguage.text("Название или способность…", "Name or ability…")));
        search.method_1852(searchValue);
        // Typing only refreshes the six rows instead of rebuilding, so the search field itself
        // stays in place while the user types.
        search.method_1863(value -> {
            searchValue = value;
            page = 0;
            refreshEntries();
        });

        method_37063(DorvefenUi.secondary(left + 12, top + 64, 86, 18, rarityLabel(), () -> {
            // Cycles through the seven rarity labels; after 6 it wraps to 0, and the page resets
            // because the result list changes.
            rarityFilter = (rarityFilter + 1) % 7;
            page = 0;
            rebuildButtons();
        }));
        method_37063(DorvefenUi.secondary(left + 102, top + 64, 88, 18, typeLabel(), () -> {
            typeFilter = (typeFilter + 1) % 6;
            page = 0;
            rebuildButtons();
        }));
        method_37063(DorvefenUi.secondary(left + 12, top + 85, 86, 18, sortLabel(), () -> {
            sortMode = (sortMode + 1) % 3;
            page = 0;
            rebuildButtons();
        }));
        method_37063(DorvefenUi.accent(left + 102, top + 85, 88, 18,
                class_2561.method_43470(DorvefenLanguage.text(
                        favoritesOnly ? "★ Избранные" : "☆ Все мечи",
                        favoritesOnly ? "★ Favorites" : "☆ All swords")), () -> {
                    favoritesOnly = !favoritesOnly;
                    page = 0;
                    rebuildButtons();
                }, favoritesOnly ? DorvefenUi.GOLD : DorvefenUi.PURPLE));

        method_37063(DorvefenUi.secondary(left + 12, top + PANEL_H - 28, 28, 19, class_2561.method_43470("‹"), () -> {
            // Steps back one page but not below 0, and returns from the forge view to the sword
            // view.
            page = Math.max(0, page - 1);
            forgeRecipe = false;
            rebuildButtons();
        }));
        method_37063(DorvefenUi.accent(left + 44, top + PANEL_H - 28, 114, 19,
                class_2561.method_43470(DorvefenLanguage.text("Крафт кузни", "Forge recipe")), () -> {
                    forgeRecipe = true;
                    rebuildButtons();
                }, forgeRecipe ? DorvefenUi.GOLD : DorvefenUi.CYAN));
        method_37063(DorvefenUi.secondary(left + 162, top + PANEL_H - 28, 28, 19, class_2561.method_43470("›"), () -> {
            // Steps forward but not past maxPage, e.g. 13 results give pages 0–2, so a click on
            // page 2 stays on 2.
            page = Math.min(maxPage(), page + 1);
            forgeRecipe = false;
            rebuildButtons();
        }));
        method_37063(DorvefenUi.purple(left + PANEL_W - 80, top + PANEL_H - 28, 68, 19,
                class_2561.method_43470(DorvefenLanguage.text("Готово", "Done")), this::method_25419));

        // The favorite star toggles the selected sword, so it is offered only while a sword, not
        // the forge recipe, is shown.
        if (!forgeRecipe) {
            method_37063(DorvefenUi.accent(left + PANEL_W - 50, top + 47, 36, 18,
                    class_2561.method_43470(DorvefenGuideData.favorite(selected) ? "★" : "☆"), () -> {
                        DorvefenGuideData.toggleFavorite(selected);
                        rebuildButtons();
                    }, DorvefenUi.GOLD));
        }

        entryButtons.clear();
        // Rows sit 18 pixels apart and are 17 tall. A click recomputes filtered() at click time
        // and selects the entry at page * 6 + row; a click on a row past the end of the list
        // changes nothing.
        for (int row = 0; row < 6; row++) {
            final int listRow = row;
            DorvefenUi.ModernButton button = method_37063(DorvefenUi.accent(left + 12, top + 108 + row * 18, 178, 17,
                    class_2561.method_43473(), () -> {
                        List<Integer> entries = filtered();
                        int offset = page * 6 + listRow;
                        if (offset < entries.size()) {
                            selected = entries.get(offset);
                            forgeRecipe = false;
                            rebuildButtons();
                        }
                    }, DorvefenUi.PURPLE));
            entryButtons.add(button);
        }
        // The rows are created with empty text, so this call is what gives them their labels and
        // accent colours.
        refreshEntries();
    }

    private class_2561 rarityLabel() {
        String[] ru = {"Редкость: все", "Обычные", "Редкие", "Эпические", "Легендарные", "Мифические", "Абсолютные"};
        String[] en = {"Rarity: all", "Common", "Rare", "Epic", "Legendary", "Mythic", "Absolute"};
        // The modulo in each click handler keeps the filter field within the length of these
        // arrays.
        return class_2561.method_43470((DorvefenLanguage.isEnglish() ? en : ru)[rarityFilter]);
    }

    private class_2561 typeLabel() {
        String[] ru = {"Тип: все", "Урон", "Контроль", "Призыв", "Поддержка", "Стихии"};
        String[] en = {"Type: all", "Damage", "Control", "Summon", "Support", "Elemental"};
        return class_2561.method_43470((DorvefenLanguage.isEnglish() ? en : ru)[typeFilter]);
    }

    private class_2561 sortLabel() {
        String[] ru = {"По номеру", "По урону", "По владению"};
        String[] en = {"By number", "By damage", "By mastery"};
        return class_2561.method_43470((DorvefenLanguage.isEnglish() ? en : ru)[sortMode]);
    }

    /**
     * Sets are tested in order and the first match wins, so an index in two sets gets the earlier
     * type: 91 returns 3 and 77 returns 4. Indices in no set return 1, the Damage type.
     */
    private int abilityType(int index) {
        if (Set.of(23, 24, 25, 32, 33, 49, 52, 65, 70, 75, 85, 91, 96, 98, 99).contains(index)) return 3;
        if (Set.of(1, 2, 4, 5, 6, 7, 9, 18, 19, 34, 35, 38, 39, 48, 57, 58, 59, 66, 67, 69, 77, 78, 79, 86, 87, 91, 92, 96).contains(index)) return 4;
        if (Set.of(3, 8, 13, 14, 17, 26, 29, 31, 36, 37, 43, 44, 45, 54, 55, 56, 64, 68, 73, 74, 77, 83, 84, 87, 89, 93, 94).contains(index)) return 2;
        if (Set.of(10, 11, 12, 15, 16, 20, 21, 22, 27, 30, 40, 41, 42, 46, 50, 51, 53, 61, 62, 63, 71, 72, 76, 80, 81, 82, 88, 90, 95).contains(index)) return 5;
        return 1;
    }

    /**
     * An index passes only if all four tests hold. The text test is a case-insensitive substring
     * match on name, ability name and description joined by spaces, and a blank query passes
     * everything. List.sort is stable, so damage ties keep index order.
     */
    private List<Integer> filtered() {
        String query = searchValue.trim().toLowerCase(Locale.ROOT);
        List<Integer> result = new ArrayList<>();
        for (int index = 0; index < 100; index++) {
            boolean passesRarity = rarityFilter <= 0 || SwordRarity.of(index).ordinal() == rarityFilter - 1;
            boolean passesType = typeFilter <= 0 || abilityType(index) == typeFilter;
            boolean passesFavorite = !favoritesOnly || DorvefenGuideData.favorite(index);
            String haystack = (SwordDefinition.localizedName(index) + " " + SwordAbilityCatalog.name(index)
                    + " " + SwordAbilityCatalog.description(index)).toLowerCase(Locale.ROOT);
            boolean passesText = query.isEmpty() || haystack.contains(query);
            if (passesRarity && passesType && passesFavorite && passesText) result.add(index);
        }
        Comparator<Integer> comparator;
        switch (sortMode) {
            // Negating the damage turns the ascending comparator into highest damage first.
            case 1 -> comparator = Comparator.comparingDouble(i -> -DorvefenMod.DEFINITIONS.get(i).damage());
            // Higher mastery comes first, and equal mastery falls back to ascending index.
            case 2 -> comparator = Comparator.<Integer>comparingInt(this::masteryFor).reversed().thenComparingInt(i -> i);
            default -> comparator = Comparator.naturalOrder();
        }
        result.sort(comparator);
        return result;
    }

    /**
     * Scans the inventory slots in order and returns the SwordMastery level of the first stack
     * matching the sword's item; returns 0 when there is no player or no matching stack.
     */
    private int masteryFor(int index) {
        if (field_22787 == null || field_22787.field_1724 == null) return 0;
        for (int slot = 0; slot < field_22787.field_1724.method_31548().method_5439(); slot++) {
            class_1799 stack = field_22787.field_1724.method_31548().method_5438(slot);
            if (stack.method_31574(DorvefenMod.SWORDS.get(index))) return SwordMastery.level(stack);
        }
        return 0;
    }

    private int maxPage() {
        // Integer division truncates toward zero, so 0 results give (−1)/6 = 0, 6 give 0 and 7
        // give 1; the outer max keeps the result at least 0.
        return Math.max(0, (filtered().size() - 1) / 6);
    }

    private void refreshEntries() {
        List<Integer> entries = filtered();
        // A narrower filter can shrink the list below the current page, so the page is pulled back
        // to the last one that exists.
        page = Math.min(page, Math.max(0, (entries.size() - 1) / 6));
        for (int row = 0; row < entryButtons.size(); row++) {
            DorvefenUi.ModernButton button = entryButtons.get(row);
            int offset = page * 6 + row;
            // field_22764 is set only for rows that have an entry on this page; the other rows are
            // left without new text.
            button.field_22764 = offset < entries.size();
            if (button.field_22764) {
                int index = entries.get(offset);
                button.setAccent(SwordRarity.of(index).color());
                String state = DorvefenGuideData.discovered(index) ? "✓" : "?";
                String favorite = DorvefenGuideData.favorite(index) ? "★" : "";
                // The selected sword shows ◆ in the sword view; every other row shows ✓ if
                // discovered or ? if not. Index 4 then reads e.g. "✓★ 005  name".
                String marker = !forgeRecipe && selected == index ? "◆" : state;
                button.method_25355(class_2561.method_43470(marker + favorite + " "
                        + String.format("%03d  %s", index + 1, SwordDefinition.localizedName(index))));
            }
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float partialTick) {
        int left = (field_22789 - PANEL_W) / 2;
        int top = (field_22790 - PANEL_H) / 2;
        DorvefenUi.backdrop(context, field_22789, field_22790);
        DorvefenUi.panel(context, left, top, PANEL_W, PANEL_H, field_22785,
                DorvefenLanguage.text("100 клинков • способности • рецепты", "100 blades • abilities • recipes"));

        DorvefenUi.sectionTitle(context, left + 12, top + 31,
                DorvefenLanguage.text("КАТАЛОГ КЛИНКОВ", "BLADE CATALOG"), DorvefenUi.PURPLE);
        DorvefenUi.card(context, left + 200, top + 43, 204, PANEL_H - 81,
                forgeRecipe ? DorvefenUi.GOLD : DorvefenUi.CYAN);
        // Uses the same division as maxPage, so with 13 results this shows page 1/3 through 3/3.
        context.method_27535(field_22793, class_2561.method_43470(DorvefenLanguage.text("Найдено: ", "Found: ")
                        + filtered().size() + DorvefenLanguage.text(" • стр. ", " • page ")
                        + (page + 1) + "/" + (maxPage() + 1)),
                left + 104, top + 34, DorvefenUi.MUTED);

        if (forgeRecipe) renderForgeRecipe(context, left, top);
        else renderSwordRecipe(context, left, top);
        // super is called after the panel, card and recipe are drawn.
        super.method_25394(context, mouseX, mouseY, partialTick);
    }

    private void renderSwordRecipe(class_332 context, int left, int top) {
        SwordDefinition definition = DorvefenMod.DEFINITIONS.get(selected);
        SwordRarity rarity = SwordRarity.of(selected);
        // Draws the card again in the rarity colour, over the cyan card drawn in method_25394.
        DorvefenUi.card(context, left + 200, top + 43, 204, PANEL_H - 81, rarity.color());
        int rightX = left + 212;
        context.method_27535(field_22793,
                class_2561.method_43470("#" + String.format("%03d", selected + 1) + "  "
                        + SwordDefinition.localizedName(selected)),
                rightX, top + 51, 0xFF000000 | definition.color());
        context.method_27535(field_22793,
                class_2561.method_43470(DorvefenLanguage.text("Урон ", "Damage ")
                        + String.format(Locale.ROOT, "%.1f", definition.damage())
                        + DorvefenLanguage.text("  •  Прочность ", "  •  Durability ")
                        + definition.durability() + "  •  " + rarity.displayName()),
                rightX, top + 65, 0xFFC3CDD5);
        context.method_27535(field_22793,
                class_2561.method_43470(SwordAbilityCatalog.name(selected)),
                rightX, top + 81, DorvefenUi.CYAN);
        drawWrapped(context, SwordAbilityCatalog.description(selected), rightX, top + 94, 180, 0xFFAAB6C0);

        // A grand forge recipe uses 9-pixel cells, starts at rightX and reads the whole 9×9 array.
        // A 3×3 recipe uses 18-pixel cells, is shifted 45 pixels, and reads the centre block
        // starting at offset 3.
        int gridX = rightX + (definition.usesNineByNineForge() ? 0 : 45);
        int gridY = top + 142;
        int cell = definition.usesNineByNineForge() ? 9 : 18;
        int dimension = definition.usesNineByNineForge() ? 9 : 3;
        int cellOffset = definition.usesNineByNineForge() ? 0 : 3;
        context.method_27535(field_22793,
                class_2561.method_43470(definition.usesNineByNineForge()
                        ? DorvefenLanguage.text("РЕЦЕПТ • ВЕЛИКАЯ КУЗНЯ 9×9", "RECIPE • GRAND FORGE 9×9")
                        : DorvefenLanguage.text("РЕЦЕПТ • ВЕРСТАК 3×3", "RECIPE • CRAFTING TABLE 3×3")),
                rightX, top + 129, DorvefenUi.MUTED);
        drawRecipeGrid(context, definition, gridX, gridY, cell, dimension, cellOffset);
        // The arrow sits 6 pixels right of the grid and at its vertical centre; a 3×3 grid is 54
        // pixels, giving gridX + 60 and gridY + 27.
        int arrowX = gridX + dimension * cell + 6;
        int arrowY = gridY + dimension * cell / 2;
        drawOutput(context, arrowX, arrowY, new class_1799(DorvefenMod.SWORDS.get(selected)));
    }

    private void renderForgeRecipe(class_332 context, int left, int top) {
        int x = left + 212;
        context.method_27535(field_22793,
                class_2561.method_43470(DorvefenLanguage.text("ВЕЛИКАЯ КУЗНЯ 9×9", "GRAND FORGE 9×9")),
                x, top + 51, DorvefenUi.GOLD);
        drawWrapped(context, DorvefenLanguage.text(
                "Отдельный верстак для мечей 071–100. Рецепт специально сделан доступным.",
                "A dedicated table for swords 071–100. Its recipe is intentionally affordable."),
                x, top + 67, 180, 0xFFAAB6C0);
        context.method_27535(field_22793,
                class_2561.method_43470(DorvefenLanguage.text("РЕЦЕПТ • ОБЫЧНЫЙ ВЕРСТАК", "RECIPE • CRAFTING TABLE")),
                x, top + 104, DorvefenUi.MUTED);
        // A fixed 3×3 layout of one item around a different centre item, drawn without scaling in
        // 18-pixel slots.
        class_1792[][] recipe = {
                {class_1802.field_20412, class_1802.field_20412, class_1802.field_20412},
                {class_1802.field_20412, class_1802.field_8465, class_1802.field_20412},
                {class_1802.field_20412, class_1802.field_20412, class_1802.field_20412}
        };
        int gridX = x + 28;
        int gridY = top + 119;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                int cellX = gridX + col * 18;
                int cellY = gridY + row * 18;
                DorvefenUi.slot(context, cellX, cellY, 18, false);
                context.method_51427(new class_1799(recipe[row][col]), cellX + 1, cellY + 1);
            }
        }
        // 61 is the 54-pixel grid plus 7, and 27 is half the grid height, matching the layout that
        // drawOutput expects.
        drawOutput(context, gridX + 61, gridY + 27, new class_1799(DorvefenMod.GRAND_FORGE_ITEM));
    }

    private void drawRecipeGrid(class_332 context, SwordDefinition definition, int gridX, int gridY,
                                int cell, int dimension, int offset) {
        for (int row = 0; row < dimension; row++) {
            for (int col = 0; col < dimension; col++) {
                int x = gridX + col * cell;
                int y = gridY + row * cell;
                DorvefenUi.slot(context, x, y, cell, false);
                // Ingredients are stored nine per row, so the 3×3 view with offset 3 maps row 0,
                // column 0 to 30 and row 2, column 2 to 50.
                class_1792 ingredient = definition.ingredientAt((row + offset) * 9 + col + offset);
                // Cells holding class_1802.field_8162 get an empty slot drawn and no item.
                if (ingredient != class_1802.field_8162) {
                    context.method_51448().pushMatrix();
                    // The scale shrinks the item to fit a 9-pixel or 18-pixel cell. The push and
                    // pop keep the translate and scale from carrying over to the next cell.
                    float scale = dimension == 9 ? 0.49F : 0.88F;
                    context.method_51448().translate(x + 1, y + 1);
                    context.method_51448().scale(scale, scale);
                    context.method_51427(new class_1799(ingredient), 0, 0);
                    context.method_51448().popMatrix();
                }
            }
        }
    }

    /**
     * Draws the arrow 4 pixels above its centre line, then a highlighted 22-pixel slot 14 pixels
     * to the right, with the item inset 3 pixels inside it.
     */
    private void drawOutput(class_332 context, int arrowX, int arrowY, class_1799 output) {
        context.method_27535(field_22793, class_2561.method_43470("→"), arrowX, arrowY - 4, DorvefenUi.PURPLE_BRIGHT);
        DorvefenUi.slot(context, arrowX + 14, arrowY - 10, 22, true);
        context.method_51427(output, arrowX + 17, arrowY - 7);
    }

    /**
     * Splits the text into lines no wider than maxWidth and draws them 10 pixels apart; lines
     * after the third are dropped.
     */
    private void drawWrapped(class_332 context, String text, int x, int y, int maxWidth, int color) {
        int line = 0;
        for (class_5481 part : field_22793.method_1728(class_2561.method_43470(text), maxWidth)) {
            context.method_35720(field_22793, part, x, y + line++ * 10, color);
            if (line == 3) break;
        }
    }

    @Override public boolean method_25421() { return false; }
    /**
     * Both this and the Done button hand the stored parent, which may be null, to
     * field_22787.method_1507.
     */
    @Override public void method_25419() { field_22787.method_1507(parent); }
}
