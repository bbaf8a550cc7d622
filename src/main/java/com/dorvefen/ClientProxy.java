/*
 * Sets up the client side of the mod. On init it loads language and guide data from the game
 * directory, registers a key binding and subscribes itself to the event bus. After that, inventory
 * screens gain a guide button and two language buttons, the key toggles the guide screen on client
 * ticks, and a HUD is drawn after the full overlay.
 */
package com.dorvefen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public final class ClientProxy extends CommonProxy {
    /**
     * The binding's default key is the raw code 49, listed under the inventory category.
     */
    private final KeyBinding openGuide = new KeyBinding("key.dorvefen.open", 49, "key.categories.inventory");

    @Override
    public void init() {
        // Both loaders get the same game directory path. Registration on the bus comes last, so no
        // handler below can fire before the data is loaded.
        DorvefenLanguage.load(Minecraft.func_71410_x().field_71412_D.toPath());
        DorvefenGuideData.load(Minecraft.func_71410_x().field_71412_D.toPath());
        ClientRegistry.registerKeyBinding(openGuide);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void addInventoryButtons(GuiScreenEvent.InitGuiEvent.Post event) {
        if (!(event.getGui() instanceof GuiInventory)) return;
        // Buttons start 91 pixels right of the screen centre and 82 above it, so on a 480-wide
        // screen x is 240 + 91 = 331. The language buttons sit 130 and 170 pixels further right.
        int x = event.getGui().field_146294_l / 2 + 91;
        int y = event.getGui().field_146295_m / 2 - 82;
        // The guide label comes from DorvefenLanguage.text, given a Russian and an English form.
        // IDs 8800 to 8802 are the ones inventoryButton tests for.
        event.getButtonList().add(new GuiButton(8800, x, y, 126, 20, DorvefenLanguage.text("Справочник Dorvefen", "Dorvefen Guide")));
        event.getButtonList().add(new GuiButton(8801, x + 130, y, 38, 20, "RU"));
        event.getButtonList().add(new GuiButton(8802, x + 170, y, 38, 20, "US"));
    }

    @SubscribeEvent
    public void inventoryButton(GuiScreenEvent.ActionPerformedEvent.Post event) {
        if (!(event.getGui() instanceof GuiInventory)) return;
        // Only buttons on the inventory screen are handled. 8800 opens the guide and passes it the
        // inventory screen, while 8801 and 8802 switch the language to Russian or English.
        if (event.getButton().field_146127_k == 8800) {
            Minecraft.func_71410_x().func_147108_a(new DorvefenGuideScreen(event.getGui()));
        } else if (event.getButton().field_146127_k == 8801) {
            DorvefenLanguage.setEnglish(false);
        } else if (event.getButton().field_146127_k == 8802) {
            DorvefenLanguage.setEnglish(true);
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the end phase is used, so the key is read once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft minecraft = Minecraft.func_71410_x();
        // The loop runs once per buffered press, and each press flips the state. The guide closes
        // when it is showing; otherwise it opens over whatever screen is current, possibly none.
        while (this.openGuide.func_151468_f()) {
            if (minecraft.field_71462_r instanceof DorvefenGuideScreen) {
                minecraft.func_147108_a(null);
            } else {
                minecraft.func_147108_a(new DorvefenGuideScreen(minecraft.field_71462_r));
            }
        }
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Filtering on ALL draws the HUD once per frame rather than once per overlay part.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        DorvefenHudRenderer.render(event.getResolution());
    }
}
