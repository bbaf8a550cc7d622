/*
 * Holds only the type and the colour int given to method_58256.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's EntityEffectParticleEffect (class_9381): an effect particle in a colour.
 */
public final class class_9381 implements class_2394 {
    private final class_2396<class_9381> type;
    private final int color;

    private class_9381(class_2396<class_9381> type, int color) {
        this.type = type;
        this.color = color;
    }

    public static class_9381 method_58256(class_2396<class_9381> type, int color) {
        return new class_9381(type, color);
    }

    public int getColor() {
        return color;
    }

    @Override
    public String toString() {
        return type + " #" + Integer.toHexString(color);
    }
}
