package net.minecraft;

/**
 * Stand-in for Minecraft's ItemTags (class_3489): the item tag the mod's tool material names.
 */
public final class class_3489 {
    public static final class_6862<class_1792> field_52381 = new class_6862<>(class_7924.field_41197, class_2960.method_60655("minecraft", "field_52381"));

    private class_3489() {
    }
}
