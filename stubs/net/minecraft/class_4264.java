package net.minecraft;

/**
 * Stand-in for Minecraft's PressableWidget (class_4264): a button. A click presses it; drawing it is
 * left to method_75752.
 */
public abstract class class_4264 extends class_339 {
    protected class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306(class_11907 input);

    protected abstract void method_75752(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    protected void renderWidget(class_332 context, int mouseX, int mouseY, float delta) {
        method_75752(context, mouseX, mouseY, delta);
    }

    @Override
    protected void onClick() {
        method_25306(new class_11907(0));
    }
}
