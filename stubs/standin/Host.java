/*
 * Boots one session in a fixed order: a client, each main, client and jei_mod_plugin entrypoint,
 * then a world at seed 0 with a player at 0.5, 64, 0.5 who is also the client's player.
 */
package standin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the game's own start, which the launcher calls once Mixin is in place: it runs the
 * mods' main, client and jei_mod_plugin entrypoints, joins a world (a server world, a server player
 * who is also the client's player, the run directory), runs a tick, renders a frame to
 * screenshots/ and prints what was registered.
 */
public final class Host {
    private static class_310 client;
    private static MinecraftServer server;
    private static class_3218 world;
    private static class_3222 player;
    private static final JeiHost JEI = new JeiHost();

    private Host() {
    }

    public static void start(Path runDirectory, Map<String, List<String>> entrypoints) {
        boot(runDirectory, entrypoints);
        tick();
        Path frame = saveFrame(runDirectory.resolve("screenshots"));
        printSummary(System.out, frame);
    }

    /**
     * The client comes first: the client entrypoints read its run directory.
     */
    public static void boot(Path runDirectory, Map<String, List<String>> entrypoints) {
        client = new class_310(runDirectory.toFile());
        for (ModInitializer initializer : instances(entrypoints, "main", ModInitializer.class)) initializer.onInitialize();
        for (ClientModInitializer initializer : instances(entrypoints, "client", ClientModInitializer.class)) initializer.onInitializeClient();
        for (IModPlugin plugin : instances(entrypoints, "jei_mod_plugin", IModPlugin.class)) JEI.run(plugin);
        joinWorld();
    }

    private static void joinWorld() {
        server = new MinecraftServer();
        world = server.createWorld(0L);
        player = new class_3222(world);
        player.method_33574(new class_243(0.5, 64.0, 0.5));
        world.method_8649(player);
        client.field_1724 = player;
    }

    private static <T> List<T> instances(Map<String, List<String>> entrypoints, String key, Class<T> type) {
        List<T> instances = new ArrayList<>();
        for (String name : entrypoints.getOrDefault(key, List.of())) {
            try {
                // A constructor that throws is reported with its own cause; any other reflective
                // failure is reported with the wrapper.
                instances.add(type.cast(Class.forName(name, true, Host.class.getClassLoader()).getDeclaredConstructor().newInstance()));
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Entrypoint " + name + " failed", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Entrypoint " + name + " could not be made", e);
            }
        }
        return instances;
    }

    /**
     * One tick of the server, then of the client.
     */
    public static void tick() {
        server.tick();
        client.tick();
    }

    public static Path saveFrame(Path directory) {
        class_332 frame = client.render();
        // Unlike vanilla's screenshot name, this one adds milliseconds, so frames saved in the
        // same second get different files instead of a numbered suffix.
        Path file = directory.resolve(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss.SSS")) + ".png");
        frame.save(file);
        return file;
    }

    public static class_310 client() {
        return client;
    }

    public static class_3218 world() {
        return world;
    }

    public static class_3222 player() {
        return player;
    }

    public static JeiHost jei() {
        return JEI;
    }

    public static void printSummary(PrintStream out, Path frame) {
        out.println("blocks: " + modIds(class_7923.field_41175));
        List<String> items = modIds(class_7923.field_41178);
        // Needs at least two mod items, since it reads the first two and the last of the
        // non-minecraft ids.
        out.println("items: " + items.size() + " (" + items.get(0) + ", " + items.get(1) + " ... " + items.get(items.size() - 1) + ")");
        out.println("menus: " + class_7923.field_41187.entries().entrySet().stream()
                .map(entry -> entry.getKey() + (class_3929.hasProvider(entry.getValue()) ? " (screen registered)" : " (no screen)"))
                .collect(Collectors.joining(", ")));
        for (Map.Entry<class_2960, class_1761> group : class_7923.field_44687.entries().entrySet()) {
            List<class_1799> stacks = group.getValue().getDisplayStacks();
            out.println("item group: " + group.getKey() + " \"" + group.getValue().getDisplayName().getString() + "\", "
                    + stacks.size() + " entries, icon " + group.getValue().getIcon().method_7909());
        }
        out.println("key bindings: " + KeyBindingHelper.registered().stream()
                .map(binding -> binding.getTranslationKey() + " (key " + binding.getCode() + ")").collect(Collectors.joining(", ")));
        out.println("HUD elements: " + HudElementRegistry.elements().keySet());
        for (IRecipeCategory<?> category : JEI.categories()) {
            out.println("JEI category: \"" + category.getTitle().getString() + "\" " + category.getWidth() + "x" + category.getHeight()
                    + ", " + JEI.recipes(category.getRecipeType()).size() + " recipes, crafting station " + JEI.catalysts(category.getRecipeType()));
        }
        out.println("JEI info pages: " + JEI.info().size());
        out.println("frame: " + frame);
    }

    private static <T> List<String> modIds(class_2378<T> registry) {
        return registry.entries().keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).map(class_2960::toString).toList();
    }
}
