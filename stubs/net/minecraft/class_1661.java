package net.minecraft;

/**
 * Stand-in for Minecraft's PlayerInventory (class_1661): the player it belongs to, 36 slots, 0-8 the
 * hotbar, and the selected hotbar slot, which is what the main hand holds.
 */
public class class_1661 extends class_1277 {
    public final class_1657 field_7546;
    public int selectedSlot;

    public class_1661(class_1657 player) {
        super(36);
        this.field_7546 = player;
    }

    public class_1799 getSelectedStack() {
        return method_5438(selectedSlot);
    }

    /**
     * Puts the stack into stacks of the same item first, then into empty slots; what finds no room
     * is dropped into the player's world.
     */
    public void method_7398(class_1799 stack) {
        for (int slot = 0; slot < method_5439() && !stack.method_7960(); slot++) {
            class_1799 present = method_5438(slot);
            if (!present.method_7960() && class_1799.areItemsAndComponentsEqual(present, stack)) {
                int moved = Math.min(stack.method_7947(), present.getMaxCount() - present.method_7947());
                if (moved > 0) {
                    present.setCount(present.method_7947() + moved);
                    stack.decrement(moved);
                }
            }
        }
        for (int slot = 0; slot < method_5439() && !stack.method_7960(); slot++) {
            if (method_5438(slot).method_7960()) method_5447(slot, stack.split(stack.getMaxCount()));
        }
        if (!stack.method_7960()) field_7546.method_73183().drop(stack.split(stack.method_7947()));
    }
}
