/*
 * Drives right-click abilities of single swords on fresh server worlds and checks the world
 * afterwards. It covers effects on the skeleton, healing, summoned golems and wolves, placed and
 * removed blocks, rain, a teleport and a fireball. It also checks the XP, wear and cooldown a
 * successful use costs and that a client-side use changes nothing. The second test cycles the
 * specialization path with sneak right-clicks and shows the chosen path and its rank changing an
 * ability's reach, its effect on allies and its summon count. Each Scene builds its own world, so
 * cases share no entities or blocks.
 */
package com.dorvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1439;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

class SwordAbilityTest {
    /**
     * A player at 0.5, 64, 0.5 looking along +z, a skeleton 3 blocks ahead, and a sword.
     */
    private record Scene(class_3218 world, class_3222 player, class_1308 skeleton, class_1799 sword) {
        /**
         * index is the 0-based sword index, so 0 is sword_001; masteryLevel becomes XP through
         * SwordMastery.threshold inside ServerSetup.sword.
         */
        static Scene of(int index, int masteryLevel) {
            class_3218 world = ServerSetup.world();
            class_3222 player = ServerSetup.player(world);
            return new Scene(world, player, ServerSetup.mob(world, class_1299.field_6137, 0.5, 3.5), ServerSetup.sword(index, masteryLevel, player));
        }

        Scene use() {
            // A use during the cooldown returns field_5814 instead, so such uses go through
            // ServerSetup.use directly rather than this method.
            assertSame(class_1269.field_52422, ServerSetup.use(player, sword));
            return this;
        }

        <T> List<T> entities(Class<T> type) {
            // Filters the world's entities by class, so summons can be counted and inspected
            // without knowing their ids.
            return world.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
        }

        List<class_2338> blocks(class_2680 state) {
            // States are compared with ==, by identity rather than equals.
            return world.getBlocks().entrySet().stream().filter(entry -> entry.getValue() == state).map(entry -> entry.getKey()).toList();
        }
    }

