package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's KeyBinding (class_304): a key and the presses not yet handled. Every
 * binding made is known, as in the game, so a key press reaches each binding on that key.
 */
public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final class_11900 category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    /**
     * A key on the keyboard went down.
     */
    public static void onKeyPressed(int code) {
        for (class_304 binding : ALL) {
            if (binding.type == class_3675.class_307.field_1668 && binding.code == code) binding.timesPressed++;
        }
    }

    /**
     * True once for each press not yet handled.
     */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public int getCode() {
        return code;
    }

    public class_11900 getCategory() {
        return category;
    }

    /**
     * Stand-in for KeyBinding.Category: where the controls screen lists a binding.
     */
    public static final class class_11900 {
        public static final class_11900 field_62559 = new class_11900("field_62559");

        private final String name;

        private class_11900(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
