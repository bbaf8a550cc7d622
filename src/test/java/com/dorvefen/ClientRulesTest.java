/*
 * Checks the rules under the client's jobs using files written into a temporary directory and a
 * guide screen opened directly. It reuses ClientJobsTest's helpers for pressing labels and reading
 * rows and the "Found:" line. Both tests that load other files load the booted run directory again
 * at the end, and reset after each test closes screens and empties the inventory.
 */
package com.dorvefen;

import static com.dorvefen.ClientJobsTest.found;
import static com.dorvefen.ClientJobsTest.press;
import static com.dorvefen.ClientJobsTest.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import standin.Host;

/**
 * The rules under the client's jobs: which language file selects English, which guide data entries
 * are read, and how the guide filters, sorts and pages its list.
 */
class ClientRulesTest {
    /**
     * Holds a separate run directory for each case.
     */
    @TempDir
    Path runs;

    @AfterEach
    void leaveNoScreen() {
        ClientJobsTest.reset();
    }

    @Test
    void onlyALanguageFileSayingEnSelectsEnglish() throws IOException {
        Path runDirectory = TestHost.boot();
        // Only "en" with surrounding whitespace ignored selects English. " en\n" counts, but case
        // matters, so "EN" does not.
        Map<String, Boolean> files = Map.of("en", true, " en\n", true, "EN", false, "ru", false, "english", false, "", false);
        for (Map.Entry<String, Boolean> file : files.entrySet()) {
            // A fresh directory for each case, so no case reads an earlier case's file.
            Path run = Files.createTempDirectory(runs, "run");
            Files.createDirectories(run.resolve("config"));
            Files.writeString(run.resolve("config/dorvefen-language.txt"), file.getKey());
            // Map.of gives no order, so each case first sets the opposite of its expected result.
            // A load that left the value unchanged would then fail.
            DorvefenLanguage.setEnglish(!file.getValue());
            DorvefenLanguage.load(run);
            assertEquals(file.getValue(), DorvefenLanguage.isEnglish(), file.getKey());
        }
        // No file, and one that cannot be read (a directory in its place).
        Path unreadable = runs.resolve("unreadable");
        // A directory at the file's path makes the read fail. Both a missing and an unreadable
        // file load as Russian, even after English was set.
        Files.createDirectories(unreadable.resolve("config/dorvefen-language.txt"));
        for (Path run : List.of(runs.resolve("none"), unreadable)) {
            DorvefenLanguage.setEnglish(true);
            DorvefenLanguage.load(run);
            assertFalse(DorvefenLanguage.isEnglish(), run.toString());
        }
        DorvefenLanguage.load(runDirectory);
    }

    @Test
    void guideDataSkipsMalformedAndOutOfRangeEntries() throws IOException {
        Path runDirectory = TestHost.boot();
        ClientJobsTest.clearFavorites();
        // The highest index not yet discovered. orElseThrow makes the test need at least one
        // unseen blade.
        int unseen = IntStream.range(0, 100).filter(index -> !DorvefenGuideData.discovered(index)).max().orElseThrow();
        Files.createDirectories(runs.resolve("config"));
        Files.writeString(runs.resolve("config/dorvefen-guide-data.txt"),
                "favorites=x,3,,100,-1,7x,42\ndiscovered=" + unseen + ",999,-5\n");
        DorvefenGuideData.load(runs);
        // The range -1 to 100 also covers the out-of-range entries' neighbours.
        assertEquals(List.of(3, 42), IntStream.rangeClosed(-1, 100).filter(DorvefenGuideData::favorite).boxed().toList());
        assertTrue(DorvefenGuideData.discovered(unseen));
        assertFalse(DorvefenGuideData.discovered(999) || DorvefenGuideData.discovered(-5));
        ClientJobsTest.clearFavorites();
        DorvefenGuideData.load(runDirectory);
    }

    private static int foundCount() {
        // "Found: 20 • page 1/4" splits on spaces, and its second word is "20".
        return Integer.parseInt(found().split(" ")[1]);
    }

