package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's HandledScreens (class_3929): the screen registered for each menu type.
 * When the server opens a menu for the client's own player, open shows that screen on the client.
 */
public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    private class_3929() {
    }

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    public static boolean hasProvider(class_3917<?> type) {
        return PROVIDERS.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    static <M extends class_1703> void open(M menu, class_1657 player, class_2561 title) {
        class_310 client = class_310.method_1551();
        class_3930<M, ?> provider = (class_3930<M, ?>) PROVIDERS.get(menu.getType());
        if (client == null || client.field_1724 != player || provider == null) return;
        client.method_1507(provider.create(menu, player.method_31548(), title));
    }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