    @Test
    void rightClickRunsTheSwordsAbilityThenGivesXpCooldownAndWear() {
        // sword_001 makes nearby creatures glow for 8 seconds.
        Scene glow = Scene.of(0, 0).use();
        // 160 ticks is 8 seconds at 20 ticks a second.
        assertEquals(160, glow.skeleton.getStatusEffect(class_1294.field_5912).getDuration());
        // The code's comments: 8 XP and 1 durability at index 0; the cooldown is cooldownTicks.
        assertEquals(8, SwordMastery.xp(glow.sword));
        assertEquals(1, glow.sword.method_7919());
        assertEquals(1, glow.world.getPlayedSounds().size());
        assertFalse(glow.world.getParticles().isEmpty());
        // While cooling down, a second use returns field_5814 and adds neither XP nor wear, as the
        // unchanged values below show.
        assertSame(class_1269.field_5814, ServerSetup.use(glow.player, glow.sword));
        assertEquals(8, SwordMastery.xp(glow.sword));
        assertEquals(1, glow.sword.method_7919());
        // After cooldownTicks - 1 ticks the sword is still cooling, and one more tick ends it, so
        // the cooldown lasts exactly cooldownTicks ticks.
        for (int tick = 1; tick < SwordAbilities.cooldownTicks(0, glow.sword); tick++) glow.player.tick();
        assertTrue(glow.player.method_7357().method_7904(glow.sword));
        glow.player.tick();
        assertFalse(glow.player.method_7357().method_7904(glow.sword));

        Scene heal = Scene.of(1, 0);
        heal.player.setHealth(10.0F);
        // sword_002 heals 3, taking health from 10 to 13.
        assertEquals(13.0F, heal.use().player.getHealth());

        // sword_026 summons a single golem that counts as player-created.
        List<class_1439> golems = Scene.of(25, 0).use().entities(class_1439.class);
        assertEquals(1, golems.size());
        assertTrue(golems.get(0).isPlayerCreated());
        // sword_024's wolf is owned by the wielder and already targets the skeleton 3 blocks
        // ahead.
        Scene wolf = Scene.of(23, 0).use();
        assertSame(wolf.player, wolf.entities(class_1493.class).get(0).getOwner());
        assertSame(wolf.skeleton, wolf.entities(class_1493.class).get(0).getTarget());

        // A fire ring of radius 2 on a floor: (2, 1) is on it, (2, 2) is not (the code's example).
        Scene fire = Scene.of(10, 0);
        // A 7×7 floor at y 63 gives the ring solid ground under every cell it could use at y 64.
        for (class_2338 pos : class_2338.method_10097(new class_2338(-3, 63, -3), new class_2338(3, 63, 3))) fire.world.method_8501(pos, class_2246.field_10225.method_9564());
        // 16 fire blocks make up the whole ring; no other fire is placed.
        assertEquals(16, fire.use().blocks(class_2246.field_10036.method_9564()).size());
        assertSame(class_2246.field_10036, fire.world.method_8320(new class_2338(2, 64, 1)).getBlock());
        assertTrue(fire.world.method_8320(new class_2338(2, 64, 2)).method_26215());
        // The wielder also gets the field_5918 effect from the same use.
        assertTrue(fire.player.hasStatusEffect(class_1294.field_5918));

        // sword_005 puts out fire blocks around the wielder and the burning wielder too.
        Scene extinguisher = Scene.of(4, 0);
        extinguisher.world.method_8501(new class_2338(2, 64, 2), class_2246.field_10036.method_9564());
        extinguisher.world.method_8501(new class_2338(-3, 65, 1), class_2246.field_22089.method_9564());
        extinguisher.player.method_5639(5.0F);
        // Both the fire and the field_22089 block are removed, leaving the world with no blocks at
        // all, and the wielder's burning stops.
        assertTrue(extinguisher.use().world.getBlocks().isEmpty());
        assertEquals(0, extinguisher.player.getFireTicks());

        // sword_046 freezes and slows the aimed skeleton itself, and never the wielder.
        Scene prison = Scene.of(45, 0).use();
        assertEquals(300, prison.skeleton.method_32312());
        assertEquals(7, prison.skeleton.getStatusEffect(class_1294.field_5909).getAmplifier());
        // The wielder's own method_32312 value stays 0 while the skeleton's is 300.
        assertEquals(0, prison.player.method_32312());

        // sword_032's wall: 7 columns (-3 to 3) by 4 rows, 4 blocks ahead.
        List<class_2338> wall = Scene.of(31, 0).use().blocks(class_2246.field_10225.method_9564());
        // 7 × 4 = 28 blocks, all in the plane z = 4 from y 64 to 67.
        assertEquals(28, wall.size());
        assertTrue(wall.stream().allMatch(pos -> pos.getZ() == 4 && Math.abs(pos.getX()) <= 3 && pos.getY() >= 64 && pos.getY() < 68));

        // sword_022 starts rain for 2 minutes.
        class_3218 rain = Scene.of(21, 0).use().world;
        assertTrue(rain.isRaining());
        // 2400 ticks is 2 minutes at 20 ticks a second.
        assertEquals(2400, rain.getRainTime());

        // sword_018 moves the wielder 6 blocks along the +z facing, from z 0.5 to 6.5, keeping x
        // and height.
        assertEquals(new class_243(0.5, 64.0, 6.5), Scene.of(17, 0).use().player.method_73189());

        Scene fireball = Scene.of(15, 0).use();
        List<class_1674> fireballs = fireball.entities(class_1674.class);
        assertEquals(1, fireballs.size());
        assertSame(fireball.player, fireballs.get(0).getOwner());
        // sword_016's fireball is owned by the wielder and has positive z velocity, the way the
        // player faces.
        assertTrue(fireballs.get(0).method_18798().field_1350 > 0);

        // On the client's world the use changes nothing.
        class_1937 clientWorld = new class_1937(true, 0L);
        class_1657 clientPlayer = new class_1657(clientWorld);
        class_1799 sword = new class_1799(DorvefenMod.SWORDS.get(1));
        clientPlayer.setStackInHand(class_1268.MAIN_HAND, sword);
        clientPlayer.setHealth(10.0F);
        assertSame(class_1269.field_5812, sword.method_7909().method_7836(clientWorld, clientPlayer, class_1268.MAIN_HAND));
        assertEquals(10.0F, clientPlayer.getHealth());
        assertFalse(clientPlayer.method_7357().method_7904(sword));
        assertEquals(0, SwordMastery.xp(sword));
    }

