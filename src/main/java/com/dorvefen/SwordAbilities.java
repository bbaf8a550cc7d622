/*
 * Runs numbered sword abilities for a server player and adds on-hit and on-kill effects for swords
 * whose held item is a DorvefenSwordItem. activate finds an aimed target, stores the sword and
 * player in two thread-locals, and dispatches on the index to area, summon, projectile, teleport
 * and block-editing helpers. It then runs shared follow-ups: the max-mastery bonus,
 * specialization, fire protection, sounds, particles, XP, the cooldown and a method_7970 charge on
 * the sword. Area helpers read the stored sword through scaledRadius, scaledDamage and
 * summonerBonus, so mastery enlarges them only while activate is running. register hooks onDamage
 * and onDeath into Fabric's living-entity events; those read the attacker's held stack directly.
 */
package com.dorvefen;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1752;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_6880;
import net.minecraft.class_9381;

/**
 * Ability dispatch plus the on-hit and on-kill hooks for swords whose item is a DorvefenSwordItem.
 * Activation state for the current use is passed to helpers through the two thread-locals below.
 */
public final class SwordAbilities {
    /**
     * Set by activate before its switch and removed at its end. scaledRadius, scaledDamage and
     * summonerBonus read it, and when it is unset they return their base values unchanged.
     */
    private static final ThreadLocal<class_1799> ACTIVE_STACK = new ThreadLocal<>();
    /**
     * Read by meteorRing, so that its fireballs get the caster as their owner even when the ring
     * is centred on a target, and by freezeArea, which freezes a target at its centre but never the
     * caster.
     */
    private static final ThreadLocal<class_3222> ACTIVE_PLAYER = new ThreadLocal<>();

    private SwordAbilities() {
    }

    /**
     * Must be called once at startup. An ALLOW_DAMAGE listener that returns false cancels the
     * damage, which is how onDamage blocks self-inflicted fireball hits.
     */
    public static void register() {
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(SwordAbilities::onDamage);
        ServerLivingEntityEvents.AFTER_DEATH.register(SwordAbilities::onDeath);
    }

    /**
     * Cooldowns rise by tier, with index 25 as a fixed exception. Examples: 0 gives 8, 9 gives 17,
     * 10 gives 18, 20 gives 28, 25 gives 60, 30 gives 45, 50 gives 70, 70 gives 120, 90 gives 240
     * and 99 gives 402. A tier's start can be lower than the previous tier's end; for example 19
     * gives 36 but 20 gives 28.
     */
    public static int cooldownSeconds(int index) {
        if (index < 10) return 8 + index;
        if (index < 20) return 18 + (index - 10) * 2;
        if (index < 30) return index == 25 ? 60 : 28 + (index - 20) * 3;
        if (index < 50) return 45 + (index - 30) * 2;
        if (index < 70) return 70 + (index - 50) * 3;
        if (index < 90) return 120 + (index - 70) * 4;
        return 240 + (index - 90) * 18;
    }

    /**
     * Seconds are turned into ticks (times 20) and scaled by the mastery multiplier, with a floor
     * of 20 ticks. For example, index 0 with a multiplier of 1 gives 160, while a multiplier small
     * enough to drop the result below 20 still yields 20.
     */
    public static int cooldownTicks(int index, class_1799 stack) {
        return Math.max(20, Math.round(cooldownSeconds(index) * 20 * SwordMastery.cooldownMultiplier(stack)));
    }

