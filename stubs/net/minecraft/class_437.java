package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

/**
 * Stand-in for Minecraft's Screen (class_437): a title, a size and the widgets on it. The client
 * inits a screen when it is set, and ScreenEvents.AFTER_INIT follows, as with Fabric API.
 */
public abstract class class_437 {
    public final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_37067() {
        children.clear();
    }

    protected void method_41843() {
        method_37067();
        method_25426();
    }

    /**
     * The screen's own widget list; what is added to it is drawn and clicked like any other widget.
     */
    public List<class_339> children() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : List.copyOf(children)) widget.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * The click goes to the last widget added under the mouse, the one drawn on top.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        List<class_339> widgets = List.copyOf(children);
        for (int i = widgets.size() - 1; i >= 0; i--) {
            if (widgets.get(i).mouseClicked(mouseX, mouseY)) return true;
        }
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
