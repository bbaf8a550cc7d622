/*
 * Provides the client's shared drawing kit: a palette of ARGB colors, helpers that paint
 * backdrops, panels, cards, section headers, inventory-style slots and two small flags, and two
 * button widgets. Most shapes are built on cutPanel, which layers plain rectangles into a frame
 * with stepped corners. The factory methods create ModernButton instances that differ only in
 * accent color. flag creates a FlagButton that switches DorvefenLanguage when pressed. The HUD
 * renderer and screens call these static helpers directly.
 */
package com.dorvefen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11907;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

@Environment(EnvType.CLIENT)
public final class DorvefenUi {
    /**
     * Colors are ARGB with alpha in the top byte; SURFACE and CARD are slightly translucent.
     */
    public static final int PURPLE = 0xFFB785FF;
    public static final int PURPLE_BRIGHT = 0xFFD2AEFF;
    public static final int CYAN = 0xFF65D9FF;
    public static final int GOLD = 0xFFFFC857;
    public static final int TEXT = 0xFFF2F4F8;
    public static final int MUTED = 0xFF929CAD;
    public static final int SURFACE = 0xF20D1017;
    public static final int CARD = 0xF0181D28;
    public static final int BORDER = 0xFF3A4050;
    public static final int SLOT = 0xFF111720;
    public static final int SLOT_BORDER = 0xFF485163;

    private DorvefenUi() {}

    public static void backdrop(class_332 graphics, int width, int height) {
        graphics.method_25294(0, 0, width, height, 0x7005070B);
    }

    public static void panel(class_332 graphics, int x, int y, int width, int height, class_2561 title, String subtitle) {
        // The first call paints a translucent copy of the same shape, 4 px right and 6 px down, as
        // a shadow; the real panel then covers all of it except along the right and bottom.
        cutPanel(graphics, x + 4, y + 6, width, height, 0x62000000, 0x62000000);
        cutPanel(graphics, x, y, width, height, BORDER, SURFACE);
        // A 2 px purple bar runs just below the top edge, with a fainter 1 px highlight under it
        // that is inset further.
        graphics.method_25294(x + 5, y + 4, x + width - 5, y + 6, PURPLE);
        graphics.method_25294(x + 18, y + 6, x + width - 18, y + 7, 0x66D7B6FF);
        class_310 minecraft = class_310.method_1551();
        graphics.method_27534(minecraft.field_1772, title, x + width / 2, y + 12, TEXT);
        // A null or blank subtitle is skipped, which leaves the space under the title empty.
        if (subtitle != null && !subtitle.isBlank()) {
            graphics.method_25300(minecraft.field_1772, subtitle, x + width / 2, y + 25, MUTED);
        }
    }

    public static void card(class_332 graphics, int x, int y, int width, int height, int accent) {
        cutPanel(graphics, x, y, width, height, 0xFF343B4A, CARD);
        // A 3 px accent stripe sits 4 px in from the left and runs the card's height less 4 px at
        // each end.
        graphics.method_25294(x + 4, y + 4, x + 7, y + height - 4, accent);
    }

    public static void sectionTitle(class_332 graphics, int x, int y, String text, int accent) {
        graphics.method_25294(x, y + 1, x + 3, y + 12, accent);
        graphics.method_51433(class_310.method_1551().field_1772, text, x + 9, y + 2, TEXT, true);
    }

    /**
     * Paints a square slot: a 1 px border that turns bright purple on hover, a dark fill, then a
     * darker line near the top and a lighter line near the bottom for a sunken look.
     */
    public static void slot(class_332 graphics, int x, int y, int size, boolean hover) {
        int border = hover ? PURPLE_BRIGHT : SLOT_BORDER;
        graphics.method_25294(x, y, x + size, y + size, border);
        graphics.method_25294(x + 1, y + 1, x + size - 1, y + size - 1, SLOT);
        graphics.method_25294(x + 2, y + 2, x + size - 2, y + 3, 0xFF080C12);
        graphics.method_25294(x + 2, y + size - 3, x + size - 2, y + size - 2, 0xFF252E3B);
    }

