package net.minecraft;

/**
 * Stand-in for Minecraft's DamageSources (class_8109): the damage sources the mod deals.
 */
public final class class_8109 {
    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282("player", attacker, attacker);
    }

    public class_1282 method_48809() {
        return new class_1282("lightningBolt", null, null);
    }

    public class_1282 method_48831() {
        return new class_1282("magic", null, null);
    }

    public class_1282 method_48836() {
        return new class_1282("freeze", null, null);
    }
}
