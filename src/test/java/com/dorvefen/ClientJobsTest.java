/*
 * Drives the mod's client side through the shared client that TestHost boots. Each test starts
 * from reset, opens a screen or renders a frame, presses buttons and fills the search box by their
 * visible labels, and then asserts on drawn texts, drawn item counts and files under the run
 * directory. The guide's list rows are taken as the last six children of the open screen, and the
 * list state is read from its "Found:" line. All tests share one client, player inventory,
 * language setting and guide data, so the tests that load other files load the run's own files
 * again at the end.
 */
package com.dorvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mezz.jei.api.recipe.category.IRecipeCategory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_11907;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3929;
import net.minecraft.class_3965;
import net.minecraft.class_4264;
import net.minecraft.class_490;
import standin.Host;
import standin.JeiHost;

/**
 * The client's jobs, each started where the host starts it on the client booted by TestHost, and
 * checked by what the player sees: widgets, texts drawn in a frame, files written.
 */
class ClientJobsTest {
    /**
     * A second, empty run directory for each test, so load calls can be checked against a
     * directory with no saved files or with a copy of one.
     */
    @TempDir
    Path freshRun;

    /** The client in the given language, no screen open, the HUD shown and an empty inventory. */
    static class_310 client(boolean english) {
        // Reset runs first so that the language choice is the last step and the returned client is
        // in the requested language.
        reset();
        DorvefenLanguage.setEnglish(english);
        return Host.client();
    }

    @AfterEach
    void leaveNoScreen() {
        // Runs after every test, so a screen or an item left by a failed test does not carry into
        // the next one.
        reset();
    }

    static void reset() {
        // Boot is called on every reset. The flag test reads the language file from the path an
        // earlier boot returned, so repeated calls keep the same run directory.
        TestHost.boot();
        // closeHandledScreen ends any menu the player still has open (GrandForgeTest shows it
        // handing the forge grid back), and the client's screen is then set to null.
        Host.player().closeHandledScreen();
        Host.client().method_1507(null);
        // The HUD test shows that setting this to true leaves a frame with no texts, so false
        // keeps the HUD drawn.
        Host.client().field_1690.field_1842 = false;
        class_1661 inventory = Host.player().method_31548();
        // Every slot, counted by method_5439, gets the empty stack, so no test starts by holding a
        // sword or by making a blade discovered.
        for (int slot = 0; slot < inventory.method_5439(); slot++) inventory.method_5447(slot, class_1799.field_8037);
        // Tests put their sword in slot 0, and the HUD reads it as held only while slot 0 is
        // selected.
        inventory.selectedSlot = 0;
    }

    static void clearFavorites() {
        // toggleFavorite flips a star, so only the starred indices are toggled; toggling all 100
        // would star every unstarred blade.
        for (int index = 0; index < 100; index++) if (DorvefenGuideData.favorite(index)) DorvefenGuideData.toggleFavorite(index);
    }

    /**
     * Only an exact match of the whole label counts. The AssertionError carries the label, so
     * widget(label) also serves as a check that the label is shown.
     */
    static class_339 widget(String label) {
        return Host.client().field_1755.children().stream()
                .filter(widget -> widget.method_25369().getString().equals(label)).findFirst().orElseThrow(() -> new AssertionError(label));
    }

    /**
     * Fails with a ClassCastException if the label belongs to a widget that is not a class_4264.
     */
    static void press(String label) {
        ((class_4264) widget(label)).method_25306(new class_11907(0));
    }

    static List<String> texts() {
        // Each call renders a fresh frame, so it sees state changed since the last call. HUD texts
        // are included, and in draw order, which is the order the assertions list them in.
        return Host.client().render().getTexts().stream().map(class_332.DrawnText::text).toList();
    }

    /** The labels of the guide's visible list rows. */
    static List<String> labels() {
        // A page shows up to six rows. Rows past the end of the list stay among the children but
        // fail the field_22764 filter. With 100 blades this gives 17 pages, and page 17 holds only
        // 097 to 100.
        List<class_339> children = Host.client().field_1755.children();
        return children.subList(children.size() - 6, children.size()).stream().filter(row -> row.field_22764)
                .map(row -> row.method_25369().getString()).toList();
    }

    /** The visible rows without the ✓ / ? / ◆ / ★ marks before the number. */
    static List<String> rows() {
        // Cuts everything up to the first space, so "✓★ 005  Whisper" becomes "005  Whisper".
        return labels().stream().map(label -> label.substring(label.indexOf(' ') + 1)).toList();
    }

