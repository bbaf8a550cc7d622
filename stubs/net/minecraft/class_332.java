package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for Minecraft's DrawContext (class_332): paints one frame into a BufferedImage, in GUI
 * pixels scaled up by pixelScale, so the frame can be saved as a PNG and looked at. Fills and text
 * use ARGB colours, and a colour with alpha 0 draws nothing, as in the game; a text's own colour
 * replaces the RGB it is drawn with. Items are drawn as a blank magenta placeholder square, which
 * stands out on grey and on dark slots. The text and items drawn are also kept in lists, in GUI pixels.
 */
public final class class_332 {
    private final int width;
    private final int height;
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final List<DrawnText> texts = new ArrayList<>();
    private final List<DrawnItem> items = new ArrayList<>();

    public class_332(int width, int height, int pixelScale) {
        this.width = width;
        this.height = height;
        this.image = new BufferedImage(width * pixelScale, height * pixelScale, BufferedImage.TYPE_INT_ARGB);
        this.graphics = image.createGraphics();
        graphics.setComposite(AlphaComposite.SrcOver);
        graphics.setColor(Color.BLACK);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.scale(pixelScale, pixelScale);
        class_327.applyHints(graphics);
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        if (color >>> 24 == 0) return;
        Vector2f first = matrices.transformPosition(Math.min(x1, x2), Math.min(y1, y2), new Vector2f());
        Vector2f second = matrices.transformPosition(Math.max(x1, x2), Math.max(y1, y2), new Vector2f());
        graphics.setColor(new Color(color, true));
        graphics.fill(new java.awt.geom.Rectangle2D.Float(first.x, first.y, second.x - first.x, second.y - first.y));
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        drawText(textRenderer, text, null, centerX - textRenderer.method_1727(text) / 2, y, color, true);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String string = text.getString();
        drawText(textRenderer, string, text.getColor(), centerX - textRenderer.method_1727(string) / 2, y, color, true);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        drawText(textRenderer, text.getString(), text.getColor(), x, y, color, true);
    }

    public void method_35720(class_327 textRenderer, class_5481 text, int x, int y, int color) {
        drawText(textRenderer, text.getString(), text.getColor(), x, y, color, true);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        drawText(textRenderer, text, null, x, y, color, shadow);
    }

    private void drawText(class_327 textRenderer, String text, Integer textColor, int x, int y, int color, boolean shadow) {
        if (color >>> 24 == 0) return;
        int argb = textColor == null ? color : (color & 0xFF000000) | textColor;
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        int baseline = graphics.getFontMetrics().getAscent();
        if (shadow) {
            // The shadow is the colour at a quarter brightness, one pixel down and right.
            int dark = (argb & 0xFF000000) | ((argb >> 2) & 0x3F3F3F);
            graphics.setColor(new Color(dark, true));
            graphics.drawString(text, at.x + 1, at.y + 1 + baseline);
        }
        graphics.setColor(new Color(argb, true));
        graphics.drawString(text, at.x, at.y + baseline);
        texts.add(new DrawnText(text, Math.round(at.x), Math.round(at.y), argb));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        Vector2f first = matrices.transformPosition(x, y, new Vector2f());
        Vector2f second = matrices.transformPosition(x + 16, y + 16, new Vector2f());
        float size = second.x - first.x;
        graphics.setColor(new Color(0xFFE040C0, true));
        graphics.fill(new java.awt.geom.Rectangle2D.Float(first.x + size / 8, first.y + size / 8, size * 3 / 4, size * 3 / 4));
        items.add(new DrawnItem(stack, Math.round(first.x), Math.round(first.y)));
    }

    public List<DrawnText> getTexts() {
        return Collections.unmodifiableList(texts);
    }

    public List<DrawnItem> getItems() {
        return Collections.unmodifiableList(items);
    }

    public void save(Path file) {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            ImageIO.write(image, "png", file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public record DrawnText(String text, int x, int y, int color) {
    }

    public record DrawnItem(class_1799 stack, int x, int y) {
    }
}
