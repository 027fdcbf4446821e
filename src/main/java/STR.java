/*
 * Draws text containing star-delimited tags on a Graphics. It runs left to right, carrying the
 * style, the size flag and the baseline offset from each tag to the text after it, and restores
 * the caller's font at the end.
 */
import java.awt.Font;
import java.awt.Graphics;

/**
 * Draws text with inline markup: *subscript*..*end-subscript*, *superscript*..*end-superscript*,
 * *italicize*..*end-italicize* and *bold*..*end-bold*, in g's font and colour.
 */
public class STR {

    public static void displayString(String text, Graphics g, int x, int y) {
        Font base = g.getFont();
        int shift = 0, style = base.getStyle();
        boolean small = false;
        // Splitting on '*' puts plain text at even indexes and tag names at odd ones, so
        // "H*subscript*2*end-subscript*O" gives H, tag, 2, tag, O; a leading '*' yields an empty
        // first run. A tag name it does not recognise is skipped without drawing.
        String[] parts = text.split("\\*");
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i];
            if (i % 2 == 1) {
                boolean on = !p.startsWith("end-");
                String tag = on ? p : p.substring(4);
                if (tag.equals("subscript") || tag.equals("superscript")) {
                    small = on;
                    // For a 12-point font, subscript moves the text down by 4 pixels and
                    // superscript moves it up by 6, and either one draws at 9 points. Ending
                    // either tag returns to the baseline at full size.
                    shift = !on ? 0 : tag.equals("subscript") ? base.getSize() / 3 : -base.getSize() / 2;
                } else if (tag.equals("italicize")) {
                    style = on ? style | Font.ITALIC : style & ~Font.ITALIC;
                } else if (tag.equals("bold")) {
                    style = on ? style | Font.BOLD : style & ~Font.BOLD;
                }
                continue;
            }
            g.setFont(base.deriveFont(style, small ? base.getSize2D() * 3 / 4 : base.getSize2D()));
            g.drawString(p, x, y + shift);
            // The width comes from the font just set, so the next run starts where this one ended.
            x += g.getFontMetrics().stringWidth(p);
        }
        g.setFont(base);
    }
}