    /**
     * Row 0 is the first of the six row widgets on the current page. On page 1, pressRow(4) opens
     * blade 005.
     */
    static void pressRow(int row) {
        List<class_339> children = Host.client().field_1755.children();
        ((class_4264) children.get(children.size() - 6 + row)).method_25306(new class_11907(0));
    }

    /**
     * For example "Found: 100 • page 1/17". ClientRulesTest reads the count from the second word.
     */
    static String found() {
        return texts().stream().filter(text -> text.startsWith("Found: ")).findFirst().orElseThrow();
    }

    /**
     * The first class_342 among the screen's children is taken as the search box. The tests read
     * the rows right after setting the text, so the list is expected to follow it without another
     * press.
     */
    static void search(String query) {
        ((class_342) Host.client().field_1755.children().stream().filter(class_342.class::isInstance).findFirst().orElseThrow()).method_1852(query);
    }

    @Test
    void clientEntrypointAddsTheInventoryButtonsTheForgeScreenKeyNAndTheHud() {
        class_310 client = client(true);
        // The guide button and the RU and EN flags are looked up on an inventory screen opened for
        // the player.
        client.method_1507(new class_490(Host.player()));
        for (String label : List.of("Dorvefen Guide", "RU", "EN")) assertTrue(widget(label).field_22764, label);
        assertTrue(class_3929.hasProvider(DorvefenMod.GRAND_FORGE_MENU));
        // The mod's binding is expected to be the first registered one. 78 is the GLFW code of N.
        class_304 key = KeyBindingHelper.registered().get(0);
        assertEquals(List.of("key.dorvefen.open", 78), List.of(key.getTranslationKey(), key.getCode()));
        assertTrue(HudElementRegistry.elements().containsKey(DorvefenMod.id("dorvefen_hint")));
    }

    @Test
    void flagsSwitchEveryModTextAndTheChoiceIsReadBackOnTheNextStart() throws IOException {
        // The returned run directory is where the language choice is saved.
        Path runDirectory = TestHost.boot();
        class_310 client = client(false);
        class_1799 spark = new class_1799(DorvefenMod.SWORDS.get(0));
        client.method_1507(new class_490(Host.player()));
        // Used as an assertion: with Russian selected, the inventory button carries the Russian
        // label.
        widget("Справочник Dorvefen");
        press("EN");
        // The choice is written when the flag is pressed, as exactly "en" with nothing after it.
        assertEquals("en", Files.readString(runDirectory.resolve("config/dorvefen-language.txt")));
        widget("Dorvefen Guide");
        // The same stack shows its new name and tooltip without being rebuilt.
        assertEquals("Spark", spark.method_7909().method_7864(spark).getString());
        assertEquals("Damage: 1.0", SwordItemTest.tooltip(spark).get(0));
        press("Dorvefen Guide");
        assertTrue(texts().containsAll(List.of("BLADE CATALOG", "Done", "Forge recipe")));
        // The flags are also on the open guide, which redraws in Russian without being reopened.
        press("RU");
        assertEquals("ru", Files.readString(runDirectory.resolve("config/dorvefen-language.txt")));
        assertTrue(texts().containsAll(List.of("КАТАЛОГ КЛИНКОВ", "Готово", "Крафт кузни", "#001  Искра")));
        assertEquals("Искра", spark.method_7909().method_7864(spark).getString());
        assertEquals("Урон: 1.0", SwordItemTest.tooltip(spark).get(0));

        // After EN is saved, a run directory without the file loads as Russian, and the saved one
        // loads back as English.
        press("EN");
        DorvefenLanguage.load(freshRun);
        assertFalse(DorvefenLanguage.isEnglish());
        DorvefenLanguage.load(runDirectory);
        assertTrue(DorvefenLanguage.isEnglish());
    }