    /**
     * Builds the frame from four rectangles. Two border rectangles overlap as a cross, one inset 5
     * px from the sides and one 5 px from the top and bottom. Two fill rectangles inset 1 px
     * further along the cut edges and 2 px elsewhere. For an 18×14 panel the fill spans x+6..x+12
     * by y+2..y+12 and x+2..x+16 by y+6..y+8, leaving a 2 px rim on straight edges and 1 px on the
     * corner steps.
     */
    public static void cutPanel(class_332 graphics, int x, int y, int width, int height, int border, int fill) {
        int right = x + width;
        int bottom = y + height;
        graphics.method_25294(x + 5, y, right - 5, bottom, border);
        graphics.method_25294(x, y + 5, right, bottom - 5, border);
        graphics.method_25294(x + 6, y + 2, right - 6, bottom - 2, fill);
        graphics.method_25294(x + 2, y + 6, right - 2, bottom - 6, fill);
    }

    /**
     * purple, secondary and accent differ only in the accent color they hand to ModernButton.
     */
    public static ModernButton purple(int x, int y, int width, int height, class_2561 message, Runnable action) {
        return new ModernButton(x, y, width, height, message, action, PURPLE);
    }

    public static ModernButton secondary(int x, int y, int width, int height, class_2561 message, Runnable action) {
        return new ModernButton(x, y, width, height, message, action, 0xFF687386);
    }

    public static ModernButton accent(int x, int y, int width, int height, class_2561 message, Runnable action, int color) {
        return new ModernButton(x, y, width, height, message, action, color);
    }

    public static FlagButton flag(int x, int y, boolean english, Runnable action) {
        return new FlagButton(x, y, english, action);
    }

    /**
     * A fixed 42×18 toggle that shows a flag and a two-letter code; its tooltip names the language
     * in that language.
     */
    @Environment(EnvType.CLIENT)
    public static final class FlagButton extends class_4264 {
        private final boolean targetEnglish;
        private final Runnable action;

        private FlagButton(int x, int y, boolean targetEnglish, Runnable action) {
            super(x, y, 42, 18, class_2561.method_43470(targetEnglish ? "EN" : "RU"));
            this.targetEnglish = targetEnglish;
            this.action = action;
            method_47400(class_7919.method_47407(class_2561.method_43470(targetEnglish ? "English" : "Русский")));
        }

        @Override
        public void method_25306(class_11907 input) {
            // The target language is stored, and persisted through DorvefenLanguage, before the
            // callback runs, so the callback already sees the new language.
            DorvefenLanguage.setEnglish(targetEnglish);
            action.run();
        }

        @Override
        protected void method_75752(class_332 graphics, int mouseX, int mouseY, float partialTick) {
            // The button is highlighted when the current language equals its target; otherwise
            // hovering only lightens the border.
            boolean selected = DorvefenLanguage.isEnglish() == targetEnglish;
            int border = selected ? PURPLE_BRIGHT : method_49606() ? 0xFF8A909B : 0xFF4A4F59;
            int fill = selected ? 0xFF3A294A : 0xFF1C212B;
            DorvefenUi.cutPanel(graphics, method_46426(), method_46427(), field_22758, field_22759, border, fill);
            DorvefenUi.drawFlag(graphics, method_46426() + 4, method_46427() + 4, targetEnglish);
            graphics.method_51433(class_310.method_1551().field_1772, targetEnglish ? "EN" : "RU", method_46426() + 23, method_46427() + 5, TEXT, false);
        }

        @Override
        protected void method_47399(class_6382 output) {
            method_37021(output);
        }
    }

