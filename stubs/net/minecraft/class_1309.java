package net.minecraft;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/**
 * Stand-in for Minecraft's LivingEntity (class_1309): health, status effects and what it holds in
 * its hands. method_64397 is where damage lands (the mod's LivingEntityDamageMixin targets it): it
 * asks the ALLOW_DAMAGE handlers, lowers health, and at 0 the entity dies and AFTER_DEATH runs.
 */
public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private float maxHealth;
    private float health;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.maxHealth = type.getMaxHealth();
        this.health = maxHealth;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        health = Math.max(0.0F, health - amount);
        if (health <= 0.0F) {
            remove();
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
        return true;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.MAIN_HAND);
    }

    public void method_6025(float amount) {
        if (method_5805()) health = Math.min(maxHealth, health + amount);
    }

    public float method_6063() {
        return maxHealth;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.min(maxHealth, health);
    }

    /**
     * A new effect replaces the one in place when it is stronger, or as strong and longer, as in the
     * game.
     */
    public boolean method_6092(class_1293 effect) {
        class_1293 current = effects.get(effect.getEffectType());
        if (current != null && (current.getAmplifier() > effect.getAmplifier()
                || current.getAmplifier() == effect.getAmplifier() && current.getDuration() >= effect.getDuration())) {
            return false;
        }
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public class_1293 getStatusEffect(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public boolean hasStatusEffect(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public Map<class_6880<class_1291>, class_1293> getStatusEffects() {
        return Collections.unmodifiableMap(effects);
    }
}
