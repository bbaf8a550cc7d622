package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Stand-in for Fabric API's ServerLivingEntityEvents, which the stand-in LivingEntity fires: damage
 * lands only when every ALLOW_DAMAGE handler allows it, and AFTER_DEATH runs when an entity dies.
 */
public final class ServerLivingEntityEvents {
    public static final Event<AllowDamage> ALLOW_DAMAGE = new Event<>(handlers -> (entity, source, amount) -> {
        for (AllowDamage handler : handlers) {
            if (!handler.allowDamage(entity, source, amount)) return false;
        }
        return true;
    });
    public static final Event<AfterDeath> AFTER_DEATH = new Event<>(handlers -> (entity, source) ->
            handlers.forEach(handler -> handler.afterDeath(entity, source)));

    private ServerLivingEntityEvents() {
    }

    @FunctionalInterface
    public interface AllowDamage {
        boolean allowDamage(class_1309 entity, class_1282 source, float amount);
    }

    @FunctionalInterface
    public interface AfterDeath {
        void afterDeath(class_1309 entity, class_1282 damageSource);
    }
}
