package net.minecraft;

/**
 * Stand-in for Minecraft's InventoryChangedListener (class_1265).
 */
@FunctionalInterface
public interface class_1265 {
    void onInventoryChanged(class_1263 sender);
}