    /**
     * Returns false without any effect when method_7904 reports the sword, or when index falls
     * outside 0 to 99 through the default case. Otherwise it runs the ability and its follow-ups,
     * then returns true.
     */
    public static boolean activate(class_3222 player, class_1799 sword, int index) {
        if (player.method_7357().method_7904(sword)) return false;
        class_3218 level = player.method_51469();
        // The target is found at range 32 before the thread-locals are set and may be null. Cases
        // either pass it to helpers that return early on null (affect, frostTarget, swap), or pick
        // a fallback such as a forward point or the player.
        class_1309 target = target(player, 32);
        ACTIVE_STACK.set(sword);
        ACTIVE_PLAYER.set(player);

        switch (index) {
            case 0 -> effectArea(player, 6, class_1294.field_5912, 160, 0, false);
            case 1 -> player.method_6025(3);
            case 2 -> add(player, class_1294.field_5904, 160, 0);
            case 3 -> pushArea(player, 5, 0.75, 0.18, false);
            case 4 -> { player.method_5646(); extinguish(level, player.method_24515(), 4); }
            case 5 -> player.method_7344().method_7585(4, 0.4F);
            case 6 -> add(player, class_1294.field_5925, 600, 0);
            case 7 -> add(player, class_1294.field_5923, 600, 0);
            case 8 -> effectArea(player, 5, class_1294.field_5909, 100, 1, false);
            case 9 -> grow(level, player.method_24515(), 4);
            case 10 -> fireRing(level, player.method_24515(), 2);
            case 11 -> freezeArea(player, 5, 120, 1);
            case 12 -> effectArea(player, 5, class_1294.field_5899, 120, 0, false);
            case 13 -> affect(target, class_1294.field_5909, 180, 4);
            case 14 -> launch(player, 1.15, 0.85);
            case 15 -> fireballs(level, player, 1, 0, 1);
            case 16 -> frostTarget(player, target, 5, 220);
            case 17 -> teleportForward(player, 6);
            case 18 -> add(player, class_1294.field_5898, 240, 1);
            case 19 -> repair(player, sword, 28);
            // With no aimed entity, the bolt lands 12 blocks along the look vector instead.
            case 20 -> lightning(level, target == null ? forward(player, 12) : target.method_73189());
            case 21 -> level.method_27910(0, 2400, true, false);
            case 22 -> level.method_27910(6000, 0, false, false);
            case 23 -> summonWolf(level, player, target);
            case 24 -> summonAttackers(level, player, target, class_1299.field_20346, 4);
            case 25 -> summonGolems(level, player, 1, 0);
            case 26 -> lineBlast(player, 12, 4, 0.45);
            case 27 -> fireballs(level, player, 1, 0, 2);
            case 28 -> shockwave(player, 6, 8, 1.1);
            case 29 -> pullArea(player, 8, 0.55, false);
            case 30 -> fireRing(level, player.method_24515(), 4);
            case 31 -> iceWall(level, player, 7, 4);
            case 32 -> summonGolems(level, player, 0, 2);
            case 33 -> summonAttackers(level, player, target, class_1299.field_6137, 2);
            case 34 -> { healArea(player, 8, 6); grow(level, player.method_24515(), 6); }
            case 35 -> cleanseArea(player, 8, 2);
            case 36 -> swap(player, target);
            case 37 -> effectArea(player, 8, class_1294.field_5909, 160, 5, false);
            case 38 -> { add(player, class_1294.field_5905, 300, 0); add(player, class_1294.field_5904, 300, 1); }
            case 39 -> { add(player, class_1294.field_5907, 300, 1); add(player, class_1294.field_5909, 300, 0); }
            case 40 -> chainLightning(player, target, 5, 7);
            case 41 -> { level.method_27910(0, 1800, true, true); lightningRain(level, player.method_73189(), 7, 10); }
            case 42 -> fireballs(level, player, 3, 12, 2);
            case 43 -> pushArea(player, 9, 1.4, 0.8, false);
            case 44 -> lineBlast(player, 18, 9, 0.9);
            // Centred on the target when there is one. freezeArea then also freezes that target,
            // because it differs from ACTIVE_PLAYER.
            case 45 -> freezeArea(target == null ? player : target, 7, 300, 7);
            case 46 -> { player.method_64397(level, player.method_48923().method_48831(), 5.0F); damageArea(player, 7, 18); }
            case 47 -> { affect(target, class_1294.field_5912, 500, 0); affect(target, class_1294.field_5911, 500, 2); }
            case 48 -> { player.method_6025(12); add(player, class_1294.field_5924, 240, 2); fireRing(level, player.method_24515(), 4); }
            case 49 -> summonGolems(level, player, 1, 2);
            case 50 -> fireballs(level, player, 1, 0, 4);
            case 51 -> lightningRain(level, target == null ? forward(player, 10) : target.method_73189(), 12, 18);
            case 52 -> summonGolems(level, player, 3, 0);
            case 53 -> fireballs(level, player, 5, 18, 3);
            case 54 -> { pullArea(player, 12, 1.2, false); damageArea(player, 5, 14); }
            case 55 -> { teleportBehind(player, target); pushArea(player, 8, 1.6, 0.35, false); }
            case 56 -> stasis(player, 12, 240);
            case 57 -> cleanseArea(player, 12, 10);
            case 58 -> healArea(player, 12, 16);
            case 59 -> beaconArea(player, 12, 360, 1);
            case 60 -> damageArea(player, 9, 24);
            case 61 -> meteorRing(level, player, 8, 7, 2);
            case 62 -> { freezeArea(player, 11, 400, 8); effectArea(player, 11, class_1294.field_5919, 140, 0, false); }
            case 63 -> plague(player, 11, 300, 2);
            case 64 -> { lightning(level, forward(player, 8)); launch(player, 2.2, 0.45); damageArea(player, 5, 12); }
            case 65 -> summonAttackers(level, player, target, class_1299.field_6137, 6);
            // Spends one field_7520 only when some remains, using the same test as repair. The
            // healing and effect apply either way.
            case 66 -> { if (player.field_7520 > 0) player.method_7316(-1); player.method_6025(18); add(player, class_1294.field_5898, 500, 3); }
            case 67 -> { player.method_6025(20); add(player, class_1294.field_5924, 500, 3); add(player, class_1294.field_5907, 240, 3); }
            case 68 -> teleportForward(player, 32);
            case 69 -> { add(player, class_1294.field_5910, 500, 3); add(player, class_1294.field_5924, 500, 2); }
            case 70 -> summonGolems(level, player, 5, 0);
            case 71 -> { level.method_27910(0, 3600, true, true); lightningRain(level, player.method_73189(), 18, 16); }
            case 72 -> fireballs(level, player, 9, 30, 4);
            case 73 -> { freezeArea(player, 14, 600, 10); damageArea(player, 14, 32); }
            case 74 -> { pullArea(player, 15, 2.0, false); shockwave(player, 5, 28, 0.6); }
            case 75 -> summonGolems(level, player, 4, 6);
            case 76 -> { fireballs(level, player, 7, 35, 4); effectArea(player, 10, class_1294.field_5920, 240, 2, false); }
            case 77 -> { stasis(player, 15, 320); beaconArea(player, 15, 320, 2); }
            case 78 -> { player.method_6025(player.method_6063()); add(player, class_1294.field_5898, 800, 4); add(player, class_1294.field_5924, 600, 4); }
            case 79 -> beaconArea(player, 18, 600, 3);
            case 80 -> chainLightning(player, target, 20, 18);
            case 81 -> meteorRing(level, target == null ? player : target, 12, 12, 4);
            case 82 -> { fireRing(level, player.method_24515(), 8); fireballs(level, player, 11, 45, 5); }
            case 83 -> { freezeArea(player, 18, 900, 12); damageArea(player, 18, 48); }
            case 84 -> { pullArea(player, 20, 3.0, false); damageArea(player, 7, 45); }
            case 85 -> summonGolems(level, player, 10, 0);
            case 86 -> { level.method_29199(1000L); healArea(player, 20, 30); fireRing(level, player.method_24515(), 9); }
            // A negative distance moves the player 18 blocks opposite to where they look.
            case 87 -> { player.method_6025(player.method_6063()); teleportForward(player, -18); add(player, class_1294.field_5907, 600, 4); }
            case 88 -> elementalCrown(level, player);
            case 89 -> { pullArea(player, 24, 3.5, false); shockwave(player, 8, 60, 2.0); }
            case 90 -> { level.method_27910(0, 6000, true, true); lightningRain(level, player.method_73189(), 24, 22); fireballs(level, player, 13, 55, 5); damageArea(player, 20, 55); }
            case 91 -> { player.method_6025(player.method_6063()); player.method_7344().method_7585(20, 1.0F); summonGolems(level, player, 6, 6); beaconArea(player, 20, 900, 4); }
            case 92 -> { launch(player, 3.0, 1.2); add(player, class_1294.field_5904, 900, 5); add(player, class_1294.field_5910, 900, 5); add(player, class_1294.field_5907, 900, 5); }
            // Small horizontal force with a vertical value of -1.0, so the push mostly drives
            // entities downward.
            case 93 -> { stasis(player, 28, 600); pushArea(player, 28, 0.1, -1.0, false); }
            case 94 -> { pullArea(player, 30, 4.5, false); chainLightning(player, target, 30, 24); damageArea(player, 9, 70); }
            case 95 -> { lightningRain(level, player.method_73189(), 30, 25); meteorRing(level, player, 18, 16, 6); }
            case 96 -> { iceWall(level, player, 13, 7); healArea(player, 25, 40); summonGolems(level, player, 8, 4); }
            case 97 -> { meteorRing(level, player, 20, 20, 7); shockwave(player, 22, 90, 3.0); }
            case 98 -> { summonGolems(level, player, 14, 8); elementalCrown(level, player); lightningRain(level, player.method_73189(), 20, 18); }
            case 99 -> absoluteDorvefen(level, player, target);
            // An unknown index skips all follow-ups, so no cooldown, XP or particles are applied.
            default -> { return false; }
        }

        // At max mastery, shockwave damage is 4 + index * 0.08, so 11.92 at index 99. Because
        // ACTIVE_STACK is still set, this value is also scaled by powerMultiplier.
        if (SwordMastery.level(sword) >= SwordMastery.MAX_LEVEL) {
            player.method_6025(4);
            add(player, class_1294.field_5898, 120, 1);
            shockwave(player, 4.5, 4 + index * 0.08F, 0.45);
        }
        // These follow-ups run after the ability, so protectOwnerFromOwnFire applies its
        // method_5646 call and field_5918 effect once the fire is already placed or launched.
        applySpecializationBonus(player, sword);
        protectOwnerFromOwnFire(player, index);
        playAbilitySound(level, player, index);
        // The ring radius grows with the index, from 1.7 at index 0 to 2.8 at index 99.
        runeCircle(level, player, SwordRarity.of(index).color(), 1.7 + index / 90.0);
        if (index >= 60) {
            level.method_65096(class_9381.method_58256(class_2398.field_17909, SwordRarity.of(index).color()), player.method_23317(), player.method_23320(), player.method_23321(), 1, 0, 0, 0, 0);
            level.method_8396(null, player.method_24515(), class_3417.field_61980, class_3419.field_15248, 0.65F, 0.9F + index / 400.0F);
        }
        if (index == 99) {
            level.method_8396(null, player.method_24515(), class_3417.field_14837.comp_349(), class_3419.field_15253, 0.8F, 1F);
        }
        // Index 99 grants 14 XP. cooldownTicks is computed after addXp, so it reads the stack as
        // addXp left it.
        SwordMastery.addXp(sword, 8 + index / 15, player);
        int cooldown = cooldownTicks(index, sword);
        player.method_7357().method_62835(sword, cooldown);
        // The charge is 1 + index / 25, which is 1 at index 0 and 4 at index 99.
        sword.method_7970(1 + index / 25, player, class_1304.field_6173);
        // Max mastery overrides the tier-based particle choice. The count is 28 + index / 2 + 3
        // per mastery level, read after this use's XP was added.
        particles(level, SwordMastery.level(sword) >= SwordMastery.MAX_LEVEL ? class_2398.field_11207 : index < 30 ? class_2398.field_11215 : index < 70 ? class_2398.field_29644 : class_2398.field_11214, player.method_73189().method_1031(0, 1, 0), 28 + index / 2 + SwordMastery.level(sword) * 3, 1.2);
        // Removal comes last because the follow-up helpers above still need the stored sword and
        // player.
        ACTIVE_STACK.remove();
        ACTIVE_PLAYER.remove();
        return true;
    }

