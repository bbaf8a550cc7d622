package net.minecraft;

import java.io.File;

import org.jetbrains.annotations.Nullable;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

/**
 * Stand-in for Minecraft's MinecraftClient (class_310): the run directory, options, text renderer,
 * the player, the current screen and a window of 640 x 360 GUI pixels, the GUI size of a 1920 x 1080
 * window at GUI scale 3. A tick runs the end-of-tick handlers; a frame draws the HUD elements and then
 * the current screen.
 */
public final class class_310 {
    private static class_310 instance;

    public final File field_1697;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_636 field_1761 = new class_636(this);
    @Nullable
    public class_1657 field_1724;
    @Nullable
    public class_437 field_1755;
    private final int width = 640;
    private final int height = 360;
    private double mouseX = -1;
    private double mouseY = -1;

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(@Nullable class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public int getScaledWidth() {
        return width;
    }

    public int getScaledHeight() {
        return height;
    }

    public void moveMouse(double x, double y) {
        mouseX = x;
        mouseY = y;
    }

    /**
     * A click at the mouse position on the current screen.
     */
    public boolean click() {
        return field_1755 != null && field_1755.mouseClicked(mouseX, mouseY);
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /**
     * Draws one frame, 2 image pixels to a GUI pixel.
     */
    public class_332 render() {
        class_332 context = new class_332(width, height, 2);
        class_9779 tickCounter = new class_9779(0.0F);
        if (!field_1690.field_1842) HudElementRegistry.render(context, tickCounter);
        if (field_1755 != null) field_1755.method_25394(context, (int) mouseX, (int) mouseY, 0.0F);
        return context;
    }
}
