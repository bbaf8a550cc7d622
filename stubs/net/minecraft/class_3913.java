package net.minecraft;

/**
 * Stand-in for Minecraft's ScreenHandlerFactory (class_3913): builds a menu for a player.
 */
@FunctionalInterface
public interface class_3913 {
    class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player);
}