    @Test
    void keyNOrTheInventoryButtonOpensTheGuideAndItsControlsChangeTheList() {
        class_310 client = client(true);
        class_490 inventory = new class_490(Host.player());
        client.method_1507(inventory);
        class_304.onKeyPressed(78);
        // The key press takes effect only after a tick.
        Host.tick();
        assertInstanceOf(DorvefenGuideScreen.class, client.field_1755);
        press("Done");
        // Done returns to the screen the guide was opened from.
        assertSame(inventory, client.field_1755);
        class_304.onKeyPressed(78);
        Host.tick();
        class_304.onKeyPressed(78);
        Host.tick();
        // A second N while the guide is open leaves no screen at all, unlike Done, which returns
        // to the inventory.
        assertNull(client.field_1755);

        client.method_1507(inventory);
        press("Dorvefen Guide");
        // 100 blades at six rows a page give 17 pages.
        assertEquals("Found: 100 • page 1/17", found());
        press("›");
        assertEquals("Found: 100 • page 2/17", found());
        // Page 2 starts at 007, so its second row is blade 008, which is DEFINITIONS index 7.
        assertEquals("007  Mist", rows().get(0));
        pressRow(1);
        // The card: number and name, damage, durability, rarity, ability, description, recipe.
        SwordDefinition fang = DorvefenMod.DEFINITIONS.get(7);
        List<String> card = texts();
        // The card formats damage with one decimal in Locale.ROOT, for example 1.0 and not 1,0.
        assertTrue(card.containsAll(List.of("#008  Fang", String.format(Locale.ROOT, "Damage %.1f  •  Durability %d  •  COMMON", fang.damage(), fang.durability()),
                SwordAbilityCatalog.name(7), "RECIPE • CRAFTING TABLE 3×3")), card.toString());
        assertTrue(String.join(" ", card).contains(SwordAbilityCatalog.description(7)), card.toString());
        // The frame draws no items other than the recipe's cells and the sword.
        assertEquals(recipeItems(fang), client.render().getItems().size());

        search("wolf");
        // "wolf" is not in Thorn's name, yet it matches, so the search looks at more than the
        // shown name.
        assertEquals(List.of("024  Thorn"), rows());
        assertEquals("Found: 1 • page 1/1", found());
        search("no blade says this");
        assertEquals(List.of(), rows());
        // An empty result still reports page 1/1, not zero pages.
        assertEquals("Found: 0 • page 1/1", found());
        search("");
        press("Rarity: all");
        // The rarity button shows the current choice, and pressing it moves to the next one. From
        // "all" it moves to Common, which has 20 blades on four pages of six.
        assertEquals("Found: 20 • page 1/4", found());
        press("Type: all");
        // After the press the type button is labelled Damage, and the count changes from the
        // Common-only 20.
        widget("Damage");
        assertNotEquals("Found: 20 • page 1/4", found());

        press("Done");
        assertSame(inventory, client.field_1755);
        press("Dorvefen Guide");
        // The sort button also shows the current order. Pressing "By number" gives an order that
        // starts at 100, whose card shows the grand forge recipe.
        press("By number");
        assertEquals("100  Dorvefen", rows().get(0));
        pressRow(0);
        assertTrue(texts().contains("RECIPE • GRAND FORGE 9×9"));
        assertEquals(recipeItems(DorvefenMod.DEFINITIONS.get(99)), client.render().getItems().size());
        // The Forge recipe button switches the card to the crafting-table recipe of the forge
        // block itself.
        press("Forge recipe");
        assertTrue(texts().containsAll(List.of("GRAND FORGE 9×9", "RECIPE • CRAFTING TABLE")));
        assertEquals(10, client.render().getItems().size());
    }

    /** The items a recipe card draws: one per filled cell, and the sword it makes. */
    private static int recipeItems(SwordDefinition definition) {
        // Starts at 1 for the sword. Each of the 81 cells of the 9×9 grid that does not hold
        // field_8162 adds one. A 3×3 recipe with all nine cells filled gives 10.
        int items = 1;
        for (int cell = 0; cell < 81; cell++) if (definition.ingredientAt(cell) != class_1802.field_8162) items++;
        return items;
    }

