package net.minecraft;

/**
 * Stand-in for Minecraft's BlockSoundGroup (class_2498).
 */
public final class class_2498 {
    public static final class_2498 field_11531 = new class_2498("ANVIL");

    /**
     * Holds only a name, no sounds.
     */
    private final String name;

    private class_2498(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
