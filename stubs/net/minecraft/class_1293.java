package net.minecraft;

/**
 * Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect for a number of ticks at an
 * amplifier.
 */
public final class class_1293 {
    private final class_6880<class_1291> effect;
    /**
     * The duration never changes here; the game's instance counts it down each tick.
     */
    private final int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> effect, int duration) {
        this(effect, duration, 0);
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> getEffectType() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    @Override
    public String toString() {
        return effect + " x " + amplifier + ", duration: " + duration;
    }
}
