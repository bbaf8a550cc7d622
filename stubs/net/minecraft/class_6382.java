package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's NarrationMessageBuilder (class_6382): collects what a screen reader would
 * say.
 */
public final class class_6382 {
    private final List<String> parts = new ArrayList<>();

    public void put(String text) {
        parts.add(text);
    }

    public List<String> parts() {
        return parts;
    }
}
