package net.minecraft;

/**
 * Stand-in for Minecraft's BlockTags (class_3481): the block tag the mod's tool material names.
 */
public final class class_3481 {
    public static final class_6862<class_2248> field_49930 = new class_6862<>(class_7924.field_41254, class_2960.method_60655("minecraft", "field_49930"));

    private class_3481() {
    }
}