    /**
     * Draws a 16×10 flag at (x, y). For English: a white field, then red stripes for stripe 0, 2
     * and 4, which are 2 px bands at y, y+4 and y+8 clipped to y+10, then a 7×6 blue canton in the
     * top-left. Otherwise: three horizontal bands of 3, 4 and 3 px in white, blue and red.
     */
    public static void drawFlag(class_332 graphics, int x, int y, boolean english) {
        if (english) {
            graphics.method_25294(x, y, x + 16, y + 10, 0xFFFFFFFF);
            for (int stripe = 0; stripe < 5; stripe += 2) {
                graphics.method_25294(x, y + stripe * 2, x + 16, Math.min(y + stripe * 2 + 2, y + 10), 0xFFB22234);
            }
            graphics.method_25294(x, y, x + 7, y + 6, 0xFF3C3B6E);
        } else {
            graphics.method_25294(x, y, x + 16, y + 3, 0xFFFFFFFF);
            graphics.method_25294(x, y + 3, x + 16, y + 7, 0xFF1C57A7);
            graphics.method_25294(x, y + 7, x + 16, y + 10, 0xFFD52B1E);
        }
    }

    @Environment(EnvType.CLIENT)
    public static final class ModernButton extends class_4264 {
        private final Runnable action;
        /**
         * Not final, so setAccent can recolor an existing button without rebuilding it.
         */
        private int accent;

        private ModernButton(int x, int y, int width, int height, class_2561 message, Runnable action, int accent) {
            super(x, y, width, height, message);
            this.action = action;
            this.accent = accent;
        }

        public void setAccent(int accent) { this.accent = accent; }

        @Override
        public void method_25306(class_11907 input) {
            // Presses are ignored while the widget is inactive.
            if (field_22763) action.run();
        }

        @Override
        protected void method_75752(class_332 graphics, int mouseX, int mouseY, float partialTick) {
            // Inactive buttons get a grey accent and grey text; only an active, hovered button
            // gets the brightened border and the lighter fill.
            int activeAccent = field_22763 ? accent : 0xFF4A505B;
            int border = method_25367() && field_22763 ? brighten(activeAccent) : activeAccent;
            int fill = method_25367() && field_22763 ? 0xFF292F3B : 0xFF1C212B;
            DorvefenUi.cutPanel(graphics, method_46426(), method_46427(), field_22758, field_22759, border, fill);
            graphics.method_25294(method_46426() + 4, method_46427() + 4, method_46426() + 7, method_46427() + field_22759 - 4, activeAccent);
            class_310 minecraft = class_310.method_1551();
            int color = field_22763 ? TEXT : 0xFF747B87;
            String label = method_25369().getString();
            // The label gets the width minus 18 px of padding, never below 8, so a 100 px button
            // allows 82 px. A longer label is trimmed to that width less the ellipsis width, then
            // the ellipsis is appended.
            int availableWidth = Math.max(8, field_22758 - 18);
            if (minecraft.field_1772.method_1727(label) > availableWidth) {
                label = minecraft.field_1772.method_27523(label, Math.max(1, availableWidth - minecraft.field_1772.method_1727("…"))) + "…";
            }
            // Text is centered horizontally, and (height − 8) / 2 sets the vertical offset: a 20
            // px button draws the text 6 px below its top.
            graphics.method_25300(minecraft.field_1772, label,
                    method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, color);
        }

        /**
         * Adds 28 to each color channel, capped at 255, and forces full opacity: PURPLE 0xFFB785FF
         * becomes 0xFFD3A1FF.
         */
        private static int brighten(int color) {
            int a = 0xFF000000;
            int r = Math.min(255, ((color >> 16) & 255) + 28);
            int g = Math.min(255, ((color >> 8) & 255) + 28);
            int b = Math.min(255, (color & 255) + 28);
            return a | (r << 16) | (g << 8) | b;
        }

        @Override
        protected void method_47399(class_6382 output) { method_37021(output); }
    }
}