    @Test
    void theStarAndASwordInTheInventoryAreSavedAndReadBack() throws IOException {
        Path runDirectory = TestHost.boot();
        class_310 client = client(true);
        // With no other stars, the saved favourites line can hold only this test's star.
        clearFavorites();
        // No other test shows the guide data a blade from 005 on, so this one sees it discovered.
        assertFalse(DorvefenGuideData.discovered(4));
        // Blade 005 goes into the held slot, and the next frame marks it discovered.
        Host.player().method_31548().method_5447(0, new class_1799(DorvefenMod.SWORDS.get(4)));
        // Any frame looks at the inventory.
        client.render();
        client.method_1507(new class_490(Host.player()));
        press("Dorvefen Guide");
        // Opens 005, stars it, and then opens 006. In the labels, 005 has both ✓ and ★, and 006,
        // the row pressed last, shows ◆.
        pressRow(4);
        press("☆");
        pressRow(5);
        assertEquals(List.of("✓ 001  Spark", "✓ 002  Sprout", "✓ 003  Flint", "✓ 004  Dew", "✓★ 005  Whisper", "◆ 006  Copper"), labels());
        // This button switches the list to starred blades only.
        press("☆ All swords");
        assertEquals(List.of("005  Whisper"), rows());
        List<String> saved = Files.readAllLines(runDirectory.resolve("config/dorvefen-guide-data.txt"));
        // Indices are zero-based: favorites=4 is blade 005, and discovered starts with 001 to 005.
        assertEquals("favorites=4", saved.get(0));
        assertTrue(saved.get(1).startsWith("discovered=0,1,2,3,4"), saved.get(1));

        Files.createDirectories(freshRun.resolve("config"));
        // The copy is made while 005 is still starred, so freshRun keeps the star after the run's
        // own state drops it.
        Files.copy(runDirectory.resolve("config/dorvefen-guide-data.txt"), freshRun.resolve("config/dorvefen-guide-data.txt"));
        // In the favourites list, row 0 is 005, and pressing ★ removes its star.
        pressRow(0);
        press("★");
        assertFalse(DorvefenGuideData.favorite(4));
        DorvefenGuideData.load(freshRun);
        assertTrue(DorvefenGuideData.favorite(4));
        // Stars are cleared and the run's own file is loaded again, so later tests see the guide
        // data as this run saved it.
        clearFavorites();
        DorvefenGuideData.load(runDirectory);
    }

    @Test
    void hudShowsTheHintPanelAndTheHeldSwordsStatus() {
        class_310 client = client(true);
        // With empty hands, the HUD draws only the hint panel: the key letter and the guide label.
        assertEquals(List.of("N", "Dorvefen Guide"), texts());
        class_332 frame = client.render();
        class_332.DrawnText hint = frame.getTexts().get(1);
        // The hint label lies in the right half of the frame and less than 54 pixels above its
        // bottom.
        assertTrue(hint.x() > frame.method_51421() / 2 && hint.y() > frame.method_51443() - 54, hint.toString());

        // sword_003: the guide-data test needs blades from 005 on unseen.
        class_1799 sword = new class_1799(DorvefenMod.SWORDS.get(2));
        Host.player().method_31548().method_5447(0, sword);
        frame = client.render();
        // A held sword adds its name, ability state and mastery, drawn before the hint.
        assertEquals(List.of("Flint", "ABILITY READY", "Mastery 0/10", "N", "Dorvefen Guide"), texts());
        assertEquals(SwordRarity.of(2).color(), frame.getTexts().get(0).color());
        // Just used, the whole cooldown is left.
        sword.method_7909().method_7836(Host.world(), Host.player(), class_1268.MAIN_HAND);
        assertEquals("Cooldown: " + SwordAbilities.cooldownSeconds(2) + "s", texts().get(1));
        // Adding threshold(3) experience gives Mastery 3/10. After a use while sneaking, the HUD
        // also lists Power 1/3.
        SwordMastery.addXp(sword, SwordMastery.threshold(3), Host.player());
        Host.player().setSneaking(true);
        sword.method_7909().method_7836(Host.world(), Host.player(), class_1268.MAIN_HAND);
        Host.player().setSneaking(false);
        assertTrue(texts().containsAll(List.of("Mastery 3/10", "Power 1/3")), texts().toString());

        client.field_1690.field_1842 = true;
        assertEquals(List.of(), texts());
        client.field_1690.field_1842 = false;
        client.method_1507(new class_490(Host.player()));
        // With an inventory screen open, the hint's key letter is not drawn.
        assertFalse(texts().contains("N"));
        // The sword's cooldown runs out, as other tests may use the sword.
        while (Host.player().method_7357().method_7904(sword)) Host.tick();
    }

