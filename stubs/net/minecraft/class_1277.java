package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Minecraft's SimpleInventory (class_1277): slots and the listeners told of each change.
 * As in the game, setStack and a partial removeStack tell them; taking a whole slot does not.
 */
public class class_1277 implements class_1263 {
    private final class_1799[] stacks;
    private final List<class_1265> listeners = new ArrayList<>();

    public class_1277(int size) {
        this.stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public void method_5489(class_1265 listener) {
        listeners.add(listener);
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = stacks[slot].split(amount);
        if (!taken.method_7960()) markDirty();
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = stacks[slot];
        stacks[slot] = class_1799.field_8037;
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
        markDirty();
    }

    @Override
    public void markDirty() {
        for (class_1265 listener : List.copyOf(listeners)) listener.onInventoryChanged(this);
    }
}