    @Test
    void guideFiltersSplitTheBladesAndTypesTakeTheFirstMatchingGroup() {
        ClientJobsTest.client(true).method_1507(new DorvefenGuideScreen(null));
        List<String> rarities = List.of("Rarity: all", "Common", "Rare", "Epic", "Legendary", "Mythic", "Absolute");
        for (int rarity = 1; rarity < rarities.size(); rarity++) {
            // Pressing the label of the current rarity shows the next one. Because "all" comes
            // first, the shown rarity's ordinal is one less than its place in the list: pressing
            // "Rarity: all" shows Common, ordinal 0.
            press(rarities.get(rarity - 1));
            int ordinal = rarity - 1;
            assertEquals(IntStream.range(0, 100).filter(index -> SwordRarity.of(index).ordinal() == ordinal).count(), foundCount(), rarities.get(rarity));
        }
        press("Absolute");
        // Pressing Absolute wraps the filter back to all 100 blades.
        assertEquals("Found: 100 • page 1/17", found());
        List<String> types = List.of("Type: all", "Damage", "Control", "Summon", "Support", "Elemental");
        int total = 0;
        for (int type = 1; type < types.size(); type++) {
            press(types.get(type - 1));
            total += foundCount();
        }
        // The counts of the five type groups add up to the 100 blades.
        assertEquals(100, total);
        // Blade 092 is in both the summoning and the support group: the summoning check comes first.
        ClientJobsTest.search(" DESTROYER ");
        // After the loop the type is Elemental. These presses step it through all, Damage and
        // Control to Summon, where 092 shows. Support then lists nothing, since 092 counts only in
        // Summon. The search text ignores case and surrounding spaces.
        press("Elemental");
        press("Type: all");
        press("Damage");
        press("Control");
        assertEquals(List.of("092  Destroyer"), rows());
        press("Summon");
        assertEquals(List.of(), rows());
    }

    @Test
    void guideSortsByDamageAndByMasteryThenNumberAndKeepsThePageInRange() {
        class_1661 inventory = ClientJobsTest.client(true).field_1724.method_31548();
        // Blades 002, 003 and 004 at mastery 1, 2 and 2.
        int[] masteries = {1, 2, 2};
        // Blades 002 to 004 are put in slots 0 to 2 with the experience for mastery 1, 2 and 2.
        for (int slot = 0; slot < 3; slot++) {
            class_1799 sword = new class_1799(DorvefenMod.SWORDS.get(slot + 1));
            SwordMastery.addXp(sword, SwordMastery.threshold(masteries[slot]), Host.player());
            inventory.method_5447(slot, sword);
        }
        Host.client().method_1507(new DorvefenGuideScreen(null));
        // ‹ on page 1 stays on page 1.
        press("‹");
        assertEquals("Found: 100 • page 1/17", found());
        // One press more than it takes to reach the last page.
        for (int page = 1; page < 18; page++) press("›");
        assertEquals("Found: 100 • page 17/17", found());
        assertEquals(List.of("097  Celestial Law", "098  Heart of the Universe", "099  Sword of a Hundred Worlds", "100  Dorvefen"), rows());
        // The order after "By number" starts at 100. The next press sorts by mastery and then by
        // number: 003 and 004 at mastery 2, 002 at 1, then 001, 005 and 006 at 0.
        press("By number");
        assertEquals(List.of("100  Dorvefen", "099  Sword of a Hundred Worlds", "098  Heart of the Universe"), rows().subList(0, 3));
        press("By damage");
        assertEquals(List.of("003  Flint", "004  Dew", "002  Sprout", "001  Spark", "005  Whisper", "006  Copper"), rows());

        // Unstarring the one blade on the second page of favourites brings the list back to page 1.
        ClientJobsTest.clearFavorites();
        // Blades 001 to 007 are starred. Sorted by mastery, six fill page 1 and 007 is alone on
        // page 2. Unstarring it leaves six blades, and the page drops back to 1/1.
        for (int index = 0; index < 7; index++) DorvefenGuideData.toggleFavorite(index);
        press("By mastery");
        press("☆ All swords");
        press("›");
        ClientJobsTest.pressRow(0);
        press("★");
        assertEquals("Found: 6 • page 1/1", found());
        assertEquals(6, rows().size());
        ClientJobsTest.clearFavorites();
    }
}