    /**
     * Returns false only to cancel a player's own fireball hit. Every other path returns true, so
     * the on-hit effects never change the damage itself.
     */
    private static boolean onDamage(class_1309 target, class_1282 source, float amount) {
        // The owner's own fireballs never hurt them
        if ((target instanceof class_3222 player) && source.method_5526() instanceof class_1674 && source.method_5529() == player) {
            player.method_5646();
            return false;
        }
        // On-hit effects need a living attacker holding a Dorvefen sword in method_6047. Anything
        // else passes through unchanged.
        if (!(source.method_5529() instanceof class_1309 attacker)) return true;
        class_1799 held = attacker.method_6047();
        if (!(held.method_7909() instanceof DorvefenSwordItem item)) return true;
        int index = item.definition().index();
        // The trail is drawn only when the target's method_73183 is a class_3218.
        if (target.method_73183() instanceof class_3218 level) bladeTrail(level, attacker, target, SwordRarity.of(index));
        // Effect length grows with the index: 50 ticks at index 0 and 248 at index 99.
        int duration = 50 + index * 2;

        // Only player attackers gain hit XP: 2 + index / 35, which is 4 at index 99.
        if (attacker instanceof class_3222 player) SwordMastery.addXp(held, 2 + index / 35, player);

        // Eight on-hit effects repeat across indices. For example, index 13 gives 13 % 8 = 5, so
        // the attacker gets method_6025 with 0.5 + 13 / 40 = 0.825. Case 2 caps method_32317 at
        // 700, and case 6 does nothing.
        switch (index % 8) {
            case 0 -> target.method_6092(new class_1293(class_1294.field_5912, duration));
            case 1 -> target.method_5639(1.5F + index / 30F);
            case 2 -> target.method_32317(Math.min(700, target.method_32312() + duration));
            case 3 -> target.method_6092(new class_1293(class_1294.field_5899, duration, index / 35));
            case 4 -> target.method_6092(new class_1293(class_1294.field_5911, duration, index / 40));
            case 5 -> attacker.method_6025(0.5F + index / 40F);
            case 6 -> { }
            // Uses only the attacker's horizontal look components at half strength, plus a fixed
            // 0.15 upward.
            case 7 -> target.method_5762(attacker.method_5720().field_1352 * 0.5, 0.15, attacker.method_5720().field_1350 * 0.5);
            default -> { }
        }
        return true;
    }

