package net.minecraft;

/**
 * Stand-in for Minecraft's StatusEffects (class_1294): the effects the mod gives, each a distinct
 * effect known by its field name.
 */
public final class class_1294 {
    /**
     * Each holder wraps a new effect named after its field, while the game's effects are
     * registered entries with namespaced ids.
     */
    public static final class_6880<class_1291> field_5898 = new class_6880<>(new class_1291("field_5898"));
    public static final class_6880<class_1291> field_5899 = new class_6880<>(new class_1291("field_5899"));
    public static final class_6880<class_1291> field_5901 = new class_6880<>(new class_1291("field_5901"));
    public static final class_6880<class_1291> field_5904 = new class_6880<>(new class_1291("field_5904"));
    public static final class_6880<class_1291> field_5905 = new class_6880<>(new class_1291("field_5905"));
    public static final class_6880<class_1291> field_5907 = new class_6880<>(new class_1291("field_5907"));
    public static final class_6880<class_1291> field_5909 = new class_6880<>(new class_1291("field_5909"));
    public static final class_6880<class_1291> field_5910 = new class_6880<>(new class_1291("field_5910"));
    public static final class_6880<class_1291> field_5911 = new class_6880<>(new class_1291("field_5911"));
    public static final class_6880<class_1291> field_5912 = new class_6880<>(new class_1291("field_5912"));
    public static final class_6880<class_1291> field_5913 = new class_6880<>(new class_1291("field_5913"));
    public static final class_6880<class_1291> field_5918 = new class_6880<>(new class_1291("field_5918"));
    public static final class_6880<class_1291> field_5919 = new class_6880<>(new class_1291("field_5919"));
    public static final class_6880<class_1291> field_5920 = new class_6880<>(new class_1291("field_5920"));
    public static final class_6880<class_1291> field_5923 = new class_6880<>(new class_1291("field_5923"));
    public static final class_6880<class_1291> field_5924 = new class_6880<>(new class_1291("field_5924"));
    public static final class_6880<class_1291> field_5925 = new class_6880<>(new class_1291("field_5925"));

    private class_1294() {
    }
}
