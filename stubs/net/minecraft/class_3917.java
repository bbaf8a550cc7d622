package net.minecraft;

/**
 * Stand-in for Minecraft's ScreenHandlerType (class_3917): a kind of menu and what builds one on the
 * client.
 */
public final class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory, class_7699 features) {
        this.factory = factory;
    }

    public T create(int syncId, class_1661 inventory) {
        return factory.create(syncId, inventory);
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
}
