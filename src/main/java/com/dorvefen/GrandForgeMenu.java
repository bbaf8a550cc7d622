/*
 * Container for a 9×9 forge, built from 81 grid slots, then one take-only output slot, then 27
 * main-inventory slots and 9 hotbar slots, in that index order. Each grid change runs method_7609,
 * which finds the first of definitions 70–99 whose layout the grid exactly matches and resets
 * progress when the match changes. method_7623 then raises craftProgress once per player tick and
 * places the sword when it reaches 100. Taking the sword runs consumeRecipe, which removes one
 * item from each used cell. Button ids 70–99 ask autoFill to lay out that recipe from the player's
 * inventory.
 */
package com.dorvefen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3914;
import net.minecraft.class_3915;

public final class GrandForgeMenu extends class_1703 {
    /**
     * Because the grid slots are added first, GRID_SIZE is also the output slot's index in
     * field_7761, and the player slots start at GRID_SIZE + 1.
     */
    public static final int GRID_SIZE = 81;
    private final class_1277 grid = new class_1277(GRID_SIZE);
    private final class_1277 result = new class_1277(1);
    private final class_3914 access;
    private final class_1661 playerInventory;
    /**
     * Null when no definition fits. method_7609 compares it by reference to spot a change.
     */
    private SwordDefinition match;
    private int craftProgress;
    // The player's age at the last step of craftProgress, so that it rises once per tick.
    private int progressAge = -1;
    /**
     * Registered in the constructor so that craftProgress is exposed as a menu data value. The
     * setter lets an incoming value overwrite the local count, which is what GrandForgeScreen
     * reads through craftProgress().
     */
    private final class_3915 progressData = new class_3915() {
        @Override
        public int method_17407() { return craftProgress; }
        @Override
        public void method_17404(int value) { craftProgress = value; }
    };

    public GrandForgeMenu(int containerId, class_1661 inventory) {
        this(containerId, inventory, class_3914.field_17304);
    }

    public GrandForgeMenu(int containerId, class_1661 inventory, class_3914 access) {
        super(DorvefenMod.GRAND_FORGE_MENU, containerId);
        this.access = access;
        this.playerInventory = inventory;
        // With this listener, every grid edit reruns the recipe check, including the edits made by
        // autoFill and consumeRecipe.
        grid.method_5489(this::method_7609);
        method_17362(progressData);

        for (int row = 0; row < 9; ++row)
            for (int col = 0; col < 9; ++col)
                method_7621(new class_1735(grid, row * 9 + col, 13 + col * 18, 48 + row * 18));

        method_7621(new OutputSlot(result, 0, 184, 112));
        int startX = 227;
        int startY = 128;
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                method_7621(new class_1735(inventory, col + row * 9 + 9, startX + col * 18, startY + row * 18));
        for (int col = 0; col < 9; ++col)
            method_7621(new class_1735(inventory, col, startX + col * 18, startY + 58));
    }

    @Override
    public void method_7609(class_1263 container) {
        super.method_7609(container);
        SwordDefinition found = null;
        // Only blades 071–100 are forged on the 9×9 grid
        for (int i = 70; i < 100; ++i) {
            SwordDefinition candidate = DorvefenMod.DEFINITIONS.get(i);
            if (matches(candidate)) {
                found = candidate;
                break;
            }
        }
        // Any change of match, including to null, drops the progress and clears a finished sword
        // that has not been taken.
        if (found != match) {
            match = found;
            craftProgress = 0;
            result.method_5447(0, class_1799.field_8037);
        }
        // This covers the case where match was already null and stays null, which the check above
        // skips.
        if (match == null) {
            craftProgress = 0;
            result.method_5447(0, class_1799.field_8037);
        }
        // Calling method_7623 here lets progress and the output react straight after an edit.
        method_7623();
    }

    @Override
    public void method_7623() {
        // Progress rises by one per tick of the player, however often the menu is synced in it,
        // and only while the output is empty. 100 ticks is about 5 s at 20 TPS.
        int age = playerInventory.field_7546.field_6012;
        // Example: at 99, the next new tick sets 100, puts the sword for match.index() in the
        // output and plays the sound at the forge. From then on, the full output slot stops
        // further steps.
        if (match != null && result.method_5438(0).method_7960() && craftProgress < 100 && age != progressAge) {
            progressAge = age;
            ++craftProgress;
            if (craftProgress >= 100) {
                result.method_5447(0, new class_1799(DorvefenMod.SWORDS.get(match.index())));
                access.method_17393((level, pos) -> level.method_8396(
                        null, pos, class_3417.field_14559, class_3419.field_15245, 1.0F, 1.15F));
            }
        }
        super.method_7623();
    }

