package net.minecraft;

/**
 * Stand-in for Minecraft's FeatureFlags (class_7701).
 */
public final class class_7701 {
    public static final class_7699 field_40183 = new class_7699();

    private class_7701() {
    }
}
