/*
 * Client-side startup: loads the language choice and guide data from the game directory, binds the
 * forge menu type to GrandForgeScreen, and registers the guide key, the HUD hint and a hook that
 * runs after each screen init. The key is checked at the end of every client tick and toggles the
 * guide screen. Screens of type class_490 get three extra buttons, one for the guide and two
 * language flags.
 */
package com.dorvefen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3929;
import net.minecraft.class_437;
import net.minecraft.class_490;

@Environment(EnvType.CLIENT)
public final class ClientSetup implements ClientModInitializer {
    // 78 is the GLFW key code for N
    private static final class_304 OPEN_GUIDE = new class_304(
            "key.dorvefen.open", class_3675.class_307.field_1668, 78, class_304.class_11900.field_62559);

    @Override
    public void onInitializeClient() {
        class_310 minecraft = class_310.method_1551();
        // Both loaders read from the same directory, and the language is loaded before the guide
        // data.
        DorvefenLanguage.load(minecraft.field_1697.toPath());
        DorvefenGuideData.load(minecraft.field_1697.toPath());
        class_3929.method_17542(DorvefenMod.GRAND_FORGE_MENU, GrandForgeScreen::new);
        KeyBindingHelper.registerKeyBinding(OPEN_GUIDE);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop runs once per queued press, so two presses in a single tick open the guide
            // and then close it again.
            while (OPEN_GUIDE.method_1436()) {
                if (client.field_1755 instanceof DorvefenGuideScreen) {
                    // When the guide is showing, the key closes it by setting no screen. Otherwise
                    // the current screen is handed to the guide as the one to return to.
                    client.method_1507(null);
                } else {
                    client.method_1507(new DorvefenGuideScreen(client.field_1755));
                }
            }
        });
        HudElementRegistry.addLast(DorvefenMod.id("dorvefen_hint"),
                (graphics, tickCounter) -> DorvefenHudRenderer.render(graphics));
        // This hook fires for every screen that is built, so the type check in addInventoryButtons
        // decides which screens get the buttons.
        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> addInventoryButtons(client, screen, width, height));
    }

    private static void addInventoryButtons(class_310 minecraft, class_437 screen, int width, int height) {
        if (!(screen instanceof class_490)) return;
        // Positions are measured from the screen centre. With width 480 and height 270, x = 240 +
        // 91 = 331 and y = 135 - 82 = 53, and the two flags sit 130 and 174 pixels to the right of
        // x.
        int x = width / 2 + 91;
        int y = height / 2 - 82;
        Screens.getButtons(screen).add(DorvefenUi.purple(x, y, 126, 20,
                class_2561.method_43470(DorvefenLanguage.text("Справочник Dorvefen", "Dorvefen Guide")),
                () -> minecraft.method_1507(new DorvefenGuideScreen(screen))));
        // A flag sets the screen again, which rebuilds the guide button in the new language.
        Screens.getButtons(screen).add(DorvefenUi.flag(x + 130, y + 1, false, () -> minecraft.method_1507(screen)));
        Screens.getButtons(screen).add(DorvefenUi.flag(x + 174, y + 1, true, () -> minecraft.method_1507(screen)));
    }
}
