package com.dorvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

class SwordRulesTest {
    @Test
    void masteryLevelsProgressXpCapAndPathRanks() {
        class_3222 player = ServerSetup.player(ServerSetup.world());
        class_1799 sword = new class_1799(DorvefenMod.SWORDS.get(0));
        // The code's examples: level 1 needs 100 XP, level 2 280, level 10 4600; 190 XP is half
        // way through level 1.
        int[][] xpToLevel = {{99, 0}, {100, 1}, {190, 1}, {279, 1}, {280, 2}, {4599, 9}, {4600, 10}};
        for (int[] example : xpToLevel) {
            SwordMastery.addXp(sword, example[0] - SwordMastery.xp(sword), player);
            assertEquals(example[1], SwordMastery.level(sword), example[0] + " XP");
            if (example[0] == 190) assertEquals(0.5F, SwordMastery.progress(sword));
        }
        assertEquals(1.0F, SwordMastery.progress(sword));
        SwordMastery.addXp(sword, 500, player);
        assertEquals(4600, SwordMastery.xp(sword));

        class_1799 stick = new class_1799(class_1802.field_8600);
        SwordMastery.addXp(stick, 500, player);
        assertEquals(0, SwordMastery.xp(stick));
        class_1799 fresh = new class_1799(DorvefenMod.SWORDS.get(0));
        SwordMastery.addXp(fresh, -5, player);
        assertEquals(0, SwordMastery.xp(fresh));

        // A path's rank steps up at levels 3, 6 and 9; at level 10 POWER rank 3 gives 1.76 (the
        // code's example).
        class_1799 ranked = ServerSetup.sword(0, 3, player);
        SwordMastery.cycleSpecialization(ranked, player);
        int[][] levelToRank = {{3, 1}, {5, 1}, {6, 2}, {8, 2}, {9, 3}, {10, 3}};
        for (int[] example : levelToRank) {
            SwordMastery.addXp(ranked, SwordMastery.threshold(example[0]) - SwordMastery.xp(ranked), player);
            assertEquals(example[1], SwordMastery.specializationRank(ranked), "level " + example[0]);
        }
        assertEquals(1.76F, SwordMastery.powerMultiplier(ranked), 1.0E-5F);
    }

    @Test
    void cooldownBandsAndTheTwentyTickFloor() {
        // The code's examples, index to seconds; 25 is the one outside its band's formula.
        int[][] examples = {{0, 8}, {9, 17}, {10, 18}, {19, 36}, {20, 28}, {25, 60}, {29, 55}, {30, 45}, {50, 70}, {70, 120}, {90, 240}, {99, 402}};
        for (int[] example : examples) assertEquals(example[1], SwordAbilities.cooldownSeconds(example[0]), "index " + example[0]);
        class_1799 sword = new class_1799(DorvefenMod.SWORDS.get(5));
        assertEquals(260, SwordAbilities.cooldownTicks(5, sword));
        // Only an index below 0 is short enough to reach the floor.
        assertEquals(20, SwordAbilities.cooldownTicks(-8, sword));
    }

    @Test
    void rarityComesInBandsOfTwentyWithOnlyTheLastAbsolute() {
        Map<Integer, SwordRarity> examples = Map.ofEntries(Map.entry(-1, SwordRarity.COMMON), Map.entry(19, SwordRarity.COMMON),
                Map.entry(20, SwordRarity.RARE), Map.entry(39, SwordRarity.RARE), Map.entry(40, SwordRarity.EPIC), Map.entry(59, SwordRarity.EPIC),
                Map.entry(60, SwordRarity.LEGENDARY), Map.entry(79, SwordRarity.LEGENDARY), Map.entry(80, SwordRarity.MYTHIC),
                Map.entry(98, SwordRarity.MYTHIC), Map.entry(99, SwordRarity.ABSOLUTE));
        examples.forEach((index, rarity) -> assertSame(rarity, SwordRarity.of(index), "index " + index));
    }

    @Test
    void ingredientsFillTheCentreBlockOrTheNineByNineShapeWithItsThreeFixedCells() {
        TestHost.boot();
        // Index 1's pattern " AC", " MP", " S " sits in rows and columns 3–5; all else is empty.
        SwordDefinition second = DorvefenMod.DEFINITIONS.get(1);
        Map<Integer, class_1792> filled = Map.of(31, second.accent(), 32, second.catalyst(), 40, second.material(),
                41, DorvefenMod.SWORDS.get(0), 49, second.grip());
        for (int cell = 0; cell < 81; cell++) assertSame(filled.getOrDefault(cell, class_1802.field_8162), second.ingredientAt(cell), "cell " + cell);
        // Index 0 has no previous sword: its P is the tier-0 grip.
        SwordDefinition first = DorvefenMod.DEFINITIONS.get(0);
        assertSame(first.grip(), first.ingredientAt(49));

        // Below the centre, column 4 always holds the grip, a core ingredient and the previous sword.
        for (SwordDefinition blade : DorvefenMod.DEFINITIONS.subList(70, 100)) {
            assertSame(blade.grip(), blade.ingredientAt(6 * 9 + 4));
            assertNotSame(class_1802.field_8162, blade.ingredientAt(7 * 9 + 4));
            assertSame(DorvefenMod.SWORDS.get(blade.index() - 1), blade.ingredientAt(8 * 9 + 4));
        }
        // index % 6 == 0 is a diamond (72 gives distance 2 or less, the code's example) whose radius
        // grows by one at 80 and at 90.
        Map<Integer, Integer> radii = Map.of(72, 2, 84, 3, 90, 4);
        radii.forEach((index, radius) -> {
            for (int cell = 0; cell < 81; cell++) {
                int distance = Math.abs(cell / 9 - 4) + Math.abs(cell % 9 - 4);
                boolean fixed = cell == 7 * 9 + 4 || cell == 8 * 9 + 4;
                boolean empty = DorvefenMod.DEFINITIONS.get(index).ingredientAt(cell) == class_1802.field_8162;
                assertEquals(distance > radius && !fixed, empty, "index " + index + " cell " + cell);
            }
        });
    }
}
