package net.minecraft;

import java.util.Random;

/**
 * Stand-in for Minecraft's Random (class_5819): a seeded random source.
 */
public final class class_5819 {
    private final Random random;

    public class_5819(long seed) {
        this.random = new Random(seed);
    }

    public double method_43058() {
        return random.nextDouble();
    }
}
