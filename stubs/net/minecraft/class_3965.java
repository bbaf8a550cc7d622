package net.minecraft;

/**
 * Stand-in for Minecraft's BlockHitResult (class_3965): where a player's use hit a block.
 */
public final class class_3965 {
    private final class_243 pos;
    private final class_2338 blockPos;

    public class_3965(class_243 pos, class_2338 blockPos) {
        this.pos = pos;
        this.blockPos = blockPos;
    }

    public class_243 getPos() {
        return pos;
    }

    public class_2338 getBlockPos() {
        return blockPos;
    }
}
