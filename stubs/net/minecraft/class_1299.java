package net.minecraft;

import java.util.function.BiFunction;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's EntityType (class_1299): a kind of entity with its size and health, and
 * what makes one. The mod summons lightning, golems, wolves, bees and skeletons; the player and the
 * fireball are made by the host and the mod directly.
 */
public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1297> field_6112 = new class_1299<>("lightning_bolt", class_1297::new, 0.0F, 0.0F, 0.0F);
    public static final class_1299<class_1439> field_6147 = new class_1299<>("iron_golem", class_1439::new, 1.4F, 2.7F, 100.0F);
    public static final class_1299<class_1308> field_6047 = new class_1299<>("snow_golem", class_1308::new, 0.7F, 1.9F, 4.0F);
    public static final class_1299<class_1493> field_6055 = new class_1299<>("wolf", class_1493::new, 0.6F, 0.85F, 8.0F);
    public static final class_1299<class_1308> field_20346 = new class_1299<>("bee", class_1308::new, 0.7F, 0.6F, 10.0F);
    public static final class_1299<class_1308> field_6137 = new class_1299<>("skeleton", class_1308::new, 0.6F, 1.99F, 20.0F);
    /**
     * With no factory, method_5883 gives null for the fireball here, though the game creates one.
     */
    public static final class_1299<class_1674> FIREBALL = new class_1299<>("fireball", null, 1.0F, 1.0F, 0.0F);
    public static final class_1299<class_1657> PLAYER = new class_1299<>("player", null, 0.6F, 1.8F, 20.0F);

    private final String name;
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private final float width;
    private final float height;
    /**
     * The game gives an entity its max health through attributes, not through its type.
     */
    private final float maxHealth;

    public class_1299(String name, BiFunction<class_1299<T>, class_1937, T> factory, float width, float height, float maxHealth) {
        this.name = name;
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.maxHealth = maxHealth;
    }

    @Nullable
    public T method_5883(class_1937 world, class_3730 reason) {
        return factory == null ? null : factory.apply(this, world);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    @Override
    public String toString() {
        return name;
    }
}
