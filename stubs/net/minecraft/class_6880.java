package net.minecraft;

/**
 * Stand-in for Minecraft's RegistryEntry (class_6880): a handle on a registered value.
 */
public final class class_6880<T> {
    private final T value;

    public class_6880(T value) {
        this.value = value;
    }

    public T comp_349() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
