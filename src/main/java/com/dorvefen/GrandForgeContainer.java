/*
 * Backs a 9x9 forging grid with one output slot, plus the player's inventory. Every grid change
 * reaches the container through a listener, which recomputes the output by testing each sword's
 * 81-cell layout, and taking the output removes one item from each filled cell. Button id 0 fills
 * the grid from the player's inventory for the first sword the player holds enough items for.
 * Closing the container gives the grid contents back.
 */
package com.dorvefen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class GrandForgeContainer extends Container {
    /**
     * Grid cells are numbered row by row as y * 9 + x, the same indexing
     * SwordDefinition.ingredientAt uses.
     */
    private final InventoryBasic matrix = new InventoryBasic("Grand Forge", false, 81);
    private final InventoryBasic result = new InventoryBasic("Result", false, 1);
    private final EntityPlayer player;

    public GrandForgeContainer(EntityPlayer player) {
        this.player = player;
        // InventoryBasic tells only its listeners of a change, so the container listens to keep
        // the result in step with the grid.
        matrix.func_110134_a(this::func_75130_a);
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                // Container slots 0 to 80 are the grid, 81 is the result and 82 onward are the
                // player's slots, an order the shift-click method below relies on. Cell (8, 8)
                // sits at pixel 152, 162.
                func_75146_a(new Slot(matrix, y * 9 + x, 8 + x * 18, 18 + y * 18));
            }
        }
        func_75146_a(new Slot(result, 0, 179, 90) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                // Nothing can be placed into the result slot.
                return false;
            }

            @Override
            public ItemStack func_190901_a(EntityPlayer playerIn, ItemStack stack) {
                // Every filled cell loses one item. A matching layout has items exactly where it
                // has ingredients, so this consumes one of each.
                for (int i = 0; i < matrix.func_70302_i_(); i++) {
                    ItemStack input = matrix.func_70301_a(i);
                    if (!input.func_190926_b()) {
                        input.func_190918_g(1);
                    }
                }
                // The reduced grid may no longer match, so the result is recomputed before the
                // take completes.
                updateResult();
                return super.func_190901_a(playerIn, stack);
            }
        });

        InventoryPlayer inv = player.field_71071_by;
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Player inventory indices 9 to 35 fill the three upper rows, and indices 0 to 8
                // fill the last row.
                func_75146_a(new Slot(inv, x + y * 9 + 9, 8 + x * 18, 188 + y * 18));
            }
        }
        for (int x = 0; x < 9; x++) {
            func_75146_a(new Slot(inv, x, 8 + x * 18, 246));
        }
    }

    @Override
    public void func_75130_a(IInventory inventoryIn) {
        updateResult();
        super.func_75130_a(inventoryIn);
    }

    private void updateResult() {
        // Swords are tried in list order, and the first whose layout matches all 81 cells wins.
        // With no match, the result slot is emptied.
        for (int s = 0; s < DorvefenMod.SWORDS.size(); s++) {
            SwordDefinition definition = DorvefenMod.SWORDS.get(s).definition();
            boolean matches = true;
            for (int i = 0; i < 81; i++) {
                Item ingredient = definition.ingredientAt(i);
                ItemStack input = matrix.func_70301_a(i);
                // A cell passes when it is empty where the layout is null, or when it holds the
                // layout's item in any count.
                boolean ok = ingredient == null ? input.func_190926_b() : !input.func_190926_b() && input.func_77973_b() == ingredient;
                if (!ok) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                result.func_70299_a(0, new ItemStack(DorvefenMod.SWORDS.get(s)));
                return;
            }
        }
        result.func_70299_a(0, ItemStack.field_190927_a);
    }

    @Override
    public boolean func_75140_a(EntityPlayer playerIn, int id) {
        // Only id 0, the id of the Auto button, is handled.
        if (id != 0) {
            return false;
        }
        for (DorvefenSwordItem sword : DorvefenMod.SWORDS) {
            SwordDefinition definition = sword.definition();
            // Counts how many cells use each item, so a layout with five cells of one item needs
            // five of it.
            Map<Item, Integer> need = new HashMap<Item, Integer>();
            for (int i = 0; i < 81; i++) {
                Item ingredient = definition.ingredientAt(i);
                if (ingredient != null) {
                    need.put(ingredient, need.containsKey(ingredient) ? need.get(ingredient) + 1 : 1);
                }
            }
            boolean possible = true;
            for (Map.Entry<Item, Integer> entry : need.entrySet()) {
                int count = 0;
                // Only the player's inventory stacks are counted, not what the grid currently
                // holds.
                for (ItemStack stack : player.field_71071_by.field_70462_a) {
                    if (!stack.func_190926_b() && stack.func_77973_b() == entry.getKey()) {
                        count += stack.func_190916_E();
                    }
                }
                if (count < entry.getValue()) {
                    possible = false;
                    break;
                }
            }
            if (possible) {
                // What the grid holds goes back to the player first, so no cell is overwritten.
                func_193327_a(player, player.field_70170_p, matrix);
                // Each cell takes one item from the first inventory stack holding its ingredient,
                // and null cells are cleared.
                for (int i = 0; i < 81; i++) {
                    Item ingredient = definition.ingredientAt(i);
                    if (ingredient == null) {
                        matrix.func_70299_a(i, ItemStack.field_190927_a);
                        continue;
                    }
                    for (ItemStack stack : player.field_71071_by.field_70462_a) {
                        if (!stack.func_190926_b() && stack.func_77973_b() == ingredient) {
                            matrix.func_70299_a(i, stack.func_77979_a(1));
                            break;
                        }
                    }
                }
                updateResult();
                func_75142_b();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        // Use is never refused.
        return true;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) {
            return itemstack;
        }
        ItemStack stack = slot.func_75211_c();
        itemstack = stack.func_77946_l();
        // Grid and result stacks (indices below 82) move into the player's slots, filled from the
        // end. Player stacks move into the grid.
        if (index < 82) {
            if (!func_75135_a(stack, 82, field_75151_b.size(), true)) {
                return ItemStack.field_190927_a;
            }
        } else if (!func_75135_a(stack, 0, 81, false)) {
            return ItemStack.field_190927_a;
        }
        if (stack.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            slot.func_75218_e();
        }
        // A shift-clicked result is taken as a clicked one is, so the ingredients are used up.
        if (index == 81) {
            slot.func_190901_a(playerIn, stack);
        }
        return itemstack;
    }

    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);
        // The grid is handed back only when the world is not the client's.
        if (!playerIn.field_70170_p.field_72995_K) {
            func_193327_a(playerIn, playerIn.field_70170_p, matrix);
        }
    }
}
