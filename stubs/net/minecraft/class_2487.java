package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's NbtCompound (class_2487): named int values, which is all the mod stores.
 */
public final class class_2487 {
    private final Map<String, Integer> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public int method_68083(String key, int fallback) {
        return values.getOrDefault(key, fallback);
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2487 compound && compound.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Prints a Java map, {key=1}, not the game's SNBT form, {key:1}.
        return values.toString();
    }
}
