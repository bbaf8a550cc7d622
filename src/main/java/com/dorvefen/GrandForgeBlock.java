/*
 * Block that opens a GrandForgeMenu when used, tied to the clicked level and position through a
 * titled menu factory.
 */
package com.dorvefen;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_747;

public final class GrandForgeBlock extends class_2248 {
    /**
     * One title component reused for every menu this block opens.
     */
    private static final class_2561 TITLE = class_2561.method_43471("container.dorvefen.grand_forge");

    public GrandForgeBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server opens the menu; the client just reports success.
        if (!level.method_8608()) {
            player.method_17355(this.method_17454(state, level, pos));
        }
        // Success is returned on both sides, so the interaction counts as handled even where no
        // menu opens.
        return class_1269.field_5812;
    }

    @Override
    protected class_3908 method_17454(class_2680 state, class_1937 level, class_2338 pos) {
        // Each open builds a fresh GrandForgeMenu for the given container id and inventory, with a
        // context bound to this level and position.
        return new class_747((containerId, inventory, player) -> new GrandForgeMenu(containerId, inventory, class_3914.method_17392(level, pos)), TITLE);
    }
}
