package net.minecraft;

import java.util.function.ToIntFunction;

/**
 * Stand-in for Minecraft's AbstractBlock (class_4970): a block's settings, and what using it and
 * opening a menu on it do, which a mod block overrides.
 */
public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.PASS;
    }

    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return null;
    }

    public class_2251 getSettings() {
        return settings;
    }

    /**
     * Stand-in for AbstractBlock.Settings: what a block is built with.
     */
    public static class class_2251 {
        private class_5321<class_2248> registryKey;
        private class_3620 mapColor;
        private float hardness;
        private float resistance;
        private class_2498 sounds;
        private ToIntFunction<class_2680> luminance = state -> 0;
        private boolean fullCube = true;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_63500(class_5321<class_2248> registryKey) {
            this.registryKey = registryKey;
            return this;
        }

        public class_2251 method_31710(class_3620 mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        /**
         * The game clamps a negative resistance to zero; this stub stores both values exactly as
         * given.
         */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            this.sounds = sounds;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        /**
         * Air and fire: nothing to stand on.
         */
        public class_2251 noCollision() {
            // The game clears both its collision and opacity flags here; this stub records a
            // single flag, read back by isFullCube.
            this.fullCube = false;
            return this;
        }

        public float hardness() {
            return hardness;
        }

        public float resistance() {
            return resistance;
        }

        public int luminance(class_2680 state) {
            return luminance.applyAsInt(state);
        }

        public boolean isFullCube() {
            return fullCube;
        }
    }
}
