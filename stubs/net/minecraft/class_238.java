/*
 * Unlike Minecraft's Box, this stub does not override equals or hashCode, so two boxes with the
 * same corners are equal only when they are the same object.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's Box (class_238): an axis-aligned box.
 */
public final class class_238 {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public class_238(class_243 first, class_243 second) {
        this(first.field_1352, first.field_1351, first.field_1350, second.field_1352, second.field_1351, second.field_1350);
    }

    public class_238 method_1014(double amount) {
        return new class_238(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    /**
     * Grows the box on the side the vector points to, by the vector.
     */
    public class_238 method_18804(class_243 scale) {
        return new class_238(
                minX + Math.min(0, scale.field_1352), minY + Math.min(0, scale.field_1351), minZ + Math.min(0, scale.field_1350),
                maxX + Math.max(0, scale.field_1352), maxY + Math.max(0, scale.field_1351), maxZ + Math.max(0, scale.field_1350));
    }

    public boolean intersects(class_238 other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
    }
}
