package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Stand-in for Fabric API's ScreenEvents: handlers run after each screen is initialised.
 */
public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = new Event<>(handlers -> (client, screen, width, height) ->
            handlers.forEach(handler -> handler.afterInit(client, screen, width, height)));

    private ScreenEvents() {
    }

    @FunctionalInterface
    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }
}
