package net.minecraft;

/**
 * Stand-in for Minecraft's ClickableWidget (class_339): position, size, message, active and
 * visible, hover and tooltip. A click lands only on an active, visible widget under the mouse.
 */
public abstract class class_339 {
    private final int x;
    private final int y;
    public int field_22758;
    public int field_22759;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private class_2561 message;
    private class_7919 tooltip;
    private boolean hovered;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public class_7919 getTooltip() {
        return tooltip;
    }

    public boolean method_49606() {
        return hovered;
    }

    /**
     * Unlike the game, where a widget that has focus also counts as selected, this stub ignores
     * focus and reports only the hover state.
     */
    public boolean method_25367() {
        return hovered;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        hovered = isMouseOver(mouseX, mouseY);
        renderWidget(context, mouseX, mouseY, delta);
    }

    protected abstract void renderWidget(class_332 context, int mouseX, int mouseY, float delta);

    /**
     * The game also plays a click sound and checks which mouse button was pressed; this stub does
     * neither.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        if (!field_22763 || !field_22764 || !isMouseOver(mouseX, mouseY)) return false;
        onClick();
        return true;
    }

    protected void onClick() {
    }

    protected abstract void method_47399(class_6382 builder);

    protected void method_37021(class_6382 builder) {
        builder.put(message.getString());
    }
}
