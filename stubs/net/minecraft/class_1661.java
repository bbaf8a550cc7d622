package net.minecraft;

import java.util.Arrays;

/**
 * Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots, 0-8 the hotbar, and the selected
 * hotbar slot, which is what the main hand holds.
 */
public class class_1661 implements class_1263 {
    private final class_1657 player;
    private final class_1799[] stacks = new class_1799[36];
    public int selectedSlot;

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return stacks[slot].split(amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = stacks[slot];
        stacks[slot] = class_1799.field_8037;
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    @Override
    public void markDirty() {
    }

    public class_1799 getSelectedStack() {
        return stacks[selectedSlot];
    }

    /**
     * Puts the stack into stacks of the same item first, then into empty slots; what finds no room
     * is dropped into the player's world.
     */
    public void method_7398(class_1799 stack) {
        for (int slot = 0; slot < stacks.length && !stack.method_7960(); slot++) {
            class_1799 present = stacks[slot];
            if (!present.method_7960() && class_1799.areItemsAndComponentsEqual(present, stack)) {
                int moved = Math.min(stack.method_7947(), present.getMaxCount() - present.method_7947());
                if (moved > 0) {
                    present.setCount(present.method_7947() + moved);
                    stack.decrement(moved);
                }
            }
        }
        for (int slot = 0; slot < stacks.length && !stack.method_7960(); slot++) {
            if (stacks[slot].method_7960()) stacks[slot] = stack.split(stack.getMaxCount());
        }
        if (!stack.method_7960()) player.method_73183().drop(stack.split(stack.method_7947()));
    }
}
