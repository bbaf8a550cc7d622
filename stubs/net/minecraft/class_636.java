package net.minecraft;

/**
 * Stand-in for Minecraft's ClientPlayerInteractionManager (class_636). A menu button click goes to
 * the player's open menu on the server, which handles it as the game's server does.
 */
public final class class_636 {
    private final class_310 client;

    public class_636(class_310 client) {
        this.client = client;
    }

    public void method_2900(int syncId, int buttonId) {
        class_1657 player = client.field_1724;
        class_1703 menu = player == null ? null : player.currentScreenHandler;
        if (menu != null && menu.field_7763 == syncId && menu.method_7597(player) && menu.method_7604(player, buttonId)) {
            menu.method_7623();
        }
    }
}
