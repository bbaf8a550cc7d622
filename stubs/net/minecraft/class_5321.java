package net.minecraft;

import java.util.Objects;

/**
 * Stand-in for Minecraft's RegistryKey (class_5321): the id of a value together with the id of the
 * registry it belongs to.
 */
public final class class_5321<T> {
    private static final class_2960 ROOT = class_2960.method_60655("minecraft", "root");
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return new class_5321<>(registry.value, value);
    }

    /**
     * The key of a registry itself, as RegistryKeys holds them.
     */
    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) {
        return new class_5321<>(ROOT, id);
    }

    public class_2960 getValue() {
        return value;
    }

    public class_2960 getRegistry() {
        return registry;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_5321<?> key && key.registry.equals(registry) && key.value.equals(value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registry, value);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + value + "]";
    }
}
