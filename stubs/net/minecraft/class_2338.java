package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's BlockPos (class_2338): the integer position of a block.
 */
public final class class_2338 {
    private final int x;
    private final int y;
    private final int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class_2338 method_49638(class_243 pos) {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    /**
     * Every position in the box between the two corners, both included.
     */
    public static Iterable<class_2338> method_10097(class_2338 first, class_2338 second) {
        // Builds each position up front as a new object, x fastest, then z, then y; the game hands
        // back one mutable position moved lazily along x, then y, then z.
        List<class_2338> positions = new ArrayList<>();
        for (int y = Math.min(first.y, second.y); y <= Math.max(first.y, second.y); y++)
            for (int z = Math.min(first.z, second.z); z <= Math.max(first.z, second.z); z++)
                for (int x = Math.min(first.x, second.x); x <= Math.max(first.x, second.x); x++)
                    positions.add(new class_2338(x, y, z));
        return positions;
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public class_243 toCenterPos() {
        return new class_243(x + 0.5, y + 0.5, z + 0.5);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2338 pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        return (y * 31 + z) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
