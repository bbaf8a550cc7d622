package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's ScreenHandler (class_1703): a menu's slots and properties. On the stand-in
 * host the client's screen shows the server's menu itself, so sendContentUpdates has nothing to send.
 */
public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    private final class_3917<?> type;

    protected class_1703(@Nullable class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> getType() {
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    /**
     * In the game a property is synced to the client's copy of the menu; here the screen reads the
     * server's menu, so the property only needs handing back.
     */
    protected class_3915 method_17362(class_3915 property) {
        return property;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public void method_7609(class_1263 inventory) {
        method_7623();
    }

    public void method_7623() {
    }

    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    /**
     * The game hands back what the cursor held; the stand-in has no cursor stack.
     */
    public void method_7595(class_1657 player) {
    }

    protected void method_7607(class_1657 player, class_1263 inventory) {
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            player.method_31548().method_7398(inventory.method_5441(slot));
        }
    }

    /**
     * Moves the stack into the slots start..end-1 (from the end when fromLast): first onto stacks of
     * the same item, then into the first empty slot that takes it. True when anything moved.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        if (stack.getMaxCount() > 1) {
            for (int i = fromLast ? end - 1 : start; !stack.method_7960() && (fromLast ? i >= start : i < end); i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                class_1799 present = slot.method_7677();
                if (present.method_7960() || !class_1799.areItemsAndComponentsEqual(stack, present)) continue;
                int room = slot.getMaxItemCount(present) - present.method_7947();
                if (room <= 0) continue;
                int amount = Math.min(room, stack.method_7947());
                present.setCount(present.method_7947() + amount);
                stack.decrement(amount);
                slot.method_7668();
                moved = true;
            }
        }
        if (!stack.method_7960()) {
            for (int i = fromLast ? end - 1 : start; fromLast ? i >= start : i < end; i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    slot.method_7673(stack.split(slot.getMaxItemCount(stack)));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    /**
     * The block at the menu's position must still be this block, and the player within 8 blocks of
     * it. A menu with no position can always be used.
     */
    protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
        return context.get((world, pos) -> world.method_8320(pos).method_27852(block)
                && player.method_5707(pos.toCenterPos()) <= 64.0).orElse(true);
    }
}
