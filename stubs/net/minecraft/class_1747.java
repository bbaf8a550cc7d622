package net.minecraft;

/**
 * Stand-in for Minecraft's BlockItem (class_1747): an item that stands for a block.
 */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 getBlock() {
        return block;
    }
}
