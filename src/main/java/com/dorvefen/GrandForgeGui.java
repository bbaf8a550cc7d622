/*
 * Draws the grand forge screen for GrandForgeContainer from flat coloured rectangles rather than a
 * texture. It also adds an Auto button that asks the container to fill the grid.
 */
package com.dorvefen;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;

public final class GrandForgeGui extends GuiContainer {
    public GrandForgeGui(GrandForgeContainer container) {
        super(container);
        // The 204 by 270 size holds the 9x9 grid, the result column and the player's rows, which
        // end at 266.
        this.field_146999_f = 204;
        this.field_147000_g = 270;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The button uses id 0, the only id the container's button handler accepts.
        this.field_146292_n.add(new GuiButton(0, this.field_147003_i + 174, this.field_147009_r + 116, 28, 20, DorvefenLanguage.text("Авто", "Auto")));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0) {
            // The click is sent to the container by its window id with button id 0, where the
            // auto-fill runs.
            this.field_146297_k.field_71442_b.func_78756_a(this.field_147002_h.field_75152_c, 0);
        } else {
            super.func_146284_a(button);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // The darkened background comes first, then the slots and items, and the hovered item's
        // tooltip last so nothing covers it.
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        this.field_146289_q.func_78276_b("DORVEFEN GRAND FORGE 9x9", 8, 6, 0xFFD966);
        this.field_146289_q.func_78276_b("Result", 174, 77, 0x66E8FF);
        this.field_146289_q.func_78276_b("Inventory", 8, 176, 0xE6E6E6);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        int left = this.field_147003_i;
        int top = this.field_147009_r;
        func_73734_a(left, top, left + this.field_146999_f, top + this.field_147000_g, 0xEE151020);
        func_73734_a(left + 4, top + 14, left + 174, top + 180, 0xFF24133A);
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                // Each cell frame starts at 7 + x * 18, one pixel before the slot at 8 + x * 18,
                // so its 16-pixel inner square lines up with the item.
                int sx = left + 7 + x * 18;
                int sy = top + 17 + y * 18;
                func_73734_a(sx, sy, sx + 18, sy + 18, 0xFF6C4A87);
                func_73734_a(sx + 1, sy + 1, sx + 17, sy + 17, 0xFF25192F);
            }
        }
        // The result frame at 178, 89 likewise surrounds the slot at 179, 90.
        func_73734_a(left + 178, top + 89, left + 196, top + 107, 0xFFB8892D);
        func_73734_a(left + 179, top + 90, left + 195, top + 106, 0xFF25192F);
        // This darker panel lies behind the player's inventory rows, which start at 188.
        func_73734_a(left + 4, top + 184, left + 170, top + 266, 0xFF17121E);
    }
}
