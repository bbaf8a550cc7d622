package net.minecraft;

/**
 * Stand-in for Minecraft's Slot (class_1735): one slot of an inventory, placed at x, y in its menu.
 */
public class class_1735 {
    public final class_1263 inventory;
    private final int index;
    public final int x;
    public final int y;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public class_1799 method_7677() {
        return inventory.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public void method_7673(class_1799 stack) {
        inventory.method_5447(index, stack);
        method_7668();
    }

    public void method_7668() {
        inventory.markDirty();
    }

    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    /**
     * The game counts what was crafted here; the stand-in keeps no crafting statistics.
     */
    public void method_7670(class_1799 newStack, class_1799 originalStack) {
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public int getMaxItemCount(class_1799 stack) {
        return stack.getMaxCount();
    }
}