    /**
     * Only kills credited to a player holding a Dorvefen sword give XP: 18 + index / 4, which is 42
     * at index 99.
     */
    private static void onDeath(class_1309 entity, class_1282 source) {
        if (source.method_5529() instanceof class_3222 player) {
            class_1799 held = player.method_6047();
            if (held.method_7909() instanceof DorvefenSwordItem swordItem) SwordMastery.addXp(held, 18 + swordItem.definition().index() / 4, player);
        }
    }

    /**
     * The radius is enlarged by scaledRadius. The center itself and entities failing method_5805
     * are excluded. allies selects class_1657 and class_1439 instances, while false selects every
     * other living entity. freezeArea adds to the returned list.
     */
    private static List<class_1309> nearby(class_1309 center, double radius, boolean allies) {
        radius = scaledRadius(radius);
        return center.method_73183().method_8390(class_1309.class, center.method_5829().method_1014(radius), entity -> entity != center && entity.method_5805() && (allies ? (entity instanceof class_1657 || entity instanceof class_1439) : !(entity instanceof class_1657) && !(entity instanceof class_1439)));
    }

    /**
     * Searches the player's box swept along the look vector and grown by 3. It keeps entities
     * whose normalized offset from the player has a dot product with look above 0.91, then returns
     * the one with the smallest method_5858, or null when none qualify.
     */
    private static class_1309 target(class_3222 player, double distance) {
        class_243 look = player.method_5720();
        return player.method_51469().method_8390(class_1309.class, player.method_5829().method_18804(look.method_1021(distance)).method_1014(3), entity -> entity != player && entity.method_5805()).stream()
                .filter(entity -> entity.method_33571().method_1020(player.method_33571()).method_1029().method_1026(look) > 0.91)
                .min(Comparator.comparingDouble(player::method_5858)).orElse(null);
    }

    private static void add(class_1309 entity, class_6880<class_1291> effect, int ticks, int amplifier) {
        entity.method_6092(new class_1293(effect, ticks, amplifier));
    }

    /**
     * Null-tolerant form of add, used for the aimed target, which may be missing.
     */
    private static void affect(class_1309 entity, class_6880<class_1291> effect, int ticks, int amplifier) {
        if (entity != null) add(entity, effect, ticks, amplifier);
    }

    private static void effectArea(class_1309 center, double radius, class_6880<class_1291> effect, int ticks, int amplifier, boolean allies) {
        nearby(center, radius, allies).forEach(entity -> add(entity, effect, ticks, amplifier));
    }

    /**
     * Both the radius and the damage are scaled by mastery. Each hit uses a method_48802 source
     * built from the player.
     */
    private static void damageArea(class_3222 player, double radius, float damage) {
        class_3218 level = player.method_51469();
        nearby(player, radius, false).forEach(entity -> entity.method_64397(level, player.method_48923().method_48802(player), scaledDamage(damage)));
    }

    /**
     * Damage is applied before the push, with a fixed vertical value of 0.3, and both use the same
     * radius.
     */
    private static void shockwave(class_3222 player, double radius, float damage, double force) {
        damageArea(player, radius, damage);
        pushArea(player, radius, force, 0.3, false);
    }

    /**
     * The direction runs from center to entity and only x and z follow it; vertical is passed
     * unchanged. Entities within 0.1 blocks (squared length 0.01) are skipped to avoid normalizing
     * a near-zero vector. pull reverses the direction, but every caller passes false.
     */
    private static void pushArea(class_1309 center, double radius, double force, double vertical, boolean pull) {
        nearby(center, radius, false).forEach(entity -> {
            class_243 delta = entity.method_73189().method_1020(center.method_73189());
            if (delta.method_1027() > 0.01) {
                class_243 motion = delta.method_1029().method_1021(pull ? -force : force);
                entity.method_5762(motion.field_1352, vertical, motion.field_1350);
            }
        });
    }

