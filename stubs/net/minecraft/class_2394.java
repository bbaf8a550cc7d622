package net.minecraft;

/**
 * Stand-in for Minecraft's ParticleEffect (class_2394): a particle that can be spawned.
 */
public interface class_2394 {
}
