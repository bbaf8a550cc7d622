package net.minecraft;

/**
 * Stand-in for Minecraft's WolfEntity (class_1493): a wolf is tamed once it has an owner.
 */
public class class_1493 extends class_1308 {
    private class_1309 owner;

    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    public void method_6170(class_1309 owner) {
        this.owner = owner;
    }

    public class_1309 getOwner() {
        return owner;
    }
}
