/*
 * Keeps only the player-created flag, none of the golem's own behaviour.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's IronGolemEntity (class_1439).
 */
public class class_1439 extends class_1308 {
    private boolean playerCreated;

    public class_1439(class_1299<? extends class_1439> type, class_1937 world) {
        super(type, world);
    }

    public void method_6499(boolean playerCreated) {
        this.playerCreated = playerCreated;
    }

    public boolean isPlayerCreated() {
        return playerCreated;
    }
}
