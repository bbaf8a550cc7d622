package net.minecraft;

/**
 * Stand-in for Minecraft's BoneMealItem (class_1752). Bone meal grows a plant at the position; the
 * stand-in world has no plant blocks, so nothing there can be fertilised and nothing is used up.
 */
public final class class_1752 {
    private class_1752() {
    }

    public static boolean method_7720(class_1799 stack, class_1937 world, class_2338 pos) {
        return false;
    }
}
