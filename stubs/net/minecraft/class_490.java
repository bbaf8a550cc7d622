package net.minecraft;

/**
 * Stand-in for Minecraft's InventoryScreen (class_490): the player's inventory, drawn as a plain
 * panel with the items of its 36 slots.
 */
public class class_490 extends class_437 {
    private final class_1657 player;

    public class_490(class_1657 player) {
        super(class_2561.method_43470("Inventory"));
        this.player = player;
    }

    /**
     * The game also draws armour, offhand, crafting grid and player model; this stub draws only
     * the inventory's slots.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int x = (field_22789 - 176) / 2;
        int y = (field_22790 - 166) / 2;
        context.method_25294(x, y, x + 176, y + 166, 0xFFC6C6C6);
        context.method_27535(field_22793, field_22785, x + 8, y + 72, 0xFF404040);
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            int row = slot < 9 ? 3 : slot / 9 - 1;
            int slotX = x + 8 + slot % 9 * 18;
            int slotY = y + 84 + row * 18 + (slot < 9 ? 4 : 0);
            context.method_25294(slotX - 1, slotY - 1, slotX + 17, slotY + 17, 0xFF8B8B8B);
            context.method_51427(inventory.method_5438(slot), slotX, slotY);
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
