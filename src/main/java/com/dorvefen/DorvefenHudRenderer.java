/*
 * Draws two client-side HUD overlays each frame: a status card for a Dorvefen sword held in the
 * main hand, and a small guide badge in the bottom-right corner that names the guide and
 * underlines the flag of the current language. render is the entry point. It may return early
 * before drawing anything. Otherwise it passes the player's inventory to DorvefenGuideData, draws
 * the sword card, then draws the badge. Strings come from DorvefenLanguage and shapes and colors
 * from DorvefenUi, so a language switch changes the strings on the next frame.
 */
package com.dorvefen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class DorvefenHudRenderer {
    private DorvefenHudRenderer() {}

    public static void render(class_332 graphics) {
        class_310 minecraft = class_310.method_1551();
        // Nothing is drawn, and the guide data is not fed, while there is no player, while a
        // screen is open, or while the HUD is hidden.
        if (minecraft.field_1724 == null || minecraft.field_1755 != null || minecraft.field_1690.field_1842) return;
        DorvefenGuideData.observe(minecraft.field_1724.method_31548());
        renderSwordStatus(graphics, minecraft);
        String label = DorvefenLanguage.text("Справочник Dorvefen", "Dorvefen Guide");
        // The badge grows with the label but never drops below 190 px; the extra 82 px leave room
        // for the icon on the left and the two flags on the right. A 100 px label gives max(190,
        // 182) = 190, a 120 px label gives 202.
        int width = Math.max(190, minecraft.field_1772.method_1727(label) + 82);
        int x = graphics.method_51421() - width - 8;
        int y = graphics.method_51443() - 54;
        // A translucent frame 2 px larger on every side goes under the opaque body, then a 3 px
        // purple stripe marks the left edge.
        graphics.method_25294(x - 2, y - 2, x + width + 2, y + 24, 0x65000000);
        graphics.method_25294(x, y, x + width, y + 22, 0xE0181B24);
        graphics.method_25294(x, y, x + 3, y + 22, DorvefenUi.PURPLE);
        DorvefenUi.cutPanel(graphics, x + 9, y + 4, 18, 14, DorvefenUi.PURPLE, 0xFF241B2D);
        graphics.method_25300(minecraft.field_1772, "N", x + 18, y + 7, 0xFFFFFFFF);
        graphics.method_51433(minecraft.field_1772, label, x + 32, y + 7, 0xFFE5E7EB, false);
        // The flags start 42 px in from the badge's right edge: Russian at flags, English 20 px
        // further on, each 16 px wide.
        int flags = x + width - 42;
        DorvefenUi.drawFlag(graphics, flags, y + 6, false);
        DorvefenUi.drawFlag(graphics, flags + 20, y + 6, true);
        // The 2 px underline spans 16 px under whichever flag matches the current language.
        graphics.method_25294(flags + (DorvefenLanguage.isEnglish() ? 20 : 0), y + 17, flags + (DorvefenLanguage.isEnglish() ? 36 : 16), y + 19, DorvefenUi.PURPLE_BRIGHT);
    }

    private static void renderSwordStatus(class_332 graphics, class_310 minecraft) {
        class_1799 stack = minecraft.field_1724.method_6047();
        // The card appears only when the main-hand item is a Dorvefen sword; any other item leaves
        // the status area blank.
        if (!(stack.method_7909() instanceof DorvefenSwordItem sword)) return;
        int index = sword.definition().index();
        SwordRarity rarity = SwordRarity.of(index);
        int mastery = SwordMastery.level(stack);
        // progress is the remaining share of the cooldown, 0 when ready, so it drives both the
        // seconds text and the bar below.
        float progress = minecraft.field_1724.method_7357().method_7905(stack, 0.0F);
        int totalTicks = SwordAbilities.cooldownTicks(index, stack);
        // Remaining seconds round up, so the text reads 1 until the cooldown ends: progress 0.26
        // of 200 ticks is 52 ticks, 2.6 s, shown as 3.
        int seconds = (int) Math.ceil(progress * totalTicks / 20.0F);
        int width = 194;
        int height = 40;
        int x = graphics.method_51421() / 2 - width / 2;
        int y = graphics.method_51443() - 70;
        DorvefenUi.cutPanel(graphics, x, y, width, height, rarity.color(), 0xE5181B24);
        graphics.method_25294(x + 5, y + 5, x + 8, y + height - 5, rarity.color());

        String name = SwordDefinition.localizedName(index);
        graphics.method_51433(minecraft.field_1772, name, x + 13, y + 6, rarity.color(), true);
        String cooldown = progress > 0.0F
                ? DorvefenLanguage.text("Откат: ", "Cooldown: ") + seconds + DorvefenLanguage.text(" с", "s")
                : DorvefenLanguage.text("СПОСОБНОСТЬ ГОТОВА", "ABILITY READY");
        graphics.method_51433(minecraft.field_1772, cooldown, x + width - 9 - minecraft.field_1772.method_1727(cooldown), y + 6,
                progress > 0.0F ? 0xFFC8CDD7 : 0xFF67E480, false);

        int barX = x + 13;
        int barW = width - 22;
        int barY = y + 19;
        graphics.method_25294(barX, barY, barX + barW, barY + 5, 0xFF090C12);
        // The bar fills with the elapsed share: at progress 0.25 the inner 170 px (barW 172 minus
        // the 1 px edges) holds round(170 × 0.75) = 128 px, and it turns green and full when
        // ready.
        float ready = 1.0F - progress;
        graphics.method_25294(barX + 1, barY + 1, barX + 1 + Math.round((barW - 2) * ready), barY + 4,
                progress > 0.0F ? DorvefenUi.PURPLE : 0xFF67E480);

        graphics.method_51433(minecraft.field_1772, DorvefenLanguage.text("Владение ", "Mastery ") + mastery + "/" + SwordMastery.MAX_LEVEL,
                barX, y + 28, 0xFFCFB6F5, false);
        SwordMastery.Specialization specialization = SwordMastery.specialization(stack);
        if (specialization != SwordMastery.Specialization.NONE) {
            // The path rank is right-aligned on the mastery row and drawn only once a
            // specialization is chosen.
            String path = specialization.displayName() + " " + SwordMastery.specializationRank(stack) + "/3";
            graphics.method_51433(minecraft.field_1772, path, barX + barW - minecraft.field_1772.method_1727(path), y + 28, DorvefenUi.GOLD, false);
        }
        // The XP bar starts 73 px into the row, after the mastery text, and runs to the bar's
        // right edge, 172 − 73 = 99 px, filled in proportion to SwordMastery.progress.
        int xpX = barX + 73;
        int xpY = y + 30;
        int xpW = (barX + barW) - xpX;
        graphics.method_25294(xpX, xpY, xpX + xpW, xpY + 3, 0xFF090C12);
        graphics.method_25294(xpX, xpY, xpX + Math.round(xpW * SwordMastery.progress(stack)), xpY + 3, rarity.color());
    }
}
