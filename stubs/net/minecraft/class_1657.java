package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.OptionalInt;

/**
 * Stand-in for Minecraft's PlayerEntity (class_1657): inventory and hands, cooldowns, hunger, XP
 * level, the messages sent to it and the menu it has open.
 */
public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 cooldowns = new class_1796();
    private final class_1702 hunger = new class_1702();
    private final List<Message> messages = new ArrayList<>();
    private class_1799 offHand = class_1799.field_8037;
    public int field_7520;
    public class_1703 currentScreenHandler;

    public class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? inventory.getSelectedStack() : offHand;
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) inventory.method_5447(inventory.selectedSlot, stack);
        else offHand = stack;
    }

    @Override
    public float getEyeHeight() {
        // Fixed; the game's player has a lower eye height when sneaking or swimming.
        return 1.62F;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public class_1702 method_7344() {
        return hunger;
    }

    /**
     * An overlay message shows above the hotbar; the others go to chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        // Records just the plain text, without its styling.
        messages.add(new Message(message.getString(), overlay));
    }

    public List<Message> getMessages() {
        return Collections.unmodifiableList(messages);
    }

    public void method_7316(int levels) {
        field_7520 = Math.max(0, field_7520 + levels);
    }

    /**
     * Only a server player opens menus.
     */
    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }

    public void closeHandledScreen() {
        if (currentScreenHandler != null) currentScreenHandler.method_7595(this);
        // Leaves no menu open; the game switches back to the player's own inventory menu instead
        // of null.
        currentScreenHandler = null;
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.update();
    }

    public record Message(String text, boolean overlay) {
    }
}
