package net.minecraft;

/**
 * Stand-in for Minecraft's HandledScreen (class_465): the screen of a menu, centred by its
 * background size. It draws the background, the widgets, the items in the menu's slots and the
 * foreground; closing it closes the player's menu.
 */
public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    public T getScreenHandler() {
        return field_2797;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /**
     * The game draws this title without a shadow and also draws the player inventory title; this
     * stub draws only the title, shadowed.
     */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_27535(field_22793, field_22785, 8, 6, 0xFF404040);
    }

    /**
     * Names the item under the mouse, next to the mouse.
     */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            int x = field_2776 + slot.x;
            int y = field_2800 + slot.y;
            if (slot.method_7681() && mouseX >= x && mouseY >= y && mouseX < x + 16 && mouseY < y + 16) {
                class_2561 name = slot.method_7677().method_7909().method_7864(slot.method_7677());
                context.method_25294(mouseX + 8, mouseY - 12, mouseX + 14 + field_22793.method_1727(name.getString()), mouseY, 0xF0100010);
                context.method_27535(field_22793, name, mouseX + 11, mouseY - 10, 0xFFFFFFFF);
            }
        }
    }

    /**
     * Unlike the game, no slot highlight and no stack held on the cursor are drawn.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        for (class_1735 slot : field_2797.field_7761) context.method_51427(slot.method_7677(), field_2776 + slot.x, field_2800 + slot.y);
        context.method_51448().pushMatrix();
        context.method_51448().translate(field_2776, field_2800);
        method_2388(context, mouseX, mouseY);
        context.method_51448().popMatrix();
    }

    @Override
    public void method_25419() {
        if (field_22787.field_1724 != null) field_22787.field_1724.closeHandledScreen();
        super.method_25419();
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
