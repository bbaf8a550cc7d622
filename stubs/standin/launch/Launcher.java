package standin.launch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in for Fabric Loader's launch, what it does between "java" and the game and no more: it
 * reads fabric.mod.json, applies the mod's mixins with the real Mixin library, starts the game (the
 * stand-in host, standin.Host) in a class loader that weaves those mixins in, and can then run one
 * more class's main in that loader, so that a run or a test drives the booted mod with its mixins.
 * <p>
 * Usage: Launcher [--run-dir DIRECTORY] [CLASS_NAME [ARGUMENTS...]]; the run directory is run/ by
 * default.
 */
public final class Launcher {
    private Launcher() {
    }

    /**
     * The mixin configs and the entrypoints (key to class names) of fabric.mod.json.
     */
    public record ModMetadata(List<String> mixins, Map<String, List<String>> entrypoints) {
    }

    public static void main(String[] arguments) throws Throwable {
        int next = 0;
        Path runDirectory = Path.of("run");
        if (arguments.length > 1 && arguments[0].equals("--run-dir")) {
            runDirectory = Path.of(arguments[1]);
            next = 2;
        }
        ModMetadata metadata = readModMetadata();
        IMixinTransformer transformer = bootstrapMixin(metadata.mixins());
        ClassLoader gameClassLoader = new TransformingClassLoader(classPath(), Launcher.class.getClassLoader(), transformer);
        Thread.currentThread().setContextClassLoader(gameClassLoader);

        Class<?> host = Class.forName("standin.Host", true, gameClassLoader);
        invoke(host.getMethod("start", Path.class, Map.class), runDirectory.toAbsolutePath(), metadata.entrypoints());
        if (arguments.length > next) {
            Class<?> mainClass = Class.forName(arguments[next], true, gameClassLoader);
            invoke(mainClass.getMethod("main", String[].class), (Object) Arrays.copyOfRange(arguments, next + 1, arguments.length));
        }
    }

    public static ModMetadata readModMetadata() throws IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("fabric.mod.json is not on the class path");
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            List<String> mixins = new ArrayList<>();
            root.getAsJsonArray("mixins").forEach(config -> mixins.add(config.getAsString()));
            Map<String, List<String>> entrypoints = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> key : root.getAsJsonObject("entrypoints").entrySet()) {
                List<String> classNames = new ArrayList<>();
                key.getValue().getAsJsonArray().forEach(name -> classNames.add(name.getAsString()));
                entrypoints.put(key.getKey(), classNames);
            }
            return new ModMetadata(mixins, entrypoints);
        }
    }

    /**
     * As Fabric Loader does: Mixin starts with this launcher's service, takes the mod's configs, is
     * moved to the INIT and then the DEFAULT phase (gotoPhase is not public, so Fabric Loader calls
     * it reflectively), and hands over its transformer through the factory it offered the service.
     */
    private static IMixinTransformer bootstrapMixin(List<String> configs) throws ReflectiveOperationException {
        MixinBootstrap.init();
        // The launcher plays the client; with no side set, Mixin warns that it cannot tell.
        for (MixinEnvironment.Phase phase : List.of(MixinEnvironment.Phase.PREINIT, MixinEnvironment.Phase.INIT, MixinEnvironment.Phase.DEFAULT)) {
            MixinEnvironment.getEnvironment(phase).setSide(MixinEnvironment.Side.CLIENT);
        }
        for (String config : configs) Mixins.addConfiguration(config);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        return ((LauncherMixinService) MixinService.getService()).transformerFactory().createTransformer();
    }

    static URL[] classPath() {
        return Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator)).map(entry -> {
            try {
                return Path.of(entry).toAbsolutePath().toUri().toURL();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }).toArray(URL[]::new);
    }

    /**
     * Rethrows what the called method threw, so a failure shows its own cause.
     */
    private static void invoke(Method method, Object... arguments) throws Throwable {
        try {
            method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