    /**
     * Unlike nearby, this takes any class_1297 entity and uses the raw radius, with no mastery
     * bonus. class_1657 entities are excluded unless includePlayers is set, and every caller
     * passes false. It adds force toward the player to the current velocity and skips entities
     * within a squared distance of 0.1.
     */
    private static void pullArea(class_3222 player, double radius, double force, boolean includePlayers) {
        for (class_1297 entity : player.method_51469().method_8333(player, player.method_5829().method_1014(radius), e -> includePlayers || !(e instanceof class_1657))) {
            class_243 delta = player.method_73189().method_1020(entity.method_73189());
            if (delta.method_1027() > 0.1) entity.method_18799(entity.method_18798().method_1019(delta.method_1029().method_1021(force)));
        }
    }

    /**
     * When called on the caster, the caster is left out. When called on a target, that target is
     * frozen along with the entities around it.
     */
    private static void freezeArea(class_1309 center, double radius, int ticks, int amplifier) {
        List<class_1309> frozen = nearby(center, radius, false);
        // nearby leaves out the centre, so an aimed target there is added to its neighbours.
        if (center != ACTIVE_PLAYER.get()) frozen.add(center);
        for (class_1309 entity : frozen) {
            // method_32317 is capped at 1000. For example, 950 plus 300 ticks is stored as 1000.
            entity.method_32317(Math.min(1000, entity.method_32312() + ticks));
            add(entity, class_1294.field_5909, ticks, amplifier);
        }
    }

    /**
     * Does nothing without a target. Otherwise it caps method_32317 at 900, adds field_5909 at
     * amplifier 4, and deals mastery-scaled damage from a method_48836 source.
     */
    private static void frostTarget(class_3222 player, class_1309 target, float damage, int ticks) {
        if (target == null) return;
        target.method_32317(Math.min(900, target.method_32312() + ticks));
        add(target, class_1294.field_5909, ticks, 4);
        target.method_64397(player.method_51469(), player.method_48923().method_48836(), scaledDamage(damage));
    }

    /**
     * Gathers living entities within an 18-block box around the first target, or around the player
     * if there is none. Allies are included. It sorts them by distance to that point and strikes
     * at most limit of them; for example, limit 5 with 3 found strikes 3.
     */
    private static void chainLightning(class_3222 player, class_1309 first, int limit, float damage) {
        class_3218 level = player.method_51469();
        class_243 center = first == null ? player.method_73189() : first.method_73189();
        List<class_1309> targets = level.method_8390(class_1309.class, new class_238(center, center).method_1014(18), e -> e != player && e.method_5805());
        targets.sort(Comparator.comparingDouble(e -> e.method_5707(center)));
        for (int i = 0; i < Math.min(limit, targets.size()); i++) {
            class_1309 entity = targets.get(i);
            lightning(level, entity.method_73189());
            entity.method_64397(level, player.method_48923().method_48809(), scaledDamage(damage));
        }
    }

    /**
     * method_5883 may return null, in which case no bolt is placed.
     */
    private static void lightning(class_3218 level, class_243 position) {
        class_1297 bolt = class_1299.field_6112.method_5883(level, class_3730.field_16461);
        if (bolt != null) {
            bolt.method_33574(position);
            level.method_8649(bolt);
        }
    }

