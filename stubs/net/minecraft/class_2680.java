package net.minecraft;

/**
 * Stand-in for Minecraft's BlockState (class_2680): a block in the world. Using it hands the use to
 * its block, as the game does.
 */
public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 getBlock() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_26234(class_1937 world, class_2338 pos) {
        return block.getSettings().isFullCube();
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.getBlockPos(), player, hit);
    }
}
