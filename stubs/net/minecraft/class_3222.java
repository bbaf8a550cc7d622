package net.minecraft;

import java.util.OptionalInt;

/**
 * Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server. It opens menus
 * (the client then shows the screen registered for the menu type), keeps its advancements and, each
 * tick, updates its open menu and ticks the items in its inventory.
 */
public class class_3222 extends class_1657 {
    private final class_2985 advancements = new class_2985();
    private int nextSyncId;

    public class_3222(class_3218 world) {
        super(world);
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }

    public class_2985 method_14236() {
        return advancements;
    }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        if (currentScreenHandler != null) closeHandledScreen();
        nextSyncId = nextSyncId % 100 + 1;
        class_1703 menu = factory.createMenu(nextSyncId, method_31548(), this);
        if (menu == null) return OptionalInt.empty();
        currentScreenHandler = menu;
        class_3929.open(menu, this, factory.method_5476());
        return OptionalInt.of(nextSyncId);
    }

    @Override
    public void tick() {
        super.tick();
        if (currentScreenHandler != null) currentScreenHandler.method_7623();
        class_1661 inventory = method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960()) {
                stack.method_7909().method_7888(stack, method_51469(), this, slot == inventory.selectedSlot ? class_1304.field_6173 : null);
            }
        }
    }
}