    public int craftProgress() { return craftProgress; }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Only ids 70–99, the range used by the grid check, are accepted. When method_8608 is true
        // it returns true without touching the grid, so the fill itself runs only on the other
        // side.
        if (id < 70 || id >= 100) return false;
        if (player.method_73183().method_8608()) return true;
        return autoFill(player, DorvefenMod.DEFINITIONS.get(id));
    }

    /**
     * First returns every grid stack to the player, so items already in the grid count toward the
     * stock. It then totals the need per item, checks that total against all inventory slots, and
     * only after that moves one item into each cell. For example, a layout with 12 cells of one
     * item needs 12 of it, spread across any number of stacks.
     */
    private boolean autoFill(class_1657 player, SwordDefinition definition) {
        for (int cell = 0; cell < GRID_SIZE; ++cell) {
            class_1799 stack = grid.method_5441(cell);
            if (!stack.method_7960()) playerInventory.method_7398(stack);
        }
        Map<class_1792, Integer> required = new HashMap<>();
        for (int cell = 0; cell < GRID_SIZE; ++cell) {
            class_1792 item = definition.ingredientAt(cell);
            if (item != class_1802.field_8162) required.merge(item, 1, Integer::sum);
        }
        for (var entry : required.entrySet()) {
            int available = 0;
            for (int slot = 0; slot < playerInventory.method_5439(); ++slot) {
                class_1799 stack = playerInventory.method_5438(slot);
                if (stack.method_31574(entry.getKey())) available += stack.method_7947();
            }
            // By this point the grid has already been emptied into the inventory, so a shortfall
            // leaves the grid empty, shows the message, and reruns the check on the empty grid.
            if (available < entry.getValue()) {
                player.method_7353(class_2561.method_43470(DorvefenLanguage.text(
                        "Недостаточно ингредиентов", "Not enough ingredients")), true);
                method_7609(grid);
                return false;
            }
        }
        for (int cell = 0; cell < GRID_SIZE; ++cell) {
            class_1792 requiredItem = definition.ingredientAt(cell);
            if (requiredItem == class_1802.field_8162) continue;
            // Takes one item from the first slot that holds the needed item. The count check above
            // ran over the same slot range, so each cell finds a source.
            for (int slot = 0; slot < playerInventory.method_5439(); ++slot) {
                if (playerInventory.method_5438(slot).method_31574(requiredItem)) {
                    grid.method_5447(cell, playerInventory.method_5434(slot, 1));
                    break;
                }
            }
        }
        method_7609(grid);
        return true;
    }

    /**
     * Cells that need field_8162 must be empty, and every other cell must hold that item. Stack
     * size is ignored, so a cell holding 5 still matches and keeps 4 after consumeRecipe.
     */
    private boolean matches(SwordDefinition definition) {
        for (int cell = 0; cell < GRID_SIZE; ++cell) {
            class_1792 required = definition.ingredientAt(cell);
            class_1799 supplied = grid.method_5438(cell);
            if (required == class_1802.field_8162) {
                if (!supplied.method_7960()) return false;
            } else if (!supplied.method_31574(required)) {
                return false;
            }
        }
        return true;
    }

    private void consumeRecipe() {
        // Each removal rechecks the recipe, which drops match once the layout stops matching.
        SwordDefinition consumed = match;
        if (consumed == null) return;
        for (int cell = 0; cell < GRID_SIZE; ++cell) {
            if (consumed.ingredientAt(cell) != class_1802.field_8162) grid.method_5434(cell, 1);
        }
        // Reset before the final recheck, so leftover stacks that still match the layout start
        // forging again from 0.
        craftProgress = 0;
        method_7609(grid);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return method_17695(access, player, DorvefenMod.GRAND_FORGE);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 original = slot.method_7677();
        class_1799 copy = original.method_7972();

        // Shift-click routing: the output goes to the player slots, searched from the last one;
        // player slots go into the grid; grid slots go back to the player slots, searched from the
        // first one.
        if (index == GRID_SIZE) {
            if (!method_7616(original, GRID_SIZE + 1, field_7761.size(), true)) return class_1799.field_8037;
            slot.method_7670(original, copy);
        } else if (index > GRID_SIZE) {
            if (!method_7616(original, 0, GRID_SIZE, false)) return class_1799.field_8037;
        } else if (!method_7616(original, GRID_SIZE + 1, field_7761.size(), false)) {
            return class_1799.field_8037;
        }
        // A source slot that is left empty is cleared, and one that is only reduced is marked
        // changed.
        if (original.method_7960()) slot.method_7673(class_1799.field_8037);
        else slot.method_7668();
        // For the output slot this reaches OutputSlot.method_7667, which uses up the grid
        // ingredients.
        slot.method_7667(player, original);
        return copy;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // The grid is not saved anywhere, so its contents go back to the player through
        // method_7607 when the menu closes.
        method_7607(player, grid);
    }

    /**
     * Take-only slot. Taking the sword uses up the recipe before the base handling runs.
     */
    private final class OutputSlot extends class_1735 {
        private OutputSlot(class_1263 container, int slot, int x, int y) {
            super(container, slot, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) { return false; }

        @Override
        public void method_7667(class_1657 player, class_1799 stack) {
            consumeRecipe();
            super.method_7667(player, stack);
        }
    }
}
