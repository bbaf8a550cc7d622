package net.minecraft;

/**
 * Stand-in for Minecraft's Registries (class_7923): the block, item, menu type and item group
 * registries. The vanilla items are registered when this class initialises, before any mod item.
 */
public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(class_7924.SCREEN_HANDLER);
    public static final class_2378<class_1761> field_44687 = new class_2378<>(class_7924.field_44688);

    static {
        // Touching Items runs its registrations now, so vanilla items always come first.
        class_1802.bootstrap();
    }

    private class_7923() {
    }
}
