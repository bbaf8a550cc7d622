package com.dorvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import standin.Host;

/**
 * Run by LaunchTest inside the launcher's class loader, where LivingEntityDamageMixin is woven into
 * class_1309: damage by a mob holding each sword lands on a fresh target.
 */
public final class DamageBonusCheck {
    public static void main(String[] arguments) {
        class_3218 world = Host.world();
        // Index 70 is position 6 of its group of eight: the code gives it 1.15x. Index 71 and no
        // sword deal the damage as it is.
        assertEquals(11.5F, damageTaken(world, new class_1799(DorvefenMod.SWORDS.get(70))), 1.0E-4F);
        assertEquals(10.0F, damageTaken(world, new class_1799(DorvefenMod.SWORDS.get(71))), 1.0E-4F);
        assertEquals(10.0F, damageTaken(world, class_1799.field_8037), 1.0E-4F);
    }

    private static float damageTaken(class_3218 world, class_1799 held) {
        class_1308 attacker = class_1299.field_6137.method_5883(world, class_3730.field_16461);
        attacker.setStackInHand(class_1268.MAIN_HAND, held);
        class_1308 target = class_1299.field_6137.method_5883(world, class_3730.field_16461);
        target.method_64397(world, new class_1282("mob", attacker, attacker), 10.0F);
        return target.method_6063() - target.getHealth();
    }
}
