package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's DamageSource (class_1282): a kind of damage, the entity that dealt it
 * directly (a fireball, say) and the entity behind it.
 */
public class class_1282 {
    private final String name;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(String name, @Nullable class_1297 source, @Nullable class_1297 attacker) {
        this.name = name;
        this.source = source;
        this.attacker = attacker;
    }

    @Nullable
    public class_1297 method_5526() {
        return source;
    }

    @Nullable
    public class_1297 method_5529() {
        return attacker;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "DamageSource (" + name + ")";
    }
}
