package net.minecraft;

/**
 * Stand-in for Minecraft's StatusEffect (class_1291): a kind of effect, known by name.
 */
public final class class_1291 {
    private final String name;

    public class_1291(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
