package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_304;

/**
 * Stand-in for Fabric API's KeyBindingHelper: keeps the mod key bindings registered.
 */
public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    private KeyBindingHelper() {
    }

    /**
     * This stub keeps duplicates; Fabric API throws on a repeated binding.
     */
    public static class_304 registerKeyBinding(class_304 binding) {
        REGISTERED.add(binding);
        return binding;
    }

    public static List<class_304> registered() {
        return Collections.unmodifiableList(REGISTERED);
    }
}
