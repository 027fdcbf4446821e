import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
 * Drawing helpers: thick lines, circles and arcs, arrow heads, and text with subscripts and
 * superscripts. Each text helper draws in g's current colour from baseline y, subscripts and
 * superscripts in a smaller font below or above it.
 */
public class MaestroG {

    private static final String FAMILY = "SanSerif";

    public static void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int thickness, Color color) {
        g.setColor(color);
        // Leaves g in the given colour; only the stroke is put back.
        stroke(g, new Line2D.Double(x1, y1, x2, y2), thickness);
    }

    public static void drawCircle(int x, int y, int r, Graphics g) {
        g.drawOval(x - r, y - r, 2 * r, 2 * r);
    }

    public static void fillCircle(int x, int y, int r, Graphics g) {
        g.fillOval(x - r, y - r, 2 * r, 2 * r);
    }

    public static void drawCircleThick(Graphics g, double x, double y, double r, int thickness, Color color) {
        g.setColor(color);
        stroke(g, new Ellipse2D.Double(x - r, y - r, 2 * r, 2 * r), thickness);
    }

    /**
     * A filled disc of radius r, its edge stroked with the given thickness.
     */
    public static void fillCircleThick(Graphics g, double x, double y, double r, int thickness, Color color) {
        Ellipse2D disc = new Ellipse2D.Double(x - r, y - r, 2 * r, 2 * r);
        g.setColor(color);
        ((Graphics2D) g).fill(disc);
        stroke(g, disc, thickness);
    }

    /**
     * Arc of the circle inscribed in the square at (x, y) with the given diameter, from startDeg
     * through arcDeg (counter-clockwise for positive values).
     */
    public static void drawArcThick(Graphics g, double x, double y, double diameter, double startDeg, double arcDeg, int thickness, Color color) {
        g.setColor(color);
        // Unlike drawCircleThick, x and y are the top-left corner of the bounding square, not the
        // centre. 0 degrees is at three o'clock.
        stroke(g, new Arc2D.Double(x, y, diameter, diameter, startDeg, arcDeg, Arc2D.OPEN), thickness);
    }

    /**
     * Translucent pie slice, drawn with the given opacity.
     */
    public static void FillArcTransp(Graphics g, double x, double y, double diameter, double startDeg, double arcDeg, Color color, double alpha) {
        Graphics2D g2 = (Graphics2D) g;
        Composite old = g2.getComposite();
        // AlphaComposite refuses an alpha outside 0..1 with IllegalArgumentException. The old
        // composite is put back afterwards; the colour is not.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) alpha));
        g2.setColor(color);
        g2.fill(new Arc2D.Double(x, y, diameter, diameter, startDeg, arcDeg, Arc2D.PIE));
        g2.setComposite(old);
    }

    /**
     * Small filled arrow head with its base centred on (x, y), pointing up (5), down (6),
     * right (7) or left (8).
     */
    public static void drawArrow(int x, int y, int dir, Graphics g) {
        int l = 8, w = 4;
        // Example for up (5): the tip is at (x, y - 8) and the base runs from x - 4 to x + 4 on
        // row y. Any other dir puts all three points at (x, y), so nothing shows.
        int dx = dir == 7 ? l : dir == 8 ? -l : 0;
        int dy = dir == 5 ? -l : dir == 6 ? l : 0;
        g.fillPolygon(new int[] {x + dx, x - (dy != 0 ? w : 0), x + (dy != 0 ? w : 0)},
                new int[] {y + dy, y - (dx != 0 ? w : 0), y + (dx != 0 ? w : 0)}, 3);
    }

    private static void stroke(Graphics g, java.awt.Shape shape, int thickness) {
        Graphics2D g2 = (Graphics2D) g;
        Stroke old = g2.getStroke();
        // Round caps and joins let thick segments meet without notches. The old stroke is put back
        // so later drawing on g is not thick.
        g2.setStroke(new BasicStroke(thickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g2.draw(shape);
        g2.setStroke(old);
    }

    // ---------------------------------------------------------------- text

    /**
     * Draws s at (x, y) in the given style and size and returns the x where the next part starts.
     */
    private static int put(Graphics g, String s, int style, int size, int x, int y) {
        g.setFont(new Font(FAMILY, style, size));
        g.drawString(s, x, y);
        // The width is measured in the font just set, so the next part starts right after this
        // one.
        return x + g.getFontMetrics().stringWidth(s);
    }

    private static int sub(Graphics g, String s, int size, int x, int y) {
        // Example for size 12: the subscript is 9 point with its baseline 4 px lower. A
        // superscript is raised 6 px.
        return put(g, s, Font.PLAIN, size * 3 / 4, x, y + size / 3);
    }

    private static int sup(Graphics g, String s, int size, int x, int y) {
        return put(g, s, Font.PLAIN, size * 3 / 4, x, y - size / 2);
    }

    public static void superscripter(String base, String sup, String rest, Graphics g, int size, int x, int y) {
        x = put(g, base, Font.PLAIN, size, x, y);
        // The parameter sup does not hide the method sup, because Java keeps variable and method
        // names apart.
        x = sup(g, sup, size, x, y);
        put(g, rest, Font.PLAIN, size, x, y);
    }

    public static void subscripter(String base, String sub, String rest, Graphics g, int size, int x, int y) {
        x = put(g, base, Font.PLAIN, size, x, y);
        x = sub(g, sub, size, x, y);
        put(g, rest, Font.PLAIN, size, x, y);
    }

    /**
     * As subscripter, with a bold base.
     */
    public static void subscripterB(String base, String sub, String rest, Graphics g, int size, int x, int y) {
        x = put(g, base, Font.BOLD, size, x, y);
        x = sub(g, sub, size, x, y);
        put(g, rest, Font.PLAIN, size, x, y);
    }

    /**
     * Base, two subscripts (the second in italics), a superscript, then the rest.
     */
    public static void subscripter3(String base, String sub, String sub2, String sup, String rest, Graphics g, int size, int x, int y) {
        x = put(g, base, Font.PLAIN, size, x, y);
        x = sub(g, sub, size, x, y);
        // Drawn directly rather than through sub() to get italics at the same size and offset as a
        // subscript.
        x = put(g, sub2, Font.ITALIC, size * 3 / 4, x, y + size / 3);
        x = sup(g, sup, size, x, y);
        put(g, rest, Font.PLAIN, size, x, y);
    }

    /**
     * Bold base with a superscript (such as \u22a5 or //) above a subscript, then the rest.
     */
    public static void subscripterBsubsup(String base, String sup, String sub, String rest, Graphics g, int size, int x, int y) {
        x = put(g, base, Font.BOLD, size, x, y);
        // Superscript and subscript start at the same x and stack. The rest starts after the wider
        // of the two.
        int xs = sup(g, sup, size, x, y);
        x = Math.max(xs, sub(g, sub, size, x, y));
        put(g, rest, Font.PLAIN, size, x, y);
    }

    public static void subscripterBsubsup2(String base, String sup, String sub, String rest, Graphics g, int size, int x, int y) {
        subscripterBsubsup(base, sup, sub, rest, g, size, x, y);
    }

    /**
     * Seven parts, normal and subscript in turn.
     */
    public static void subsubsub(String a, String b, String c, String d, String e, String f, String h, Graphics g, int size, int x, int y) {
        x = put(g, a, Font.PLAIN, size, x, y);
        x = sub(g, b, size, x, y);
        x = put(g, c, Font.PLAIN, size, x, y);
        x = sub(g, d, size, x, y);
        x = put(g, e, Font.PLAIN, size, x, y);
        x = sub(g, f, size, x, y);
        put(g, h, Font.PLAIN, size, x, y);
    }

    /**
     * A field line such as H_y = - H_0 y^ A/m: pre, bold base with its subscript, text, sub2 as a
     * subscript, the bold unit letter with hat drawn over it, then the rest.
     */
    public static void subsubsubUn3(String pre, String base, String sub, String text, String sub2, String unit, String hat, String rest, Graphics g, int size, int x, int y) {
        x = put(g, pre, Font.PLAIN, size, x, y);
        x = put(g, base, Font.BOLD, size, x, y);
        x = sub(g, sub, size, x, y);
        x = put(g, text, Font.PLAIN, size, x, y);
        x = sub(g, sub2, size, x, y);
        // The part of unit before its letter is drawn on its own, so x and xu bracket just the
        // letter and the hat centres over it.
        String lead = unit.substring(0, unit.length() - unit.trim().length());
        x = put(g, lead, Font.BOLD, size, x, y);
        int xu = put(g, unit.trim(), Font.BOLD, size, x, y);
        // The plain font is set before the hat is measured, because put() sets its font only after
        // the position is worked out.
        g.setFont(new Font(FAMILY, Font.PLAIN, size));
        put(g, hat, Font.PLAIN, size, (x + xu - g.getFontMetrics().stringWidth(hat)) / 2, y - size / 3);
        // The rest continues after the unit letter, not after the hat.
        put(g, rest, Font.PLAIN, size, xu, y);
    }
}
