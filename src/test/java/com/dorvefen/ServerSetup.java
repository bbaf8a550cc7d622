package com.dorvefen;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

/**
 * A fresh server world for each test (the mod itself is booted once), and what the server does there
 * for a player: right-click with a sword, XP on a sword.
 */
final class ServerSetup {
    private ServerSetup() {
    }

    static class_3218 world() {
        TestHost.boot();
        return new MinecraftServer().createWorld(0L);
    }

    /**
     * A server player at 0.5, 64, 0.5, looking along +z.
     */
    static class_3222 player(class_3218 world) {
        class_3222 player = new class_3222(world);
        player.method_33574(new class_243(0.5, 64.0, 0.5));
        world.method_8649(player);
        return player;
    }

    static <T extends class_1308> T mob(class_3218 world, class_1299<T> type, double x, double z) {
        T mob = type.method_5883(world, class_3730.field_16461);
        mob.method_33574(new class_243(x, 64.0, z));
        world.method_8649(mob);
        return mob;
    }

    /**
     * A new stack of the sword with that index, given the XP of a mastery level through the mod's
     * own XP rule.
     */
    static class_1799 sword(int index, int masteryLevel, class_3222 player) {
        class_1799 stack = new class_1799(DorvefenMod.SWORDS.get(index));
        SwordMastery.addXp(stack, SwordMastery.threshold(masteryLevel), player);
        return stack;
    }

    /**
     * The right-click the server hands to the item in the player's main hand.
     */
    static class_1269 use(class_3222 player, class_1799 stack) {
        player.setStackInHand(class_1268.MAIN_HAND, stack);
        return stack.method_7909().method_7836(player.method_51469(), player, class_1268.MAIN_HAND);
    }
}
