package net.minecraft;

/**
 * Stand-in for Minecraft's Entity (class_1297): a position, a look, a velocity, a box from its type's
 * size, fire and frozen ticks, an age, and whether it is still in its world. Nothing moves it but the
 * calls it gets.
 */
public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean sneaking;
    private boolean removed;
    private int fireTicks;
    private int frozenTicks;
    public int field_6012;
    public boolean field_6037;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_243 method_73189() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public float getEyeHeight() {
        return type.getHeight() * 0.85F;
    }

    public double method_23320() {
        return pos.field_1351 + getEyeHeight();
    }

    public class_243 method_33571() {
        return new class_243(pos.field_1352, method_23320(), pos.field_1350);
    }

    /**
     * The unit vector the entity looks along, from its yaw and pitch in degrees as the game keeps
     * them: yaw 0 looks towards +z, yaw 90 towards -x, pitch 90 straight down.
     */
    public class_243 method_5720() {
        double pitchRadians = Math.toRadians(pitch);
        double yawRadians = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public class_238 method_5829() {
        double half = type.getWidth() / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half,
                pos.field_1352 + half, pos.field_1351 + type.getHeight(), pos.field_1350 + half);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public void method_5762(double x, double y, double z) {
        method_18799(velocity.method_1031(x, y, z));
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
    }

    public void method_5859(double x, double y, double z) {
        method_33574(new class_243(x, y, z));
    }

    public double method_5707(class_243 point) {
        return pos.squaredDistanceTo(point);
    }

    public double method_5858(class_1297 other) {
        return method_5707(other.pos);
    }

    public boolean method_5805() {
        return !removed;
    }

    public void remove() {
        removed = true;
        world.removeEntity(this);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, Math.round(seconds * 20.0F));
    }

    public void method_5646() {
        fireTicks = 0;
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public int method_32312() {
        return frozenTicks;
    }

    public void method_32317(int frozenTicks) {
        this.frozenTicks = frozenTicks;
    }

    public class_8109 method_48923() {
        return world.getDamageSources();
    }

    /**
     * Only living entities take damage in the stand-in.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    /**
     * One game tick: the entity ages and its fire burns down.
     */
    public void tick() {
        field_6012++;
        if (fireTicks > 0) fireTicks--;
    }

    @Override
    public String toString() {
        return type + "@" + pos;
    }
}
