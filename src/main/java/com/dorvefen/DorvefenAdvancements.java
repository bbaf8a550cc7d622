/*
 * Awards a single criterion of a mod advancement to a player, resolving the id through
 * DorvefenMod.id.
 */
package com.dorvefen;

import net.minecraft.class_3222;
import net.minecraft.class_8779;

public final class DorvefenAdvancements {
    private DorvefenAdvancements() {
    }

    public static void grant(class_3222 player, String id, String criterion) {
        class_8779 advancement = player.method_51469().method_8503().method_3851().method_12896(DorvefenMod.id(id));
        // Unknown ids yield null and are skipped without error.
        if (advancement != null) {
            player.method_14236().method_12878(advancement, criterion);
        }
    }
}
