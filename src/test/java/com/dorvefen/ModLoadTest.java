/*
 * Boots the mod through TestHost and checks what its main entrypoint leaves behind. It expects the
 * forge block and its menu under grand_forge and exactly 101 items in the dorvefen namespace. It
 * also checks the creative tab's contents and icon, and one handler each on ALLOW_DAMAGE and
 * AFTER_DEATH. The item checks rely on registration order: the forge item comes first, then the
 * swords as sword_001 to sword_100.
 */
package com.dorvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

class ModLoadTest {
    @Test
    void mainEntrypointRegistersTheForgeTheSwordsTheMenuAndTheTab() {
        TestHost.boot();

        assertSame(DorvefenMod.GRAND_FORGE, class_7923.field_41175.get(DorvefenMod.id("grand_forge")));
        assertSame(DorvefenMod.GRAND_FORGE_MENU, class_7923.field_41187.get(DorvefenMod.id("grand_forge")));

        List<class_2960> itemIds = class_7923.field_41178.entries().keySet().stream()
                .filter(id -> id.getNamespace().equals("dorvefen")).toList();
        // 101 is the forge item plus 100 swords; the positional checks below rely on entries()
        // listing ids in registration order.
        assertEquals(101, itemIds.size());
        assertEquals(DorvefenMod.id("grand_forge"), itemIds.get(0));
        for (int index = 0; index < 100; index++) {
            class_2960 id = itemIds.get(index + 1);
            // Paths are 1-based and zero-padded to three digits while definition indexes are
            // 0-based, so list position 1 holds sword_001 with index 0.
            assertEquals(String.format("sword_%03d", index + 1), id.getPath());
            class_1792 sword = class_7923.field_41178.get(id);
            SwordDefinition definition = ((DorvefenSwordItem) sword).definition();
            assertEquals(index, definition.index());
            assertEquals(definition.durability(), sword.maxDamage());
            // A player's own base attack damage of 1 comes on top of the sword's modifier.
            assertEquals(definition.damage(), 1.0F + sword.attackDamage(), 1.0E-4F);
        }

        class_1761 tab = class_7923.field_44687.get(DorvefenMod.id("dorvefen"));
        List<class_1792> entries = new ArrayList<>();
        for (class_1799 stack : tab.getDisplayStacks()) entries.add(stack.method_7909());
        List<class_1792> expected = new ArrayList<>();
        expected.add(class_7923.field_41178.get(DorvefenMod.id("grand_forge")));
        for (class_2960 id : itemIds.subList(1, 101)) expected.add(class_7923.field_41178.get(id));
        // The tab must hold exactly the forge item followed by all 100 swords in registry order,
        // with nothing extra and no gaps.
        assertEquals(expected, entries);
        // The tab's icon is the last sword, sword_100.
        assertSame(class_7923.field_41178.get(DorvefenMod.id("sword_100")), tab.getIcon().method_7909());

        // Exactly one handler on each event: booting must register the mod's damage and death
        // listeners a single time.
        assertEquals(1, ServerLivingEntityEvents.ALLOW_DAMAGE.handlerCount());
        assertEquals(1, ServerLivingEntityEvents.AFTER_DEATH.handlerCount());
    }
}
