package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Minecraft's ItemStack (class_1799): an item, a count, the damage taken and the data
 * components stored on it. EMPTY and any stack of air or of no items is empty.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void decrement(int amount) {
        count -= amount;
    }

    /**
     * Takes up to amount items off this stack into a new one.
     */
    public class_1799 split(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_7972();
        part.count = taken;
        count -= taken;
        return part;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public int getMaxCount() {
        return method_7909().maxCount();
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, Math.min(method_7909().maxDamage(), damage));
    }

    public boolean method_7986() {
        return method_7909().maxDamage() > 0 && damage > 0;
    }

    /**
     * Wears the stack by amount; once it has taken its maximum damage it breaks and is used up, as
     * in the game.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        int maxDamage = method_7909().maxDamage();
        if (maxDamage <= 0 || amount <= 0) return;
        damage += amount;
        if (damage >= maxDamage) {
            count--;
            damage = 0;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> void set(class_9331<T> type, T value) {
        components.put(type, value);
    }

    /**
     * Two stacks go together in one slot when they hold the same item with the same damage and data.
     */
    public static boolean areItemsAndComponentsEqual(class_1799 first, class_1799 second) {
        return first.method_7909() == second.method_7909() && first.damage == second.damage
                && Objects.equals(first.components, second.components);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
