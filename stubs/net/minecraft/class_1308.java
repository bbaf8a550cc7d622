package net.minecraft;

/**
 * Stand-in for Minecraft's MobEntity (class_1308): a living entity with a target.
 */
public class class_1308 extends class_1309 {
    private class_1309 target;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public class_1309 getTarget() {
        return target;
    }
}
