package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's ItemCooldownManager (class_1796): a cooldown per item, counted in ticks.
 */
public final class class_1796 {
    private final Map<class_1792, int[]> cooldowns = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1799 stack) {
        return method_7905(stack, 0.0F) > 0.0F;
    }

    /**
     * The share of the cooldown still to run: 1 when just set, 0 when over.
     */
    public float method_7905(class_1799 stack, float tickProgress) {
        int[] cooldown = cooldowns.get(stack.method_7909());
        if (cooldown == null) return 0.0F;
        float total = cooldown[1] - cooldown[0];
        float left = cooldown[1] - (tick + tickProgress);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void method_62835(class_1799 stack, int duration) {
        if (duration > 0) cooldowns.put(stack.method_7909(), new int[]{tick, tick + duration});
    }

    public void update() {
        tick++;
        cooldowns.values().removeIf(cooldown -> cooldown[1] <= tick);
    }
}
