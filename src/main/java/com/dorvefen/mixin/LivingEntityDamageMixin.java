package com.dorvefen.mixin;

import com.dorvefen.DorvefenSwordItem;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1309.class)
abstract class LivingEntityDamageMixin {
    // Swords at position 6 of each group of eight deal extra damage that grows with their index.
    @ModifyVariable(method = "method_64397", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float dorvefen$applySwordDamageBonus(float amount, class_3218 level, class_1282 source) {
        // Damage without a living source entity passes through unchanged.
        if (source.method_5529() instanceof class_1309 attacker) {
            class_1799 held = attacker.method_6047();
            if (held.method_7909() instanceof DorvefenSwordItem sword) {
                int index = sword.definition().index();
                if (index % 8 == 6) {
                    // The float divisor keeps index/700 from rounding down to 0. For example,
                    // index 70 gives 1.05 + 0.1 = 1.15x.
                    return amount * (1.05F + index / 700.0F);
                }
            }
        }
        return amount;
    }
}
