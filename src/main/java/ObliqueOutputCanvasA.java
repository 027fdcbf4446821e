import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * "Refraction Behavior 1": the angles of incidence, reflection and transmission, the Brewster and
 * critical angles, and the wave impedances of both media. It paints through the buffer of
 * ObliqueOutputCanvasB2 and reads every value, size and font from the state.
 */
class ObliqueOutputCanvasA extends ObliqueOutputCanvasB2 {

	public ObliqueOutputCanvasA(Oblique_State state) {
		super(state);
	}

	public void drawGraph(Graphics g) {
		int y = begin(g);
		String deg = " \u00ba";
		y = heading(g, "Angles", Color.red.darker(), y);
		y = row(g, "\u03b8", "i", MaestroA.rounder(state.theta1_deg, 6) + deg, y);
		// The angle of reflection is always the angle of incidence.
		y = row(g, "\u03b8", "r", MaestroA.rounder(state.theta1_deg, 6) + deg, y);
		// theta2 is in radians and is worked out from the real parts of kx and k2z.
		y = row(g, "\u03b8", "t", MaestroA.rounder(Math.toDegrees(state.theta2), 6) + deg, y);
		y = heading(g, "Brewster angle", Color.red.darker(), y);
		// -1 is the state's mark for no Brewster angle.
		y = row(g, "\u03b8", "B", state.total_angle < 0 ? "none" : MaestroA.rounder(state.total_angle, 6) + deg, y);
		y = heading(g, "Critical angle", Color.red.darker(), y);
		// 90 is the state's mark for no critical angle.
		y = row(g, "\u03b8", "c", state.totalR_angle < 90 ? MaestroA.rounder(state.totalR_angle, 6) + deg : "none", y);
		y = heading(g, "Wave impedances", Color.blue.darker(), y);
		// The impedances are Complex and print through Complex.toString at 6 places.
		y = row(g, "\u03b7", "1", state.wave_impedance1 + "  \u03a9", y);
		row(g, "\u03b7", "2", state.wave_impedance2 + "  \u03a9", y);
	}

	/**
	 * Clears the canvas, turns antialiasing on and returns the baseline the first heading steps
	 * down from.
	 */
	int begin(Graphics g) {
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.clearRect(0, 0, getSize().width, getSize().height);
		return state.s30;
	}

	/**
	 * A heading in the given colour, a line and a gap below y; returns its baseline.
	 */
	int heading(Graphics g, String text, Color color, int y) {
		// Example at scale 1: a heading steps down 21 px and a row 15 px.
		y += state.s13 + state.s8;
		g.setColor(color);
		g.setFont(new Font("Sanserif", Font.PLAIN, state.font11));
		g.drawString(text, state.s20, y);
		return y;
	}

	/**
	 * One line below y: the symbol with its subscript, then " = value"; returns its baseline.
	 */
	int row(Graphics g, String symbol, String sub, String value, int y) {
		y += state.s13 + state.s2;
		g.setColor(Color.black);
		// Symbols start at s34 and " = value" at s70, so the values line up in a column.
		// superscripter with empty sup and rest draws plain text.
		MaestroG.subscripter(symbol, sub, "", g, state.font11, state.s34, y);
		MaestroG.superscripter("  =  " + value, "", "", g, state.font11, state.s70, y);
		return y;
	}
}
