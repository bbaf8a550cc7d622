/*
 * Menus come from the wrapped factory; method_5476 returns the name.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's SimpleNamedScreenHandlerFactory (class_747).
 */
public final class class_747 implements class_3908 {
    private final class_3913 base;
    private final class_2561 name;

    public class_747(class_3913 base, class_2561 name) {
        this.base = base;
        this.name = name;
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
        return base.createMenu(syncId, inventory, player);
    }

    @Override
    public class_2561 method_5476() {
        return name;
    }
}
