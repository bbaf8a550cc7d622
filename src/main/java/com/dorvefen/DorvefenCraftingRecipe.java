/*
 * A 3x3 crafting recipe for one sword. It is matched against the centre 3x3 block of that sword's
 * 9x9 ingredient layout and yields the sword at the definition's index.
 */
package com.dorvefen;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public final class DorvefenCraftingRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private final SwordDefinition definition;

    public DorvefenCraftingRecipe(SwordDefinition definition) {
        this.definition = definition;
        setRegistryName("dorvefen", definition.id());
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // Only a grid exactly 3 by 3 can match.
        if (inv.func_174922_i() != 3 || inv.func_174923_h() != 3) return false;
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                // Grid cell (x, y) reads layout index (y + 3) * 9 + x + 3, which covers rows and
                // columns 3 to 5. Cell (0, 0) gives 30 and cell (2, 2) gives 50.
                Item ingredient = definition.ingredientAt((y + 3) * 9 + x + 3);
                ItemStack input = inv.func_70463_b(x, y);
                // A null ingredient needs an empty cell; otherwise the cell must hold that item,
                // in any count.
                if (ingredient == null ? !input.func_190926_b() : input.func_190926_b() || input.func_77973_b() != ingredient) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        // Each craft gets its own copy of the output stack.
        return func_77571_b().func_77946_l();
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return width >= 3 && height >= 3;
    }

    @Override
    public ItemStack func_77571_b() {
        return new ItemStack(DorvefenMod.SWORDS.get(definition.index()));
    }
}
