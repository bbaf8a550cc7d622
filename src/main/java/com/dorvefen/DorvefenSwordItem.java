/*
 * Defines the item class shared by all 100 generated swords; each instance carries its
 * SwordDefinition and looks up rarity, mastery and ability data by the definition's index. The
 * name is colored by rarity, and the glint and the particle trail depend on index and mastery. On
 * the server, use either cycles the specialization while sneaking or fires the sword's ability.
 * The tooltip lists damage, rarity, mastery progress, path, ability text and crafting route in the
 * current language.
 */
package com.dorvefen;

import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public final class DorvefenSwordItem extends class_1792 {
    private final SwordDefinition definition;

    public DorvefenSwordItem(SwordDefinition definition, class_1792.class_1793 properties) {
        super(properties);
        this.definition = definition;
    }

    public SwordDefinition definition() { return definition; }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Rarity colors carry an alpha byte; masking with 0xFFFFFF keeps only the RGB part for the
        // text style.
        return class_2561.method_43470(SwordDefinition.localizedName(definition.index()))
                .method_54663(SwordRarity.of(definition.index()).color() & 0xFFFFFF);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Swords from index 60 on, and any sword at mastery 7 or higher, get the glint.
        return definition.index() >= 60 || SwordMastery.level(stack) >= 7;
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 level, class_1297 entity, @Nullable class_1304 slot) {
        // Particles appear only while the sword is in the main hand at maximum mastery, and only
        // on ticks where the entity's age is a multiple of 12: three particles 1 block above the
        // entity's position.
        if (slot == class_1304.field_6173 && SwordMastery.level(stack) >= SwordMastery.MAX_LEVEL && entity.field_6012 % 12 == 0) {
            level.method_65096(class_2398.field_11207, entity.method_23317(), entity.method_23318() + 1.0D, entity.method_23321(), 3, 0.35D, 0.55D, 0.35D, 0.01D);
        }
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The client returns success without acting, so every state change happens on the server
        // side.
        if (level.method_8608()) return class_1269.field_5812;
        if (player instanceof class_3222 serverPlayer) {
            // Sneaking cycles the specialization instead of using the ability, and counts as
            // handled.
            if (player.method_5715()) {
                SwordMastery.cycleSpecialization(stack, serverPlayer);
                return class_1269.field_52422;
            }
            if (SwordAbilities.activate(serverPlayer, stack, definition.index())) {
                return class_1269.field_52422;
            }
        }
        // When SwordAbilities.activate returns false, or the player is not a server player, the
        // use passes.
        return class_1269.field_5814;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 flag) {
        // Locale.ROOT keeps the decimal separator a period whatever the system locale: 12.5 prints
        // as 12.5, and 12 prints as 12.0.
        tooltip.accept(class_2561.method_43470(DorvefenLanguage.text("Урон: ", "Damage: ") + String.format(Locale.ROOT, "%.1f", definition.damage()))
                .method_27692(class_124.field_1061));
        SwordRarity rarity = SwordRarity.of(definition.index());
        tooltip.accept(class_2561.method_43470(DorvefenLanguage.text("Редкость: ", "Rarity: ") + rarity.displayName())
                .method_54663(rarity.color() & 0xFFFFFF));
        int level = SwordMastery.level(stack);
        // Below the cap the line shows XP toward the next level, so at level 4 it prints xp
        // against threshold(5); at the cap it prints MAX instead.
        tooltip.accept(class_2561.method_43470(DorvefenLanguage.text("Владение: ", "Mastery: ") + level + "/" + SwordMastery.MAX_LEVEL
                + (level < SwordMastery.MAX_LEVEL ? "  (" + SwordMastery.xp(stack) + "/" + SwordMastery.threshold(level + 1) + " XP)" : "  MAX"))
                .method_27692(class_124.field_1076));
        SwordMastery.Specialization specialization = SwordMastery.specialization(stack);
        // With no specialization the path line shows the unlock hint instead of a rank out of 3.
        tooltip.accept(class_2561.method_43470(DorvefenLanguage.text("Ветвь: ", "Path: ") + specialization.displayName()
                + (specialization == SwordMastery.Specialization.NONE
                ? DorvefenLanguage.text(" (открывается на уровне 3)", " (unlocks at level 3)")
                : " " + SwordMastery.specializationRank(stack) + "/3"))
                .method_27692(class_124.field_1065));
        tooltip.accept(class_2561.method_43470(SwordAbilityCatalog.name(definition.index())).method_27692(class_124.field_1075));
        tooltip.accept(class_2561.method_43470(SwordAbilityCatalog.description(definition.index())).method_27692(class_124.field_1080));
        // The last line depends only on the definition's usesNineByNineForge flag.
        tooltip.accept(class_2561.method_43470(definition.usesNineByNineForge()
                ? DorvefenLanguage.text("Куется на верстаке 9×9", "Crafted at the 9×9 forge")
                : DorvefenLanguage.text("Обычный крафт", "Standard crafting")).method_27692(class_124.field_1063));
    }
}
