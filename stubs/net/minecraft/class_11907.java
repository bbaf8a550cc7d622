package net.minecraft;

/**
 * Stand-in for Minecraft's input (class_11907) that a pressed widget is handed: which mouse button
 * or key pressed it.
 */
public final class class_11907 {
    private final int button;

    public class_11907(int button) {
        this.button = button;
    }

    public int getButton() {
        return button;
    }
}
