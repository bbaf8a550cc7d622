/*
 * Reads shaped recipe JSON files from the classpath and compares them with the mod's own data. For
 * each of the first 70 sword definitions, the pattern rows, key letters and result id must agree
 * with standardPattern, ingredientAt and the definition's id. The forge recipe must be a 3×3 ring
 * of one item around another, with the forge item as its result. TestHost.boot runs first so the
 * registries and DEFINITIONS are filled before any lookup.
 */
package com.dorvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_7923;

class RecipeDataTest {
    private static JsonObject recipe(String name) throws IOException {
        // Names resolve under /data/dorvefen/recipe/ at the classpath root; a missing file gives a
        // null stream, and building the reader then throws.
        try (InputStream in = RecipeDataTest.class.getResourceAsStream("/data/dorvefen/recipe/" + name + ".json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String id(class_1792 item) {
        // Turns an item into its registry id string in namespace:path form, the form the JSON key
        // and result fields use.
        return class_7923.field_41178.getId(item).toString();
    }

    @Test
    void theRecipeFilesAreTheForgesAndEachStandardSwordsDefinition() throws IOException {
        TestHost.boot();
        // Only definitions 0 to 69 are expected to have standard shaped recipe files.
        for (SwordDefinition definition : DorvefenMod.DEFINITIONS.subList(0, 70)) {
            JsonObject recipe = recipe(definition.id());
            assertEquals("minecraft:crafting_shaped", recipe.get("type").getAsString());
            JsonArray pattern = recipe.getAsJsonArray("pattern");
            JsonObject key = recipe.getAsJsonObject("key");
            String[] expected = definition.standardPattern();
            for (int row = 0; row < 3; row++) {
                assertEquals(expected[row], pattern.get(row).getAsString(), definition.id());
                for (int col = 0; col < 3; col++) {
                    char letter = expected[row].charAt(col);
                    // The 3×3 pattern is the centre of the 9×9 layout, rows and columns 3–5.
                    class_1792 item = definition.ingredientAt((row + 3) * 9 + col + 3);
                    // Blank letters have no key entry, so only filled cells are compared; row 0,
                    // col 0 reads cell (0 + 3) * 9 + 0 + 3 = 30, and row 2, col 2 reads 5 * 9 + 5
                    // = 50.
                    if (letter != ' ') assertEquals(id(item), key.get(String.valueOf(letter)).getAsString(), definition.id());
                }
            }
            // The result id must be the dorvefen namespace plus the definition's id.
            assertEquals("dorvefen:" + definition.id(), recipe.getAsJsonObject("result").get("id").getAsString());
        }

        // The forge: eight cobblestone around a crafting table.
        JsonObject recipe = recipe("grand_forge");
        List<String> rows = recipe.getAsJsonArray("pattern").asList().stream().map(row -> row.getAsString()).toList();
        JsonObject key = recipe.getAsJsonObject("key");
        // Joining the rows flattens the grid so cell 4 is the middle; the length check rules out
        // patterns with fewer or shorter rows.
        String grid = String.join("", rows);
        assertEquals(9, grid.length());
        for (int cell = 0; cell < 9; cell++) {
            String item = key.get(String.valueOf(grid.charAt(cell))).getAsString();
            // Each cell is looked up through the key, so the letters used in the file do not
            // matter, only the items they map to.
            assertEquals(id(cell == 4 ? class_1802.field_8465 : class_1802.field_20412), item);
        }
        assertEquals(id(DorvefenMod.GRAND_FORGE_ITEM), recipe.getAsJsonObject("result").get("id").getAsString());
    }
}