    /**
     * Bolts sit on evenly spaced bearings (count 7 gives about 51.4 degrees apart) at the center's
     * height. Each is 2 + radius * method_43058 from the center.
     */
    private static void lightningRain(class_3218 level, class_243 center, int count, int radius) {
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2 * i / count;
            double distance = 2 + level.field_9229.method_43058() * radius;
            lightning(level, center.method_1031(Math.cos(angle) * distance, 0, Math.sin(angle) * distance));
        }
    }

    /**
     * Each fireball gets the player as owner, a velocity of 1.5 times its direction, and a start
     * point one direction-length in front of method_33571.
     */
    private static void fireballs(class_3218 level, class_3222 player, int count, double spreadDegrees, int power) {
        for (int i = 0; i < count; i++) {
            // Offsets are centred on the look direction. For example, count 3 with spread 12 gives
            // -4, 0 and 4 degrees, and count 9 with spread 30 gives steps of about 3.33 degrees,
            // up to ±13.33.
            double offset = count == 1 ? 0 : (i - (count - 1) / 2.0) * spreadDegrees / count;
            class_243 direction = player.method_5720().method_1024((float) Math.toRadians(offset));
            class_1674 fireball = new class_1674(level, player, direction.method_1021(1.5), power);
            fireball.method_33574(player.method_33571().method_1019(direction));
            level.method_8649(fireball);
        }
    }

    /**
     * Places count fireballs evenly on a circle around center, 14 to 17 blocks up (14 + i % 4),
     * each with velocity (0, -1.5, 0). The owner is ACTIVE_PLAYER, falling back to center only
     * when no activation is in progress.
     */
    private static void meteorRing(class_3218 level, class_1309 center, int count, int radius, int power) {
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2 * i / count;
            class_243 target = center.method_73189().method_1031(Math.cos(angle) * radius, 0, Math.sin(angle) * radius);
            class_1674 fireball = new class_1674(level, ACTIVE_PLAYER.get() == null ? center : ACTIVE_PLAYER.get(), new class_243(0, -1.5, 0), power);
            fireball.method_33574(target.method_1031(0, 14 + i % 4, 0));
            level.method_8649(fireball);
        }
    }

    /**
     * The summoner bonus is added only to counts that are already positive. For example, (1, 0)
     * with a bonus of 4 becomes 5 iron and 0 snow.
     */
    private static void summonGolems(class_3218 level, class_3222 player, int iron, int snow) {
        int bonus = summonerBonus();
        if (iron > 0) iron += bonus;
        if (snow > 0) snow += bonus;
        for (int i = 0; i < iron; i++) {
            class_1308 mob = class_1299.field_6147.method_5883(level, class_3730.field_16467);
            if (mob instanceof class_1439 golem) {
                golem.method_6499(true);
                // Iron and snow mobs share one ring: iron takes slots 0 to iron-1 and snow
                // continues from iron. A spawned mob that is not a class_1439 is skipped and
                // leaves its slot empty.
                placeSummon(level, player, golem, i, iron + snow);
            }
        }
        for (int i = 0; i < snow; i++) {
            class_1308 mob = class_1299.field_6047.method_5883(level, class_3730.field_16467);
            if (mob != null) placeSummon(level, player, mob, iron + i, iron + snow);
        }
    }

    /**
     * Calls method_6170 with the player and method_5980 with the target when there is one, then
     * places the wolf alone at angle 0.
     */
    private static void summonWolf(class_3218 level, class_3222 player, class_1309 target) {
        class_1308 mob = class_1299.field_6055.method_5883(level, class_3730.field_16467);
        if (mob instanceof class_1493 wolf) {
            wolf.method_6170(player);
            if (target != null) wolf.method_5980(target);
            placeSummon(level, player, wolf, 0, 1);
        }
    }

    /**
     * The bonus raises the count before spawning, so the ring spacing accounts for the extra mobs.
     * Mobs that fail to spawn leave gaps.
     */
    private static void summonAttackers(class_3218 level, class_3222 player, class_1309 target, class_1299<? extends class_1308> type, int count) {
        count += summonerBonus();
        for (int i = 0; i < count; i++) {
            class_1308 mob = type.method_5883(level, class_3730.field_16467);
            if (mob != null) {
                if (target != null) mob.method_5980(target);
                placeSummon(level, player, mob, i, count);
            }
        }
    }

    /**
     * Places the mob on a 3-block circle around the player at angle 2π·index/total. Math.max
     * guards against a total of 0.
     */
    private static void placeSummon(class_3218 level, class_3222 player, class_1308 mob, int index, int total) {
        double angle = Math.PI * 2 * index / Math.max(1, total);
        mob.method_33574(player.method_73189().method_1031(Math.cos(angle) * 3, 0, Math.sin(angle) * 3));
        level.method_8649(mob);
    }

    /**
     * Heals the caster and every ally found by nearby by the same amount. The particle spread uses
     * the unscaled radius divided by 3.
     */
    private static void healArea(class_3222 player, double radius, float amount) {
        player.method_6025(amount);
        nearby(player, radius, true).forEach(entity -> entity.method_6025(amount));
        particles(player.method_51469(), class_2398.field_11201, player.method_73189().method_1031(0, 1, 0), 36, radius / 3);
    }

    /**
     * Calls method_6012 before healing, on the caster first and then on each ally.
     */
    private static void cleanseArea(class_3222 player, double radius, float heal) {
        player.method_6012();
        player.method_6025(heal);
        for (class_1309 ally : nearby(player, radius, true)) {
            ally.method_6012();
            ally.method_6025(heal);
        }
    }

    /**
     * The caster receives field_5924 in addition to the three effects that allies get.
     */
    private static void beaconArea(class_3222 player, double radius, int duration, int amplifier) {
        add(player, class_1294.field_5904, duration, amplifier);
        add(player, class_1294.field_5910, duration, amplifier);
        add(player, class_1294.field_5907, duration, amplifier);
        add(player, class_1294.field_5924, duration, amplifier);
        for (class_1309 ally : nearby(player, radius, true)) {
            add(ally, class_1294.field_5904, duration, amplifier);
            add(ally, class_1294.field_5910, duration, amplifier);
            add(ally, class_1294.field_5907, duration, amplifier);
        }
    }

    /**
     * Applies field_5909, field_5901 and field_5913 at very high amplifiers (20, 10 and 128) and
     * zeroes each entity's velocity.
     */
    private static void stasis(class_3222 player, double radius, int duration) {
        for (class_1309 entity : nearby(player, radius, false)) {
            add(entity, class_1294.field_5909, duration, 20);
            add(entity, class_1294.field_5901, duration, 10);
            add(entity, class_1294.field_5913, duration, 128);
            entity.method_18799(class_243.field_1353);
        }
    }

    /**
     * Applies three effects with the same duration and amplifier over one shared radius.
     */
    private static void plague(class_3222 player, double radius, int duration, int amplifier) {
        effectArea(player, radius, class_1294.field_5899, duration, amplifier, false);
        effectArea(player, radius, class_1294.field_5920, duration, amplifier, false);
        effectArea(player, radius, class_1294.field_5911, duration, amplifier, false);
    }

    /**
     * Samples points every 2 blocks from 2 up to length, so length 12 gives 6 points. Each point's
     * box reaches 1.8 blocks, so neighbouring boxes overlap and one entity can be caught at more
     * than one point. Damage is mastery-scaled, while the box size is not.
     */
    private static void lineBlast(class_3222 player, int length, float damage, double launch) {
        class_3218 level = player.method_51469();
        class_243 look = player.method_5720();
        for (int step = 2; step <= length; step += 2) {
            class_243 point = player.method_73189().method_1019(look.method_1021(step));
            for (class_1309 entity : level.method_8390(class_1309.class, new class_238(point, point).method_1014(1.8), e -> e != player && e.method_5805())) {
                entity.method_64397(level, player.method_48923().method_48802(player), scaledDamage(damage));
                entity.method_5762(look.field_1352 * launch, 0.35, look.field_1350 * launch);
            }
            particles(level, class_2398.field_11227, point.method_1031(0, 1, 0), 3, 0.4);
        }
    }

    /**
     * Keeps cells whose distance from the centre is within 0.65 of radius. For radius 2, (2,0) at
     * 2.0, (1,1) at 1.41 and (2,1) at 2.24 qualify, but (0,0) does not. Fire is placed only on
     * method_26215 cells above a method_26234 block.
     */
    private static void fireRing(class_3218 level, class_2338 center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (Math.abs(Math.sqrt(x * x + z * z) - radius) > 0.65) continue;
                class_2338 pos = center.method_10069(x, 0, z);
                if (level.method_8320(pos).method_26215() && level.method_8320(pos.method_10074()).method_26234(level, pos.method_10074())) level.method_8501(pos, class_2246.field_10036.method_9564());
            }
        }
    }

    /**
     * side is the horizontal perpendicular of look, and the wall is centred 4 blocks along look,
     * including its pitch.
     */
    private static void iceWall(class_3218 level, class_3222 player, int width, int height) {
        class_243 look = player.method_5720();
        class_243 side = new class_243(-look.field_1350, 0, look.field_1352).method_1029();
        class_243 origin = player.method_73189().method_1019(look.method_1021(4));
        // Integer division makes width 7 span columns -3 to 3, and an even width 8 span -4 to 4 (9
        // columns). Only method_26215 cells are filled.
        for (int x = -width / 2; x <= width / 2; x++) {
            for (int y = 0; y < height; y++) {
                class_2338 pos = class_2338.method_49638(origin.method_1019(side.method_1021(x)).method_1031(0, y, 0));
                if (level.method_8320(pos).method_26215()) level.method_8501(pos, class_2246.field_10225.method_9564());
            }
        }
    }

    /**
     * Scans from 2 below to 3 above the centre within ±radius horizontally (9×6×9 positions for
     * radius 4) and replaces field_10036 and field_22089 blocks with field_10124.
     */
    private static void extinguish(class_3218 level, class_2338 center, int radius) {
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-radius, -2, -radius), center.method_10069(radius, 3, radius))) {
            if (level.method_8320(pos).method_27852(class_2246.field_10036) || level.method_8320(pos).method_27852(class_2246.field_22089)) level.method_8501(pos, class_2246.field_10124.method_9564());
        }
    }

    /**
     * Calls method_7720 with a fresh field_8324 stack at every position from one below to one
     * above the centre. Radius 4 gives 243 positions.
     */
    private static void grow(class_3218 level, class_2338 center, int radius) {
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-radius, -1, -radius), center.method_10069(radius, 1, radius))) class_1752.method_7720(new class_1799(class_1802.field_8324), level, pos);
    }

    /**
     * Needs at least one field_7520 and method_7986 to be true. It spends one field_7520 and
     * lowers method_7919 by amount, not below 0; for example, 10 with amount 28 becomes 0.
     */
    private static void repair(class_3222 player, class_1799 stack, int amount) {
        if (player.field_7520 <= 0 || !stack.method_7986()) return;
        player.method_7316(-1);
        stack.method_7974(Math.max(0, stack.method_7919() - amount));
    }

    private static class_243 forward(class_3222 player, double distance) {
        return player.method_73189().method_1019(player.method_5720().method_1021(distance));
    }

    /**
     * No collision or destination check is made, so the player is moved straight to the computed
     * point.
     */
    private static void teleportForward(class_3222 player, double distance) {
        class_243 destination = forward(player, distance);
        player.method_5859(destination.field_1352, destination.field_1351, destination.field_1350);
    }

    /**
     * Puts the player 2 blocks opposite the target's look vector, or 12 blocks forward when there
     * is no target.
     */
    private static void teleportBehind(class_3222 player, class_1309 target) {
        if (target == null) {
            teleportForward(player, 12);
            return;
        }
        class_243 behind = target.method_73189().method_1020(target.method_5720().method_1021(2));
        player.method_5859(behind.field_1352, behind.field_1351, behind.field_1350);
    }

    /**
     * The player's position is saved before moving them, so the target lands where the player
     * stood.
     */
    private static void swap(class_3222 player, class_1309 target) {
        if (target == null) return;
        class_243 first = player.method_73189();
        player.method_5859(target.method_23317(), target.method_23318(), target.method_23321());
        target.method_5859(first.field_1352, first.field_1351, first.field_1350);
    }

    /**
     * Overwrites the velocity with method_18800 rather than adding to it, and sets field_6037.
     */
    private static void launch(class_3222 player, double forward, double up) {
        class_243 look = player.method_5720();
        player.method_18800(look.field_1352 * forward, up, look.field_1350 * forward);
        player.field_6037 = true;
    }

    /**
     * Combines fire, freeze, push, lightning and buffs in that order, all centred on the caster.
     */
    private static void elementalCrown(class_3218 level, class_3222 player) {
        fireRing(level, player.method_24515(), 6);
        freezeArea(player, 15, 500, 8);
        pushArea(player, 15, 2.2, 0.8, false);
        lightningRain(level, player.method_73189(), 10, 13);
        beaconArea(player, 12, 600, 4);
    }

    /**
     * stasis runs first, so entities are held before the damage at the end lands. Heal amount
     * equals the caster's method_6063.
     */
    private static void absoluteDorvefen(class_3218 level, class_3222 player, class_1309 target) {
        level.method_27910(0, 6000, true, true);
        stasis(player, 32, 500);
        lightningRain(level, target == null ? player.method_73189() : target.method_73189(), 32, 28);
        meteorRing(level, target == null ? player : target, 24, 22, 7);
        summonGolems(level, player, 16, 8);
        healArea(player, 32, player.method_6063());
        beaconArea(player, 32, 1200, 5);
        damageArea(player, 28, 100);
    }

    /**
     * Uses the same spread on all three axes and a fixed speed of 0.08.
     */
    private static void particles(class_3218 level, class_2394 particle, class_243 center, int count, double spread) {
        level.method_65096(particle, center.field_1352, center.field_1351, center.field_1350, count, spread, spread, spread, 0.08);
    }

    /**
     * Volume rises with index (1.42 at 99). Pitch falls from 1.25 to a floor of 0.70, which is
     * reached at index 99.
     */
    private static void playAbilitySound(class_3218 level, class_3222 player, int index) {
        class_3414 sound = switch (index % 10) {
            case 0 -> class_3417.field_26980;
            case 1 -> class_3417.field_14970;
            case 2 -> class_3417.field_15081;
            case 3 -> class_3417.field_14865;
            case 4 -> class_3417.field_47195;
            case 5 -> class_3417.field_14703;
            case 6 -> class_3417.field_14879;
            case 7 -> class_3417.field_21077;
            case 8 -> class_3417.field_14858;
            default -> class_3417.field_14931;
        };
        level.method_8396(null, player.method_24515(), sound, class_3419.field_15248, 0.8F + index / 160F, 1.25F - Math.min(0.55F, index / 180F));
    }

    /**
     * Draws 32 particles on a circle at foot height + 0.08. The field_11207 particle is used only
     * when the colour equals ABSOLUTE's.
     */
    private static void runeCircle(class_3218 level, class_3222 player, int color, double radius) {
        var particle = color == SwordRarity.ABSOLUTE.color() ? class_2398.field_11207 : class_2398.field_11215;
        for (int step = 0; step < 32; step++) {
            double angle = Math.PI * 2 * step / 32.0;
            level.method_65096(particle, player.method_23317() + Math.cos(angle) * radius, player.method_23318() + 0.08, player.method_23321() + Math.sin(angle) * radius, 1, 0, 0.02, 0, 0);
        }
    }

    /**
     * Seven particles run from half a block in front of the attacker's method_33571 to the
     * target's, with the last one on the target.
     */
    private static void bladeTrail(class_3218 level, class_1309 attacker, class_1309 target, SwordRarity rarity) {
        class_243 start = attacker.method_33571().method_1019(attacker.method_5720().method_1021(0.5));
        class_243 delta = target.method_33571().method_1020(start);
        // A switch expression on the enum with no default, so every SwordRarity constant needs a
        // case here or the code will not compile.
        class_2400 particle = switch (rarity) {
            case COMMON, RARE -> class_2398.field_11227;
            case EPIC -> class_2398.field_11215;
            case LEGENDARY -> class_2398.field_11240;
            case MYTHIC -> class_2398.field_11214;
            case ABSOLUTE -> class_2398.field_11207;
        };
        for (int step = 1; step <= 7; step++) {
            class_243 point = start.method_1019(delta.method_1021(step / 7.0));
            level.method_65096(particle, point.field_1352, point.field_1351, point.field_1350, 1, 0.03, 0.03, 0.03, 0.0);
        }
    }

    /**
     * Adds the mastery radius bonus only during activate. Hooks such as onDamage see the base
     * radius.
     */
    private static double scaledRadius(double radius) {
        class_1799 stack = ACTIVE_STACK.get();
        return stack == null ? radius : radius + SwordMastery.radiusBonus(stack);
    }

    /**
     * Multiplies the damage by powerMultiplier only while a sword is stored.
     */
    private static float scaledDamage(float damage) {
        class_1799 stack = ACTIVE_STACK.get();
        return stack == null ? damage : damage * SwordMastery.powerMultiplier(stack);
    }

    /**
     * Only the SUMMONER specialization gives a bonus, two extra mobs per rank; for example, rank 3
     * adds 6.
     */
    private static int summonerBonus() {
        class_1799 stack = ACTIVE_STACK.get();
        return stack != null && SwordMastery.specialization(stack) == SwordMastery.Specialization.SUMMONER ? SwordMastery.specializationRank(stack) * 2 : 0;
    }

    /**
     * Only SUPPORT does anything here. At rank 1, the caster gets 2 healing and 160 ticks at
     * amplifier 0, and allies within 7 blocks (before mastery scaling) get 1.5 healing and 120
     * ticks.
     */
    private static void applySpecializationBonus(class_3222 player, class_1799 stack) {
        int rank = SwordMastery.specializationRank(stack);
        if (rank <= 0) return;
        if (SwordMastery.specialization(stack) == SwordMastery.Specialization.SUPPORT) {
            player.method_6025(2 * rank);
            add(player, class_1294.field_5898, 100 + rank * 60, rank - 1);
            for (class_1309 ally : nearby(player, 5 + rank * 2, true)) {
                ally.method_6025(1.5F * rank);
                add(ally, class_1294.field_5907, 80 + rank * 40, rank - 1);
            }
        }
    }

    /**
     * Runs only for indices listed by isFireAbility, after the ability has fired.
     */
    private static void protectOwnerFromOwnFire(class_3222 player, int index) {
        if (!isFireAbility(index)) return;
        player.method_5646();
        add(player, class_1294.field_5918, 300, 0);
    }

    /**
     * The indices listed here are the only ones that protectOwnerFromOwnFire acts on. Other
     * indices get no such call.
     */
    private static boolean isFireAbility(int index) {
        return switch (index) {
            case 10, 15, 27, 30, 42, 48, 50, 53, 61, 72, 76, 81, 82, 86, 88, 90, 95, 97, 99 -> true;
            default -> false;
        };
    }
}
