package net.minecraft;

import java.util.function.Consumer;

/**
 * Stand-in for Minecraft's TextFieldWidget (class_342): the text typed, a placeholder shown while it
 * is empty, and a listener told of each new text.
 */
public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private class_2561 placeholder;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * The game cuts the text to its maximum length, 32 by default, and checks its text predicate;
     * this stub keeps any text and always notifies the listener.
     */
    public void method_1852(String text) {
        this.text = text;
        if (changedListener != null) changedListener.accept(text);
    }

    public String getText() {
        return text;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    @Override
    protected void renderWidget(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + field_22758, y + field_22759, 0xFFA0A0A0);
        context.method_25294(x + 1, y + 1, x + field_22758 - 1, y + field_22759 - 1, 0xFF000000);
        boolean empty = text.isEmpty() && placeholder != null;
        String shown = textRenderer.method_27523(empty ? placeholder.getString() : text, field_22758 - 8);
        context.method_51433(textRenderer, shown, x + 4, y + (field_22759 - 8) / 2, empty ? 0xFF707070 : 0xFFE0E0E0, true);
    }

    @Override
    protected void method_47399(class_6382 builder) {
        method_37021(builder);
    }
}
