package com.dorvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3965;

class GrandForgeTest {
    private static final class_2338 FORGE = new class_2338(0, 64, 2);

    private static GrandForgeMenu open(class_3218 world, class_3222 player) {
        world.method_8501(FORGE, DorvefenMod.GRAND_FORGE.method_9564());
        world.method_8320(FORGE).onUse(world, player, new class_3965(FORGE.toCenterPos(), FORGE));
        return assertInstanceOf(GrandForgeMenu.class, player.currentScreenHandler);
    }

    /**
     * Puts blade index's ingredients into the grid's slots, count in each but the previous sword's.
     */
    private static void layOut(GrandForgeMenu menu, int index, int count) {
        SwordDefinition definition = DorvefenMod.DEFINITIONS.get(index);
        for (int cell = 0; cell < GrandForgeMenu.GRID_SIZE; cell++) {
            class_1792 item = definition.ingredientAt(cell);
            if (item != class_1802.field_8162) menu.method_7611(cell).method_7673(new class_1799(item, item instanceof DorvefenSwordItem ? 1 : count));
        }
    }

    private static class_1792 output(GrandForgeMenu menu) {
        return menu.method_7611(GrandForgeMenu.GRID_SIZE).method_7677().method_7909();
    }

    private static boolean holds(class_1661 inventory, class_1792 item) {
        return IntStream.range(0, inventory.method_5439()).anyMatch(slot -> inventory.method_5438(slot).method_31574(item));
    }

    @Test
    void usingTheForgeBlockOnTheServerOpensTheForgeMenu() {
        class_3218 world = ServerSetup.world();
        class_3222 player = ServerSetup.player(world);
        assertTrue(open(world, player).method_7597(player));
    }

    @Test
    void theForgeForgesALaidOutBladeAutoFillsShiftClicksAndGivesTheGridBackOnClose() {
        class_3218 world = ServerSetup.world();
        DorvefenLanguage.setEnglish(true);
        class_3222 player = ServerSetup.player(world);
        GrandForgeMenu menu = open(world, player);
        class_1661 inventory = player.method_31548();
        SwordDefinition blade = DorvefenMod.DEFINITIONS.get(70);

        layOut(menu, 70, 2);
        // A sync after each tick, as the game sends after a click, does not speed forging up.
        for (int tick = 0; tick < 50; tick++) {
            world.method_8503().tick();
            menu.method_7623();
        }
        assertTrue(menu.craftProgress() > 0 && menu.craftProgress() < 100);
        assertSame(class_1802.field_8162, output(menu));
        for (int tick = 0; tick < 50; tick++) world.method_8503().tick();
        assertSame(DorvefenMod.SWORDS.get(70), output(menu));
        assertSame(class_3417.field_14559, world.getPlayedSounds().get(0).sound());
        assertEquals(FORGE, world.getPlayedSounds().get(0).pos());

        // Taking the sword uses one item of each filled cell: the previous sword is gone, one of
        // each other ingredient stays.
        menu.method_7601(player, GrandForgeMenu.GRID_SIZE);
        assertTrue(holds(inventory, DorvefenMod.SWORDS.get(70)));
        for (int cell = 0; cell < GrandForgeMenu.GRID_SIZE; cell++) {
            class_1792 item = blade.ingredientAt(cell);
            int expected = item == class_1802.field_8162 || item instanceof DorvefenSwordItem ? 0 : 1;
            assertEquals(expected, menu.method_7611(cell).method_7677().method_7947(), "cell " + cell);
        }

        // Without sword_070 the Auto button says so and leaves the grid empty, its items with the
        // player; with it, the grid is laid out again from the inventory.
        assertFalse(menu.method_7604(player, 70));
        assertEquals(new class_1657.Message("Not enough ingredients", true), player.getMessages().get(player.getMessages().size() - 1));
        for (int cell = 0; cell < GrandForgeMenu.GRID_SIZE; cell++) assertTrue(menu.method_7611(cell).method_7677().method_7960());
        assertTrue(holds(inventory, blade.grip()));
        inventory.method_7398(new class_1799(DorvefenMod.SWORDS.get(69)));
        assertTrue(menu.method_7604(player, 70));
        for (int cell = 0; cell < GrandForgeMenu.GRID_SIZE; cell++) assertSame(blade.ingredientAt(cell), menu.method_7611(cell).method_7677().method_7909());
        assertFalse(holds(inventory, DorvefenMod.SWORDS.get(69)));
        world.method_8503().tick();
        assertTrue(menu.craftProgress() > 0);

        // Shift-click: the previous sword's cell to the inventory, and from there back into the
        // grid's first empty cell.
        int previousCell = 8 * 9 + 4;
        menu.method_7601(player, previousCell);
        assertTrue(menu.method_7611(previousCell).method_7677().method_7960());
        assertEquals(0, menu.craftProgress());
        int slot = IntStream.range(GrandForgeMenu.GRID_SIZE + 1, menu.field_7761.size())
                .filter(index -> menu.method_7611(index).method_7677().method_31574(DorvefenMod.SWORDS.get(69))).findFirst().orElseThrow();
        menu.method_7601(player, slot);
        assertSame(DorvefenMod.SWORDS.get(69), menu.method_7611(0).method_7677().method_7909());

        player.closeHandledScreen();
        for (int cell = 0; cell < GrandForgeMenu.GRID_SIZE; cell++) assertTrue(menu.method_7611(cell).method_7677().method_7960());
        assertTrue(holds(inventory, DorvefenMod.SWORDS.get(69)));
        assertTrue(holds(inventory, blade.grip()));
    }

    @Test
    void eachLayoutForgesItsOwnBladeAndAChangedLayoutStartsOver() {
        class_3218 world = ServerSetup.world();
        class_3222 player = ServerSetup.player(world);
        GrandForgeMenu menu = open(world, player);
        // The first matching blade wins, so a layout matched by an earlier blade would forge that one.
        for (int index = 70; index < 100; index++) {
            layOut(menu, index, 1);
            for (int tick = 0; tick < 100; tick++) world.method_8503().tick();
            assertSame(DorvefenMod.SWORDS.get(index), output(menu));
            // Taking away the previous sword clears the finished one and the progress.
            menu.method_7611(8 * 9 + 4).method_7673(class_1799.field_8037);
            assertSame(class_1802.field_8162, output(menu));
            assertEquals(0, menu.craftProgress());
            for (int cell = 0; cell < GrandForgeMenu.GRID_SIZE; cell++) menu.method_7611(cell).method_7673(class_1799.field_8037);
        }
    }
}
