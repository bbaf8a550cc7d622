package net.minecraft;

/**
 * Stand-in for Minecraft's Formatting (class_124): the text colours the mod uses, with the game's
 * RGB values.
 */
public enum class_124 {
    field_1061(0xFF5555),
    field_1063(0x555555),
    field_1065(0xFFAA00),
    field_1075(0x55FFFF),
    field_1076(0xFF55FF),
    field_1080(0xAAAAAA);

    private final int color;

    class_124(int color) {
        this.color = color;
    }

    public int getColorValue() {
        return color;
    }
}
