package net.minecraft;

/**
 * Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod names. Air and the fires
 * are not full cubes; the others are.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637().noCollision());
    public static final class_2248 field_10036 = new class_2248(class_4970.class_2251.method_9637().noCollision());
    public static final class_2248 field_22089 = new class_2248(class_4970.class_2251.method_9637().noCollision());
    public static final class_2248 field_10225 = new class_2248(class_4970.class_2251.method_9637());

    private class_2246() {
    }
}
