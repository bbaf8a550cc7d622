package net.minecraft;

import java.util.function.Consumer;

/**
 * Stand-in for Minecraft's NbtComponent (class_9279): a stack's custom data. It never changes once
 * made; set stores a changed copy on the stack.
 */
public final class class_9279 {
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> modifier) {
        class_9279 current = stack.method_58694(type);
        class_2487 nbt = current == null ? new class_2487() : current.method_57461();
        modifier.accept(nbt);
        stack.set(type, new class_9279(nbt));
    }

    public class_2487 method_57461() {
        return nbt.copy();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_9279 component && component.nbt.equals(nbt);
    }

    @Override
    public int hashCode() {
        return nbt.hashCode();
    }
}
