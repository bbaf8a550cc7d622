/*
 * Holds the client's Russian/English choice in a static flag, read by load from
 * config/dorvefen-language.txt and written back by setEnglish; text picks one of the two strings
 * it is given.
 */
package com.dorvefen;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class DorvefenLanguage {
    private static boolean english;
    private static Path configFile;

    private DorvefenLanguage() {}

    public static void load(Path gameDirectory) {
        configFile = gameDirectory.resolve("config").resolve("dorvefen-language.txt");
        try {
            // Only a file whose trimmed content is exactly "en" selects English; a missing file,
            // any other content or a read error falls back to Russian.
            english = Files.exists(configFile)
                    && Files.readString(configFile, StandardCharsets.UTF_8).trim().equals("en");
        } catch (IOException ignored) {
            english = false;
        }
    }

    public static void setEnglish(boolean value) {
        english = value;
        // Before load has run there is no path, so the choice changes in memory only; write errors
        // are ignored the same way.
        if (configFile == null) return;
        try {
            Files.createDirectories(configFile.getParent());
            Files.writeString(configFile, english ? "en" : "ru", StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
    }

    public static boolean isEnglish() {
        return english;
    }

    public static String text(String russian, String englishText) {
        return english ? englishText : russian;
    }
}
