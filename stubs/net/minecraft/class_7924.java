/*
 * Holds only four registry keys, those the mod uses; vanilla's RegistryKeys has many more.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's RegistryKeys (class_7924): the keys of the registries the mod uses.
 */
public final class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.ofRegistry(class_2960.method_60655("minecraft", "block"));
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry(class_2960.method_60655("minecraft", "item"));
    public static final class_5321<class_2378<class_3917<?>>> SCREEN_HANDLER = class_5321.ofRegistry(class_2960.method_60655("minecraft", "menu"));
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.ofRegistry(class_2960.method_60655("minecraft", "creative_mode_tab"));

    private class_7924() {
    }
}
