package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's ServerWorld (class_3218): a world on the server, with weather, time of
 * day and a record of the particles spawned. A tick ticks every entity in it.
 */
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final List<SpawnedParticles> particles = new ArrayList<>();
    private int clearWeatherTime;
    private int rainTime;
    private boolean raining;
    private boolean thundering;
    private long timeOfDay;

    public class_3218(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public int method_65096(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        // Records the particles and returns count, where the game sends them to nearby players and
        // returns how many players it reached; the deltas and speed are dropped.
        particles.add(new SpawnedParticles(particle, new class_243(x, y, z), count));
        return count;
    }

    public List<SpawnedParticles> getParticles() {
        return Collections.unmodifiableList(particles);
    }

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearDuration;
        this.rainTime = rainDuration;
        this.raining = raining;
        this.thundering = thundering;
    }

    public boolean isRaining() {
        return raining;
    }

    public boolean isThundering() {
        return thundering;
    }

    public int getClearWeatherTime() {
        return clearWeatherTime;
    }

    public int getRainTime() {
        return rainTime;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public long getTimeOfDay() {
        return timeOfDay;
    }

    public void tick() {
        timeOfDay++;
        for (class_1297 entity : List.copyOf(getEntities())) entity.tick();
    }

    public record SpawnedParticles(class_2394 particle, class_243 pos, int count) {
    }
}
