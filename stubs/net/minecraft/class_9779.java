package net.minecraft;

/**
 * Stand-in for Minecraft's RenderTickCounter (class_9779): how far the frame is into the next tick.
 */
public final class class_9779 {
    private final float tickProgress;

    public class_9779(float tickProgress) {
        this.tickProgress = tickProgress;
    }

    public float getTickProgress() {
        return tickProgress;
    }
}
