package net.minecraft;

/**
 * Stand-in for Minecraft's FireballEntity (class_1674): a fireball with its owner, velocity and
 * explosion power. The stand-in has no physics, so it flies nowhere until something moves it.
 */
public class class_1674 extends class_1297 {
    private final class_1309 owner;
    private final int explosionPower;

    public class_1674(class_1937 world, class_1309 owner, class_243 velocity, int explosionPower) {
        super(class_1299.FIREBALL, world);
        this.owner = owner;
        this.explosionPower = explosionPower;
        method_18799(velocity);
    }

    public class_1309 getOwner() {
        return owner;
    }

    public int getExplosionPower() {
        return explosionPower;
    }
}
