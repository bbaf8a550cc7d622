/*
 * Checks how a sword presents itself: its name in either language and its rarity colour, and when
 * it shows a glint. It also checks the tooltip lines for damage, rarity, mastery, path, ability
 * and recipe kind. Last, it checks the particles a mastered sword in the main hand gives off as
 * the server ticks.
 */
package com.dorvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_10712;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

class SwordItemTest {
    /**
     * Collects each tooltip line's plain text in order, passing DEFAULT contexts and the BASIC
     * tooltip type.
     */
    static List<String> tooltip(class_1799 stack) {
        List<String> lines = new ArrayList<>();
        stack.method_7909().method_67187(stack, class_1792.class_9635.DEFAULT, class_10712.DEFAULT, line -> lines.add(line.getString()), class_1836.BASIC);
        return lines;
    }

    @Test
    void theSwordShowsItsNameGlintTooltipAndMasteryParticles() {
        class_3218 world = ServerSetup.world();
        class_3222 player = ServerSetup.player(world);

        // sword_061 is the first LEGENDARY blade and the first with a glint of its own.
        class_1799 quantum = ServerSetup.sword(60, 0, player);
        DorvefenLanguage.setEnglish(false);
        // With English off the name comes out in the other language.
        assertEquals("Квант", quantum.method_7909().method_7864(quantum).getString());
        DorvefenLanguage.setEnglish(true);
        class_2561 name = quantum.method_7909().method_7864(quantum);
        assertEquals("Quantum", name.getString());
        // The rarity colour is masked to its low 24 bits, dropping the top byte, before comparing
        // with the name's colour.
        assertEquals(SwordRarity.LEGENDARY.color() & 0xFFFFFF, name.getColor());
        assertTrue(quantum.method_7909().method_7886(quantum));
        class_1799 lower = ServerSetup.sword(59, 6, player);
        // sword_060, below the legendary band, has no glint at mastery level 6.
        assertFalse(lower.method_7909().method_7886(lower));
        SwordMastery.addXp(lower, SwordMastery.threshold(7) - SwordMastery.xp(lower), player);
        // Raising it to exactly the level-7 threshold makes it glint.
        assertTrue(lower.method_7909().method_7886(lower));

        // Index 99's damage (155.5) and cooldown (402 s) are the examples in the code's comments.
        assertEquals(List.of("Damage: 155.5", "Rarity: ABSOLUTE", "Mastery: 0/10  (0/100 XP)", "Path: Not selected (unlocks at level 3)",
                "Absolute Dorvefen", "RMB: ultimate power: time, thunder, meteors, healing and a legion. Cooldown: 402 sec.",
                "Crafted at the 9×9 forge"), tooltip(ServerSetup.sword(99, 0, player)));
        class_1799 mastered = ServerSetup.sword(0, 10, player);
        player.setSneaking(true);
        // A single sneak use at level 10 selects Power, the first path, shown at rank 3/3.
        ServerSetup.use(player, mastered);
        player.setSneaking(false);
        assertEquals(List.of("Damage: 1.0", "Rarity: COMMON", "Mastery: 10/10  MAX", "Path: Power 3/3", "Firefly",
                "RMB: reveals nearby creatures for 8 seconds. Cooldown: 8 sec.", "Standard crafting"), tooltip(mastered));

        // The main hand (hotbar slot 0) and another slot both hold a mastered sword; only the main
        // hand's sparkles, every 12th tick of the player's age.
        player.method_31548().method_5447(1, ServerSetup.sword(1, 10, player));
        for (int tick = 0; tick < 24; tick++) world.method_8503().tick();
        // 24 ticks at one beat every 12 ticks give two batches from the main-hand sword and none
        // from slot 1.
        assertEquals(2, world.getParticles().size());
        for (class_3218.SpawnedParticles particles : world.getParticles()) {
            assertSame(class_2398.field_11207, particles.particle());
            // Particles appear at y 65, one block above the player's feet at 64.
            assertEquals(65.0, particles.pos().field_1351);
        }
    }
}
