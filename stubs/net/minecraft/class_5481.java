package net.minecraft;

/**
 * Stand-in for Minecraft's OrderedText (class_5481): one line of text ready to draw, with the colour
 * of the text it came from.
 */
public final class class_5481 {
    private final String text;
    private final Integer color;

    public class_5481(String text, Integer color) {
        this.text = text;
        this.color = color;
    }

    public String getString() {
        return text;
    }

    public Integer getColor() {
        return color;
    }
}
