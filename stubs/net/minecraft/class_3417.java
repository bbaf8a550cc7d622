package net.minecraft;

/**
 * Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays, each distinct and known
 * by its field name.
 */
public final class class_3417 {
    /**
     * Each sound here holds only its field name, where the game's sound events hold a namespaced
     * identifier.
     */
    public static final class_3414 field_14559 = new class_3414("field_14559");
    public static final class_3414 field_14703 = new class_3414("field_14703");
    public static final class_3414 field_14858 = new class_3414("field_14858");
    public static final class_3414 field_14865 = new class_3414("field_14865");
    public static final class_3414 field_14879 = new class_3414("field_14879");
    public static final class_3414 field_14931 = new class_3414("field_14931");
    public static final class_3414 field_14970 = new class_3414("field_14970");
    public static final class_3414 field_15081 = new class_3414("field_15081");
    public static final class_3414 field_21077 = new class_3414("field_21077");
    public static final class_3414 field_26980 = new class_3414("field_26980");
    public static final class_3414 field_47195 = new class_3414("field_47195");
    public static final class_3414 field_61980 = new class_3414("field_61980");
    public static final class_6880<class_3414> field_14837 = new class_6880<>(new class_3414("field_14837"));

    private class_3417() {
    }
}
