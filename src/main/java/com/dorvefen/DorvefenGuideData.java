/*
 * Tracks which sword indices the player has discovered and marked as favourite, and keeps both
 * sets in a small text file under the game's config folder. load must run first to set the file
 * path and read saved values. observe and toggleFavorite then change the sets and rewrite the
 * whole file. discovered and favorite only query the sets in memory.
 */
package com.dorvefen;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1661;

public final class DorvefenGuideData {
  /**
   * Favourite sword indices, limited to 0–99 when read from disk; toggleFavorite adds whatever
   * index it is given.
   */
  private static final Set<Integer> FAVORITES = new HashSet<>();
  /**
   * Indices the player has seen; load always adds index 0, so the first entry counts as
   * discovered.
   */
  private static final Set<Integer> DISCOVERED = new HashSet<>();
  /**
   * Stays null until load runs, and save does nothing while it is null.
   */
  private static Path file;

  private DorvefenGuideData() {}

  public static void load(Path gameDirectory) {
    file = gameDirectory.resolve("config").resolve("dorvefen-guide-data.txt");
    DISCOVERED.add(0);
    // A missing file leaves only index 0 discovered; a read error is ignored and keeps whatever
    // was parsed so far.
    if (!Files.exists(file)) return;
    try {
      for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
        if (line.startsWith("favorites=")) parse(line.substring("favorites=".length()), FAVORITES);
        if (line.startsWith("discovered=")) parse(line.substring("discovered=".length()), DISCOVERED);
      }
    } catch (IOException ignored) {
    }
  }

  public static void observe(class_1661 inventory) {
    boolean changed = false;
    for (int slot = 0; slot < inventory.method_5439(); slot++) {
      if (inventory.method_5438(slot).method_7909() instanceof DorvefenSwordItem sword) {
        // Holding a sword unlocks every index from 0 up to its own, so a sword at index 12 also
        // marks 0–11 as discovered.
        for (int index = 0; index <= sword.definition().index(); index++) changed |= DISCOVERED.add(index);
      }
    }
    // The file is written only when at least one new index was added.
    if (changed) save();
  }

  public static boolean discovered(int index) {
    return DISCOVERED.contains(index);
  }

  public static boolean favorite(int index) {
    return FAVORITES.contains(index);
  }

  public static void toggleFavorite(int index) {
    // remove returns false when the index was absent, so one call both adds and removes.
    if (!FAVORITES.remove(index)) FAVORITES.add(index);
    save();
  }

  private static void parse(String value, Set<Integer> output) {
    if (value.isBlank()) return;
    for (String part : value.split(",")) {
      try {
        int index = Integer.parseInt(part);
        // Indices outside 0–99 and entries that are not numbers are skipped, so "3,x,150,7" yields
        // {3, 7}.
        if (index >= 0 && index < 100) output.add(index);
      } catch (NumberFormatException ignored) {
      }
    }
  }

  /**
   * Replaces the whole file with two lines, for example "favorites=2,5" and "discovered=0,1,2".
   */
  private static void save() {
    if (file == null) return;
    try {
      Files.createDirectories(file.getParent());
      Files.writeString(
        file,
        "favorites=" + join(FAVORITES) + "\n" +
          "discovered=" + join(DISCOVERED),
        StandardCharsets.UTF_8
      );
    } catch (IOException ignored) {
    }
  }

  private static String join(Set<Integer> values) {
    // Sorting gives the same output for the same set, whatever order the HashSet uses.
    return values.stream().sorted().map(String::valueOf).collect(Collectors.joining(","));
  }
}