    /**
     * Sneaking is cleared afterwards so a later plain use runs the ability rather than cycling the
     * path again.
     */
    private static void sneakUse(Scene scene, int times) {
        scene.player.setSneaking(true);
        for (int time = 0; time < times; time++) ServerSetup.use(scene.player, scene.sword);
        scene.player.setSneaking(false);
    }

    @Test
    void sneakRightClickCyclesThePathFromMasteryThreeAndThePathShapesTheAbility() {
        Scene novice = Scene.of(0, 2);
        // Messages are compared as English text, so the language is set before the sneak use.
        DorvefenLanguage.setEnglish(true);
        sneakUse(novice, 1);
        // Below level 3 the last message sent is the lock notice, the path stays NONE, and the
        // ability does not fire, since the skeleton does not glow.
        assertEquals(new class_1657.Message("Specializations unlock at mastery level 3.", true), novice.player.getMessages().get(novice.player.getMessages().size() - 1));
        assertSame(SwordMastery.Specialization.NONE, SwordMastery.specialization(novice.sword));
        assertNull(novice.skeleton.getStatusEffect(class_1294.field_5912));

        Scene cycling = Scene.of(0, 3);
        int before = cycling.player.getMessages().size();
        sneakUse(cycling, 6);
        // The cycle runs Power, Swiftness, Reach, Guardian, Summoner, then wraps to Power on the
        // sixth use; each shows rank 1 at level 3.
        assertEquals(List.of("Sword path: Power 1/3", "Sword path: Swiftness 1/3", "Sword path: Reach 1/3", "Sword path: Guardian 1/3",
                "Sword path: Summoner 1/3", "Sword path: Power 1/3"),
                cycling.player.getMessages().subList(before, before + 6).stream().map(class_1657.Message::text).toList());
        // Cycling adds no XP: the sword still holds exactly the level-3 threshold.
        assertEquals(SwordMastery.threshold(3), SwordMastery.xp(cycling.sword));

        // REACH (third) widens sword_001's glow to a skeleton 9 blocks away, out of reach otherwise.
        Scene plain = Scene.of(0, 6);
        class_1308 far = ServerSetup.mob(plain.world, class_1299.field_6137, 9.5, 0.5);
        plain.use();
        // With no path chosen the glow does not reach the skeleton at x 9.5.
        assertNull(far.getStatusEffect(class_1294.field_5912));
        Scene reach = Scene.of(0, 6);
        far = ServerSetup.mob(reach.world, class_1299.field_6137, 9.5, 0.5);
        // Three sneak uses land on Reach, the third path in the cycle.
        sneakUse(reach, 3);
        reach.use();
        assertTrue(far.hasStatusEffect(class_1294.field_5912));

        // GUARDIAN (fourth) at rank 2 heals allies 3 and gives them 160 ticks of resistance (the
        // code's example).
        Scene guardian = Scene.of(0, 6);
        class_1439 ally = ServerSetup.mob(guardian.world, class_1299.field_6147, 2.5, 0.5);
        ally.setHealth(50.0F);
        // Level 6 gives rank 2, and four sneak uses pick Guardian; the ally's health then goes
        // from 50 to 53.
        sneakUse(guardian, 4);
        guardian.use();
        assertEquals(53.0F, ally.getHealth());
        assertEquals(160, ally.getStatusEffect(class_1294.field_5907).getDuration());

        // SUMMONER (fifth) at rank 1 adds two to sword_026's one iron golem.
        Scene summoner = Scene.of(25, 3);
        // Five sneak uses pick Summoner; level 3 gives rank 1, so 1 + 2 = 3 golems.
        sneakUse(summoner, 5);
        assertEquals(3, summoner.use().entities(class_1439.class).size());
    }
}
