import java.awt.Color;
import java.awt.Graphics;

/**
 * "Refraction Behavior 2": the reflection and transmission coefficients of the electric field
 * (real and imaginary parts, magnitude, phase) and the power coefficients R = |Γ|² and T = 1 − R.
 */
class ObliqueOutputCanvasB3 extends ObliqueOutputCanvasA {

	public ObliqueOutputCanvasB3(Oblique_State state) {
		super(state);
	}

	public void drawGraph(Graphics g) {
		int y = begin(g);
		y = heading(g, "Reflection coefficient ( E )", Color.red.darker(), y);
		y = coefficient(g, "\u0393", state.Reflection_Coef, y);
		y = heading(g, "Transmission coefficient ( E )", Color.blue.darker(), y);
		y = coefficient(g, "\u03c4", state.Transmission_Coef, y);
		// Example: |Γ| = 0.5 gives R = 0.25 and T = 0.75.
		double R = state.Reflection_Coef.Magnitude() * state.Reflection_Coef.Magnitude();
		y = heading(g, "Power coefficients", Color.green.darker(), y);
		y = row(g, "R", "", "" + MaestroA.rounder(R, 6), y);
		row(g, "T", "", "" + MaestroA.rounder(1 - R, 6), y);
	}

	/**
	 * Four rows: real part, imaginary part, magnitude, phase. Returns the last baseline.
	 */
	private int coefficient(Graphics g, String symbol, Complex c, int y) {
		y = row(g, "Re " + symbol, "", "" + MaestroA.rounder(c.Real(), 6), y);
		y = row(g, "Im " + symbol, "", "" + MaestroA.rounder(c.Imaginary(), 6), y);
		y = row(g, "| " + symbol + " |", "", "" + MaestroA.rounder(c.Magnitude(), 6), y);
		// atan2 gives a phase in (-180, 180] degrees; a zero coefficient shows 0.
		return row(g, "\u2220 " + symbol, "", MaestroA.rounder(Math.toDegrees(Math.atan2(c.Imaginary(), c.Real())), 6) + " \u00ba", y);
	}
}
