package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2989;
import net.minecraft.class_3218;

/**
 * Stand-in for Minecraft's MinecraftServer: its worlds and its advancement loader. A tick ticks each
 * world.
 */
public class MinecraftServer {
    private final class_2989 advancementLoader = new class_2989();
    private final List<class_3218> worlds = new ArrayList<>();

    public class_2989 method_3851() {
        return advancementLoader;
    }

    public class_3218 createWorld(long seed) {
        class_3218 world = new class_3218(this, seed);
        worlds.add(world);
        return world;
    }

    public void tick() {
        for (class_3218 world : worlds) world.tick();
    }
}
