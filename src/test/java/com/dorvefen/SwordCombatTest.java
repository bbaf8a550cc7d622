/*
 * Checks what the mod's damage and death listeners do when hits land. It covers a sword's per-hit
 * effect on the target or the attacker and XP for a player attacker. It also covers fireball hits
 * on their own owner being cancelled and put out, while another's fireball deals full damage.
 * Further cases cover kill XP, and the level-up messages with the legendary_mastery advancement at
 * level 10. Player hits go through hit, which builds a player damage source from the player's own
 * world.
 */
package com.dorvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Damage lands through method_64397, which runs the mod's ALLOW_DAMAGE and AFTER_DEATH handlers.
 */
class SwordCombatTest {
    private static void hit(class_3222 player, class_1308 target, float amount) {
        // The damage source carries the player, so the listeners can read the sword from the
        // attacker's main hand.
        target.method_64397(player.method_51469(), player.method_51469().getDamageSources().method_48802(player), amount);
    }

    @Test
    void aHitWithASwordAppliesItsEffectAndGivesAPlayerXpButOwnFireballsSpareTheOwner() {
        class_3218 world = ServerSetup.world();
        class_1308 skeleton = ServerSetup.mob(world, class_1299.field_6137, 2.5, 0.5);
        // A skeleton holding the sword also triggers the hit effect, so the effect does not depend
        // on a player attacker.
        skeleton.setStackInHand(class_1268.MAIN_HAND, new class_1799(DorvefenMod.SWORDS.get(0)));
        class_1308 target = ServerSetup.mob(world, class_1299.field_6137, 0.5, 2.5);
        target.method_64397(world, new class_1282("mob", skeleton, skeleton), 1.0F);
        // Index 0 % 8: glowing, 50 ticks at index 0 (the code's example).
        assertEquals(50, target.getStatusEffect(class_1294.field_5912).getDuration());

        // Index 13 % 8: the attacker heals 0.825 (the code's example).
        class_3222 player = ServerSetup.player(world);
        class_1799 sword = new class_1799(DorvefenMod.SWORDS.get(13));
        player.setStackInHand(class_1268.MAIN_HAND, sword);
        player.setHealth(10.0F);
        hit(player, target, 1.0F);
        // Healing 0.825 from 10 gives 10.825; the tolerance absorbs float rounding.
        assertEquals(10.825F, player.getHealth(), 1.0E-4F);
        // A player attacker's sword gains XP from the hit.
        assertTrue(SwordMastery.xp(sword) > 0);

        // Setting the player on fire first shows that the cancelled fireball hit also clears the
        // burn.
        player.method_5639(5.0F);
        class_1674 own = new class_1674(world, player, class_243.field_1353, 1);
        // A fireball owned by the victim itself is refused: the damage call returns false, health
        // is unchanged and fire ticks drop to 0.
        assertFalse(player.method_64397(world, new class_1282("fireball", own, player), 6.0F));
        assertEquals(10.825F, player.getHealth(), 1.0E-4F);
        assertEquals(0, player.getFireTicks());
        class_1674 foreign = new class_1674(world, skeleton, class_243.field_1353, 1);
        // A fireball owned by another entity is not spared: the full 6 lands, taking health from
        // 10.825 to 4.825.
        assertTrue(player.method_64397(world, new class_1282("fireball", foreign, skeleton), 6.0F));
        assertEquals(4.825F, player.getHealth(), 1.0E-4F);
    }

    @Test
    void aKillByAPlayerHoldingASwordGivesKillXp() {
        class_3218 world = ServerSetup.world();
        class_3222 player = ServerSetup.player(world);
        class_1799 sword = new class_1799(DorvefenMod.SWORDS.get(99));
        player.setStackInHand(class_1268.MAIN_HAND, sword);
        class_1308 skeleton = ServerSetup.mob(world, class_1299.field_6137, 0.5, 2.5);
        hit(player, skeleton, 1.0F);
        // The first, non-lethal hit measures the XP one hit gives this sword.
        int perHit = SwordMastery.xp(sword);
        hit(player, skeleton, 100.0F);
        // The 100-point hit kills the skeleton, so the sword gains a second hit's XP plus the kill
        // XP, which is why 2 * perHit is subtracted.
        assertFalse(skeleton.method_5805());
        // 42 at index 99, the code's example, on top of the killing hit's own XP.
        assertEquals(42, SwordMastery.xp(sword) - 2 * perHit);
    }

    @Test
    void xpCrossingALevelSendsMessagesAndLevelTenGrantsTheAdvancement() {
        class_3218 world = ServerSetup.world();
        DorvefenLanguage.setEnglish(true);
        class_3222 player = ServerSetup.player(world);
        class_1799 sword = new class_1799(DorvefenMod.SWORDS.get(99));
        player.setStackInHand(class_1268.MAIN_HAND, sword);
        // One XP short of level 3, so the killing hit's XP crosses the threshold.
        SwordMastery.addXp(sword, SwordMastery.threshold(3) - 1, player);
        int before = player.getMessages().size();
        hit(player, ServerSetup.mob(world, class_1299.field_6137, 0.5, 2.5), 100.0F);
        // Reaching level 3 sends the level message flagged true and a second, unflagged message
        // about the new specialization rank.
        assertEquals(List.of(new class_1657.Message("Sword mastery increased: 3/10", true),
                new class_1657.Message("A new specialization rank is unlocked. Shift + RMB to choose a path.", false)),
                player.getMessages().subList(before, player.getMessages().size()));

        // Tops the sword up to one XP below level 10, whatever it holds now, so the advancement is
        // not yet granted.
        SwordMastery.addXp(sword, SwordMastery.threshold(10) - 1 - SwordMastery.xp(sword), player);
        assertFalse(player.method_14236().isGranted(DorvefenMod.id("legendary_mastery"), "mastery"));
        before = player.getMessages().size();
        hit(player, ServerSetup.mob(world, class_1299.field_6137, 0.5, 2.5), 100.0F);
        // At level 10 only the level message is sent, with no specialization prompt, and the
        // mastery criterion of legendary_mastery is granted.
        assertEquals(List.of(new class_1657.Message("Sword mastery increased: 10/10", true)), player.getMessages().subList(before, player.getMessages().size()));
        assertTrue(player.method_14236().isGranted(DorvefenMod.id("legendary_mastery"), "mastery"));
    }
}
