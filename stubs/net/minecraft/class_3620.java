package net.minecraft;

/**
 * Stand-in for Minecraft's MapColor (class_3620).
 */
public final class class_3620 {
    public static final class_3620 field_16005 = new class_3620("IRON_GRAY");

    /**
     * Holds only a name, where the game's MapColor holds an id and an RGB colour.
     */
    private final String name;

    private class_3620(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