    @Test
    void forgeScreenPicksABladeAutoFillsTheGridAndShowsTheForging() {
        class_310 client = client(true);
        class_2338 pos = new class_2338(1, 64, 1);
        // A forge is placed and used with a hit at the block's centre. The player's menu and the
        // client's forge screen are then the same object.
        Host.world().method_8501(pos, DorvefenMod.GRAND_FORGE.method_9564());
        Host.world().method_8320(pos).onUse(Host.world(), Host.player(), new class_3965(new class_243(1.5, 64.5, 1.5), pos));
        GrandForgeMenu menu = (GrandForgeMenu) Host.player().currentScreenHandler;
        assertSame(menu, assertInstanceOf(GrandForgeScreen.class, client.field_1755).getScreenHandler());
        assertTrue(texts().contains("Select a layout or fill it manually"));
        // With nothing chosen, ‹ lands on 071, the first forge blade. The Auto presses here run
        // while the inventory is empty.
        press("‹");
        press("Auto: sword 071");
        press("›");
        press("Auto: sword 072");
        press("‹");

        // Cell 0 is outside blade 071's layout.
        menu.method_7611(0).method_7673(new class_1799(class_1802.field_20412));
        assertTrue(texts().contains("RECIPE HAS ERRORS"));
        // Cell 0 is cleared, and the player gets one of each ingredient of blade 071.
        menu.method_7611(0).method_7673(class_1799.field_8037);
        SwordDefinition blade = DorvefenMod.DEFINITIONS.get(70);
        for (int cell = 0; cell < GrandForgeMenu.GRID_SIZE; cell++) {
            if (blade.ingredientAt(cell) != class_1802.field_8162) Host.player().method_31548().method_7398(new class_1799(blade.ingredientAt(cell)));
        }
        press("Auto: sword 071");
        // Auto places them in exactly the layout's cells. Every cell, the empty ones included,
        // must match.
        for (int cell = 0; cell < GrandForgeMenu.GRID_SIZE; cell++) assertTrue(menu.method_7611(cell).method_7677().method_31574(blade.ingredientAt(cell)));
        // The screen shows the menu's current progress in percent while forging.
        assertTrue(texts().contains("FORGING: " + menu.craftProgress() + "%"), texts().toString());
        while (menu.craftProgress() < 100) Host.tick();
        assertTrue(texts().contains("SWORD READY"));
        // The finished sword sits in the slot just after the grid, at index GRID_SIZE.
        assertSame(DorvefenMod.SWORDS.get(70), menu.method_7611(GrandForgeMenu.GRID_SIZE).method_7677().method_7909());
        client.field_1755.method_25419();
        // The screen is closed and the forge block is replaced, so the shared world does not keep
        // the forge for later tests.
        Host.world().method_8501(pos, class_2246.field_10124.method_9564());
    }

    @Test
    void jeiShowsTheForgeCategoryWithTheThirtyForgedBlades() {
        client(true);
        JeiHost jei = Host.jei();
        // The mod adds exactly one category, whose recipes are blades 071 to 100 in index order.
        assertEquals(1, jei.categories().size());
        IRecipeCategory<?> category = jei.categories().get(0);
        assertEquals(List.of("Dorvefen Grand Forge 9x9", 210, 166), List.of(category.getTitle().getString(), category.getWidth(), category.getHeight()));
        assertEquals(DorvefenMod.DEFINITIONS.subList(70, 100), jei.recipes(category.getRecipeType()));
        for (JeiHost.Layout layout : jei.layouts(category.getRecipeType())) {
            SwordDefinition blade = (SwordDefinition) layout.recipe();
            List<class_1792> filled = new ArrayList<>();
            for (int cell = 0; cell < 81; cell++) if (blade.ingredientAt(cell) != class_1802.field_8162) filled.add(blade.ingredientAt(cell));
            List<JeiHost.Slot> inputs = layout.slots().stream().filter(slot -> !slot.output()).toList();
            // The input slots list the filled cells' ingredients in cell order, one slot per
            // filled cell.
            assertEquals(filled, inputs.stream().map(slot -> slot.stacks().get(0).method_7909()).toList());
            // No two input slots share a position.
            assertEquals(inputs.size(), inputs.stream().map(slot -> List.of(slot.x(), slot.y())).distinct().count());
            JeiHost.Slot output = layout.slots().get(layout.slots().size() - 1);
            // The last slot is the output, at (188, 74), holding that blade's own sword.
            assertEquals(List.of(true, 188, 74), List.of(output.output(), output.x(), output.y()));
            assertSame(DorvefenMod.SWORDS.get(blade.index()), output.stacks().get(0).method_7909());
        }
        // The code's own example: cell 40, the centre, is drawn at (74, 74).
        assertTrue(jei.layouts(category.getRecipeType()).get(0).slots().stream().anyMatch(slot -> slot.x() == 74 && slot.y() == 74));
        // An info entry exists for each forged sword, in the same order. The only catalyst is the
        // forge item.
        assertEquals(DorvefenMod.SWORDS.subList(70, 100), List.copyOf(jei.info().keySet()));
        assertEquals(List.of(DorvefenMod.GRAND_FORGE_ITEM), jei.catalysts(category.getRecipeType()));
    }
}
