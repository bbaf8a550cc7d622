package net.minecraft;

/**
 * Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod spawns, each distinct and
 * known by its field name.
 */
public final class class_2398 {
    public static final class_2400 field_11201 = new class_2400("field_11201");
    public static final class_2400 field_11207 = new class_2400("field_11207");
    public static final class_2400 field_11214 = new class_2400("field_11214");
    public static final class_2400 field_11215 = new class_2400("field_11215");
    public static final class_2400 field_11227 = new class_2400("field_11227");
    public static final class_2400 field_11240 = new class_2400("field_11240");
    public static final class_2400 field_29644 = new class_2400("field_29644");
    public static final class_2396<class_9381> field_17909 = new class_2396<>("field_17909");

    private class_2398() {
    }
}
