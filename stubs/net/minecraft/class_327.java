package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's TextRenderer (class_327): measures text in the java.awt font that
 * DrawContext draws with, so widths and wrapped lines match what is drawn. Lines are 9 px high.
 */
public final class class_327 {
    static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
    public final int field_2000 = 9;
    private final FontMetrics metrics;

    public class_327() {
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        applyHints(graphics);
        this.metrics = graphics.getFontMetrics(FONT);
        graphics.dispose();
    }

    static void applyHints(Graphics2D graphics) {
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        graphics.setFont(FONT);
    }

    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }

    /**
     * The longest start of the text that fits in width.
     */
    public String method_27523(String text, int width) {
        int end = 0;
        while (end < text.length() && method_1727(text.substring(0, end + 1)) <= width) end++;
        return text.substring(0, end);
    }

    /**
     * Breaks the text into lines no wider than width, between words where it can.
     */
    public List<class_5481> method_1728(class_2561 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            String candidate = line.isEmpty() ? word : line + " " + word;
            if (method_1727(candidate) <= width) {
                line = candidate;
                continue;
            }
            if (!line.isEmpty()) lines.add(new class_5481(line, text.getColor()));
            line = word;
            while (method_1727(line) > width && line.length() > 1) {
                String part = method_27523(line, width);
                if (part.isEmpty()) part = line.substring(0, 1);
                lines.add(new class_5481(part, text.getColor()));
                line = line.substring(part.length());
            }
        }
        if (!line.isEmpty()) lines.add(new class_5481(line, text.getColor()));
        return lines;
    }
}
