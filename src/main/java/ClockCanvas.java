/*
 * Draws a round clock face whose red hand moves one step per increment(), wrapping after
 * time_steps steps for one full turn. reset() returns the hand to the top; start(), increment()
 * and reset() repaint, while setStatus() only stores values.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Small clock face whose hand turns one step per increment(), one turn per time_steps steps.
 */
public class ClockCanvas extends Canvas {

    private int step;
    private int program_cycles;
    private int plot_frequency = 1;
    private int time_steps = 36;
    private int sleeptime;

    public void paint(Graphics g) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int d = Math.min(getSize().width, getSize().height) - 2;
        int c = d / 2 + 1;
        g.setColor(Color.white);
        g.fillOval(1, 1, d, d);
        g.setColor(Color.black);
        g.drawOval(1, 1, d, d);
        // The angle runs clockwise from twelve o'clock, so x uses the sine and y subtracts the
        // cosine, because screen y grows downward. Step 9 of 36 gives a = π/2, which points right.
        double a = 2 * Math.PI * step / time_steps;
        g.setColor(Color.red);
        g.drawLine(c, c, c + (int) Math.round(0.8 * c * Math.sin(a)), c - (int) Math.round(0.8 * c * Math.cos(a)));
    }

    public void start() {
        repaint();
    }

    public void increment() {
        // time_steps must be positive here because of the int modulo; with 36, step 35 wraps to 0.
        step = (step + 1) % time_steps;
        repaint();
    }

    public void reset() {
        step = 0;
        repaint();
    }

    public void setStatus(int program_cycles, int plot_frequency, int time_steps) {
        this.program_cycles = program_cycles;
        this.plot_frequency = plot_frequency;
        this.time_steps = time_steps;
    }

    public void setSleepTime(int sleeptime) {
        this.sleeptime = sleeptime;
    }
}
