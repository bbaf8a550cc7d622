package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for Minecraft's Language (class_2477): the en_us translations of every mod on the class
 * path (each fabric.mod.json names one) and of minecraft, read once from assets/<id>/lang/en_us.json.
 */
public final class class_2477 {
    private static Map<String, String> translations;

    private class_2477() {
    }

    public static synchronized String get(String key) {
        if (translations == null) translations = load();
        return translations.getOrDefault(key, key);
    }

    /**
     * Reads en_us only; the game loads en_us and then the chosen language over it, from resource
     * packs rather than the class path.
     */
    private static Map<String, String> load() {
        ClassLoader loader = class_2477.class.getClassLoader();
        Map<String, String> result = new HashMap<>();
        try {
            read(loader.getResourceAsStream("assets/minecraft/lang/en_us.json"), result);
            Enumeration<URL> mods = loader.getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                try (InputStream in = mods.nextElement().openStream()) {
                    String id = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString();
                    read(loader.getResourceAsStream("assets/" + id + "/lang/en_us.json"), result);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return result;
    }

    private static void read(InputStream in, Map<String, String> result) throws IOException {
        if (in == null) return;
        try (in) {
            JsonObject object = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) result.put(entry.getKey(), entry.getValue().getAsString());
        }
    }
}
