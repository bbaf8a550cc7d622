package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonParser;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's ServerAdvancementLoader (class_2989): it knows each
 * data/<namespace>/advancement/<path>.json on the class path, read the first time its id is asked
 * for.
 */
public final class class_2989 {
    private final Map<class_2960, class_8779> loaded = new HashMap<>();

    @Nullable
    public class_8779 method_12896(class_2960 id) {
        return loaded.computeIfAbsent(id, class_2989::read);
    }

    @Nullable
    private static class_8779 read(class_2960 id) {
        // Reads only the criteria names, not rewards, parent or display, and only from the class
        // path rather than loaded data packs.
        String path = "data/" + id.getNamespace() + "/advancement/" + id.getPath() + ".json";
        InputStream in = class_2989.class.getClassLoader().getResourceAsStream(path);
        if (in == null) return null;
        try (in) {
            Set<String> criteria = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("criteria").keySet();
            return new class_8779(id, Set.copyOf(criteria));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
