package net.minecraft;

/**
 * Stand-in for Minecraft's Text and MutableText (class_2561): a literal string or a translation key,
 * and a colour. Like MutableText, withColor and formatted change this text and return it.
 */
public class class_2561 {
    private final String literal;
    private final String translationKey;
    private Integer color;

    private class_2561(String literal, String translationKey) {
        this.literal = literal;
        this.translationKey = translationKey;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    public static class_2561 method_43473() {
        return new class_2561("", null);
    }

    public class_2561 method_54663(int rgb) {
        this.color = rgb & 0xFFFFFF;
        return this;
    }

    public class_2561 method_27692(class_124 formatting) {
        this.color = formatting.getColorValue();
        return this;
    }

    /**
     * A translation key reads as its en_us text, or as the key itself when no lang file has it.
     */
    public String getString() {
        return literal != null ? literal : class_2477.get(translationKey);
    }

    /**
     * The RGB colour given to this text, or null when it takes the colour it is drawn with.
     */
    public Integer getColor() {
        return color;
    }

    @Override
    public String toString() {
        return getString();
    }
}
