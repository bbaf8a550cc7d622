package net.minecraft;

import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's Item (class_1792). It keeps its settings; the host asks it for its name,
 * glint, tooltip, use and inventory tick, which a mod item overrides.
 */
public class class_1792 implements class_1935 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    /**
     * The translation key "item.namespace.path" of the item's registry key, as in the game.
     */
    public class_2561 method_7864(class_1799 stack) {
        class_2960 id = settings.registryKey == null ? class_7923.field_41178.getId(this) : settings.registryKey.getValue();
        return class_2561.method_43471("item." + id.getNamespace() + "." + id.getPath());
    }

    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.PASS;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type) {
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /**
     * 0 for an item that takes no damage.
     */
    public int maxDamage() {
        return settings.maxDamage;
    }

    /**
     * The attack damage modifier from the sword settings, material bonus included; the player's own
     * base attack damage of 1 comes on top of it in the game.
     */
    public float attackDamage() {
        return settings.material == null ? 0.0F : settings.attackDamage + settings.material.attackDamageBonus();
    }

    public float attackSpeed() {
        return settings.attackSpeed;
    }

    public boolean isFireproof() {
        return settings.fireproof;
    }

    public int maxCount() {
        return settings.maxDamage > 0 ? 1 : 64;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.getId(this);
        return id == null ? super.toString() : id.toString();
    }

    /**
     * Stand-in for Item.Settings: what an item is built with.
     */
    public static class class_1793 {
        private class_5321<class_1792> registryKey;
        private int maxDamage;
        private class_9886 material;
        private float attackDamage;
        private float attackSpeed;
        private boolean fireproof;

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }

        /**
         * As in the game, a sword takes its durability from its material until maxDamage says
         * otherwise.
         */
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            this.material = material;
            this.maxDamage = material.durability();
            this.attackDamage = attackDamage;
            this.attackSpeed = attackSpeed;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public class_1793 method_24359() {
            this.fireproof = true;
            return this;
        }
    }

    /**
     * Stand-in for Item.TooltipContext: the host hands in DEFAULT.
     */
    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {
        };
    }
}
