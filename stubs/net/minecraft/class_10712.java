package net.minecraft;

/**
 * Stand-in for Minecraft's TooltipDisplayComponent (class_10712): what parts of a tooltip show. The
 * host hands in DEFAULT, which shows everything.
 */
public final class class_10712 {
    public static final class_10712 DEFAULT = new class_10712();

    private class_10712() {
    }
}
