package net.minecraft;

/**
 * Stand-in for Minecraft's SimpleParticleType (class_2400): a particle type that is its own effect.
 */
public final class class_2400 extends class_2396<class_2400> implements class_2394 {
    public class_2400(String name) {
        super(name);
    }
}
