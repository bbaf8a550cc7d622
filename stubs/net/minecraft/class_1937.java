package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's World (class_1937): block states by position (air where unset), the
 * entities in it, a random, and a record of the sounds played and the stacks dropped. A client world
 * is one with method_8608 true; ServerWorld is the server's.
 */
public class class_1937 {
    public final class_5819 field_9229;
    private final boolean client;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private final List<class_1799> dropped = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();

    public class_1937(boolean client, long seed) {
        this.client = client;
        this.field_9229 = new class_5819(seed);
    }

    public boolean method_8608() {
        return client;
    }

    @Nullable
    public MinecraftServer method_8503() {
        // Always null here; in the game a server world returns its server.
        return null;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        // Stores the state with no neighbour updates and always reports success; the game returns
        // false when the state is unchanged.
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public Map<class_2338, class_2680> getBlocks() {
        return Collections.unmodifiableMap(blocks);
    }

    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Ignores except and only records the sound; the game plays it to nearby players other
        // than except.
        sounds.add(new PlayedSound(sound, pos, category, volume, pitch));
    }

    public List<PlayedSound> getPlayedSounds() {
        return Collections.unmodifiableList(sounds);
    }

    public boolean method_8649(class_1297 entity) {
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    public List<class_1297> getEntities() {
        return Collections.unmodifiableList(entities);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : List.copyOf(entities)) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public List<class_1297> method_8333(@Nullable class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, entity -> entity != except && predicate.test(entity));
    }

    /**
     * A stack that found no room in an inventory lands here, as an item on the ground would.
     */
    public void drop(class_1799 stack) {
        dropped.add(stack);
    }

    public List<class_1799> getDropped() {
        return Collections.unmodifiableList(dropped);
    }

    public class_8109 getDamageSources() {
        return damageSources;
    }

    public record PlayedSound(class_3414 sound, class_2338 pos, class_3419 category, float volume, float pitch) {
    }
}
