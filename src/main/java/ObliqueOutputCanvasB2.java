/*
 * Draws a text panel of apparent wavelengths and phase velocities for two media. It reads every
 * value and spacing from a shared Oblique_State and paints it through an offscreen image. paint
 * makes that image on its first call, then redraws it on each call with drawGraph and copies it to
 * the screen. drawGraph moves a baseline y down the canvas, one row at a time. Each row gets a
 * symbol and a unit label from MaestroG helpers and a value from Write, or an infinity sign where
 * the angle makes a component unbounded. Write and WriteI map a double to a mantissa and a
 * power-of-ten exponent.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * Canvas whose whole content is rebuilt from state on every paint, so it keeps no drawing state
 * apart from the offscreen buffer.
 */
class ObliqueOutputCanvasB2 extends Canvas {

	/**
	 * Shared model read afresh on each drawGraph call: font size, pixel spacings, angles and
	 * computed wave values, so changes show at the next repaint.
	 */
	Oblique_State state;
	
	/**
	 * Offscreen image sized to the canvas at the first paint; later calls reuse it at that size.
	 */
	private Image im;
	/**
	 * Graphics of im, made once and reused for every redraw so drawGraph always draws into the
	 * same buffer.
	 */
	private Graphics buf;

	/**
	 * Keeps the reference it is given rather than a copy, so updates another object makes to state
	 * reach this canvas.
	 */
	public ObliqueOutputCanvasB2(Oblique_State state) {
		this.state = state;
	}

	/**
	 * Double-buffered paint: the full panel is drawn into im first and then copied to the screen
	 * in one drawImage call.
	 */
	public void paint(Graphics g) {

		// First paint: the image can only be built from the canvas's current size, so it is made
		// here rather than in the constructor.
		if (im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawGraph(buf);

		} else {
			drawGraph(buf);
		}

		// Copies the whole buffer at the top-left corner; the null observer is enough because the
		// image is an in-memory offscreen image.
		g.drawImage(im, 0, 0, null);
	}

	/**
	 * Overrides the default update, which clears the component before painting; drawGraph already
	 * clears the buffer, so skipping that clear avoids a blank flash.
	 */
	public void update(Graphics g) {
		paint(g);

	} // update()

	/**
	 * Lays out a fixed sequence of rows: headings at x = s20, symbols at s34, values at s50, units
	 * at s50 + s15 + s150. Each row moves y down by s0, and extra gaps of state.s1, state.s2 or
	 * state.s8 separate the groups.
	 */
	public void drawGraph(Graphics g) {

		// FONTS ------------------------------------------------------
		// ------------------------------------------------------------
		Font font1 = new Font("Sanserif", Font.PLAIN, state.font11);

		
		// Pixel spacings copied from state so the layout scales with whatever values state holds.
		int s15 = state.s15;
		
		int s50 = state.s50;
		
		int s34 = state.s34;

		int s150 = state.s150;

		int s20 = state.s20;
		
		int s30 = state.s30;
				
		// ------------------------------------------------------------

		// rendering hints
		Graphics2D g2 = (Graphics2D) g;
		// The cast assumes g is a Graphics2D, as the image's Graphics is in Java2D; any other
		// Graphics would throw ClassCastException here.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		// ------------------------------------------------------------
		// ------------------------------------------------------------
		g.clearRect(0, 0, getSize().width, getSize().height);
		// The clear wipes the previous frame from the reused buffer before anything is drawn;
		// without it old text would overlap new text.
		g.setFont(font1);

		int y;

		// s0 is the basic row step; s is reset before each row and sometimes enlarged for a group
		// gap.
		int s0 = state.s13;
		
		int s = s0;
		
		int font_size1 = state.font11;
		
		g.setColor(Color.red.darker());
		
		// First baseline: for example s30 = 30 and s13 = 13 give y = 43 for the Medium 1 heading.
		y = s30 + s0;


		g.setColor(Color.red.darker());
		// Medium 1 headings are dark red and Medium 2 headings dark blue; the value rows in
		// between switch back to black.
		g.drawString("Apparent wavelengths", s20, y);
		g.drawString("Medium 1", s50 + s15 + s150, y);

		g.setColor(Color.black);
		s = s0;
		y = y + s;
		String s1s = "\u03bB";// lambda
		String s2s = "1";
		String s3s = "z";
		String s4s = "";
		String s5s = "";
		// Draws the λ symbol with subscript parts "1" and "z" at column s34; the empty strings
		// fill the unused slots of subscripter3.
		MaestroG.subscripter3(s1s, s2s, s3s, s4s, s5s, g, font_size1, s34, y);
		// Unit label "[ m ]" in the right-hand column; the empty middle argument means no
		// superscript.
		MaestroG.superscripter(" [ m", "", " ]", g, font_size1, s50 + s15 + s150, y);
		// Exact equality with 0: only a theta1 of exactly zero shows λ1z as infinite; any tiny
		// non-zero angle goes to Write with wavelength1z.
		if (state.theta1 == 0) {
			g.setFont(font1);
			g.drawString("  =  \u221E", s50, y);
		} else {
			Write(g, state.wavelength1z, font_size1, s50, y);
		}

		s = s0;
		y = y + s;
		s1s = "\u03bB";// lambda
		s2s = "1";
		s3s = "x";
		s4s = "";
		s5s = "";
		MaestroG.subscripter3(s1s, s2s, s3s, s4s, s5s, g, font_size1, s34, y);
		MaestroG.superscripter(" [ m", "", " ]", g, font_size1, s50 + s15 + s150, y);
		// Likewise only theta1 exactly equal to Math.PI / 2.0 shows λ1x as infinite.
		if (state.theta1 == Math.PI / 2.0) {
			g.setFont(font1);
			g.drawString("  =  \u221E", s50, y);
		} else {
			Write(g, state.wavelength1x, font_size1, s50, y);
		}

		// phase velocity - medium 1
	
		s = s0 + state.s2;
		
		// Group gap: the row step grows by state.s2 before the Phase velocity heading.
		y = y + s;

		g.setColor(Color.red.darker());
		g.drawString("Phase velocity", s20, y);

		g.setColor(Color.black);
		s = s0;
		y = y + s;
		s1s = "v";
		s2s = "1";
		s3s = "";
		s4s = "";
		s5s = "";
		MaestroG.subscripter3(s1s, s2s, s3s, s4s, s5s, g, font_size1, s34, y);
		// Superscript "-1" after "[ m s" forms the unit m s⁻¹.
		MaestroG.superscripter(" [ m s", "-1", " ]", g, font_size1, s50 + s15 + s150, y);
		Write(g, state.phase_velocity1, font_size1, s50, y);

		// apparent phase velocity - medium 1

		s = s0 + state.s1;
		
		y = y + s;

		g.setColor(Color.red.darker());
		g.drawString("Apparent phase velocities", s20, y);

		g.setColor(Color.black);

		// One pixel more than the usual row step between this heading and its first value.
		s = s0 + 1;
		y = y + s;
		s1s = "v";
		s2s = "1";
		s3s = "z";
		s4s = "";
		s5s = "";
		MaestroG.subscripter3(s1s, s2s, s3s, s4s, s5s, g, font_size1, s34, y);
		MaestroG.superscripter(" [ m s", "-1", " ]", g, font_size1, s50 + s15 + s150, y);
		if (state.theta1 == 0) {
			g.setFont(font1);
			g.drawString("  =  \u221E", s50, y);
		} else {
			Write(g, state.phase_velocity1z, font_size1, s50, y);
		}

		s = s0 + state.s1;
		y = y + s;
		s1s = "v";
		s2s = "1";
		s3s = "x";
		s4s = "";
		s5s = "";
		MaestroG.subscripter3(s1s, s2s, s3s, s4s, s5s, g, font_size1, s34, y);
		MaestroG.superscripter(" [ m s", "-1", " ]", g, font_size1, s50 + s15 + s150, y);

		// Uses < rather than equality, so any theta1 of π/2 or more shows v1x as infinite; for
		// example theta1 = 1.6 rad fails the test and draws the infinity sign.
		if (state.theta1 < Math.PI / 2.0) {
			Write(g, state.phase_velocity1x, font_size1, s50, y);
		} else {
			g.setFont(font1);
			g.drawString("  =  \u221E", s50, y);
		}

		int s8 = state.s8;

		// After a gap of s8, a dark green rule is drawn across the canvas, inset by state.s10 on
		// both sides, to separate Medium 1 from Medium 2.
		y = y + s8;
		g.setColor(Color.green.darker());

		g.drawLine(state.s10, y, getSize().width - state.s10, y);

		// Medium 2 rows use their own size variable, but it comes from the same state.font11.
		int font_size2 = state.font11;
		
		s = s0;
		
		y = y + s;
		
		g.setColor(Color.blue.darker());
		g.drawString("Apparent wavelengths", s20, y);

		g.drawString("Medium 2", s50 + s15 + s150, y);

		g.setColor(Color.black);
		
		s = s0;
		
		y = y + s;
		s1s = "\u03bB";// lambda
		s2s = "2";
		s3s = "z";
		s4s = "";
		s5s = "";
		// λ2z is set equal to λ1z, so the two non-infinite branches below show the same number.
		double wavelength2z = state.wavelength1z;
		MaestroG.subscripter3(s1s, s2s, s3s, s4s, s5s, g, font_size2, s34, y);
		MaestroG.superscripter(" [ m", "", " ]", g, font_size2, s50 + s15 + s150, y);
		if (state.theta1 == 0) {
			g.setFont(font1);
			g.drawString("  =  \u221E", s50, y);
		} else if (state.theta1 >= (state.totalR_angle * Math.PI / 180.0)) {
			Write(g, state.wavelength1z, font_size2, s50, y);
		} else {
			Write(g, wavelength2z, font_size2, s50, y);
		}

		s = s0;
		y = y + s;
		s1s = "\u03bB";// lambda
		s2s = "2";
		s3s = "x";
		s4s = "";
		s5s = "";
		MaestroG.subscripter3(s1s, s2s, s3s, s4s, s5s, g, font_size2, s34, y);
		MaestroG.superscripter(" [ m", "", " ]", g, font_size2, s50 + s15 + s150, y);
		// At or beyond that angle λ2x is shown as infinite; below it wavelength2x is written.
		if (state.theta1 >= (state.totalR_angle * Math.PI / 180.0)) {
			g.setFont(font1);
			g.drawString("  =  \u221E", s50, y);
		} else {
			Write(g, state.wavelength2x, font_size2, s50, y);
		}

		// phase velocity - medium 2

		y = y + state.s2 + s0;
		// The gap before this heading is state.s2 + s0, added in one step rather than through s.
		g.setColor(Color.blue.darker());
		g.drawString("Bulk phase velocity", s20, y);
		g.setColor(Color.black);
		s = s0;
		y = y + s;
		s1s = "v";
		s2s = "2";
		s3s = "";
		s4s = "";
		s5s = "";
		MaestroG.subscripter3(s1s, s2s, s3s, s4s, s5s, g, font_size2, s34, y);
		MaestroG.superscripter(" [ m s", "-1", " ]", g, font_size2, s50 + s15 + s150, y);
		Write(g, state.phase_velocity2, font_size2, s50, y);

		// phase velocity along effective refraction direction - medium 2

		y = y + state.s2 + s0;
		g.setColor(Color.blue.darker());
		// The long heading is drawn at s20 like the others; nothing wraps it if the canvas is
		// narrow.
		g.drawString("Phase velocity along effective refraction direction", s20,
				y);
		g.setColor(Color.black);
		s = s0;
		y = y + s;
		s1s = "v";
		s2s = "2e";
		s3s = "";
		s4s = "";
		s5s = "";
		MaestroG.subscripter3(s1s, s2s, s3s, s4s, s5s, g, font_size2, s34, y);
		MaestroG.superscripter(" [ m s", "-1", " ]", g, font_size2, s50 + s15 + s150, y);
		Write(g, state.phase_velocity2_eff, font_size2, s50, y);

		// apparent phase velocity - medium 2

		y = y + state.s1 + s0;
		g.setColor(Color.blue.darker());
		g.drawString("Apparent phase velocities", s20, y);
		g.setColor(Color.black);
		// The first value row under this heading steps state.s1 more than the usual s0.
		s = s0 + state.s1;
		y = y + s;
		s1s = "v";
		s2s = "2";
		s3s = "z";
		s4s = "";
		s5s = "";
		MaestroG.subscripter3(s1s, s2s, s3s, s4s, s5s, g, font_size2, s34, y);
		MaestroG.superscripter(" [ m s", "-1", " ]", g, font_size2, s50 + s15 + s150, y);

		if (state.theta1 == 0) {
			g.setFont(font1);
			g.drawString("  =  \u221E", s50, y);
		} else {
			Write(g, state.phase_velocity2z, font_size2, s50, y);
		}

		s = s0 + state.s1;
		y = y + s;
		// Same degree-to-radian conversion as above, stored once for the test below.
		double total_reflection_angle = Math.PI / 180.0 * state.totalR_angle;
		// Both branches draw the same v2x symbol and unit label; they differ only in printing
		// phase_velocity2x or an infinity sign.
		if (state.theta1 < total_reflection_angle) {
			s1s = "v";
			s2s = "2";
			s3s = "x";
			s4s = "";
			s5s = "";

			MaestroG.subscripter3(s1s, s2s, s3s, s4s, s5s, g, font_size2, s34, y);
			MaestroG.superscripter(" [ m s", "-1", " ]", g, font_size2, s50 + s15 + s150, y);
			Write(g, state.phase_velocity2x, font_size2, s50, y);
		} else {
			s1s = "v";
			s2s = "2";
			s3s = "x";
			s4s = "";
			s5s = "";

			MaestroG.subscripter3(s1s, s2s, s3s, s4s, s5s, g, font_size2, s34, y);
			MaestroG.superscripter(" [ m s", "-1", " ]", g, font_size2, s50 + s15 + s150, y);
			g.setFont(font1);
			g.drawString("  =  \u221E", s50, y);
		}

		// Puts font1 back on the buffer after the MaestroG calls, which are passed g and a font
		// size.
		g.setFont(font1);
	}

	/**
	 * Formats x in a scientific style. A chain of half-open decade ranges selects a band, x is
	 * scaled into it, and MaestroA.rounder rounds the result with the argument 5. The exponent
	 * goes to MaestroG.superscripter as the superscript after "x 10". For example, x = 3.0e8 falls
	 * in [1e8, 1e9), is multiplied by 1e-8 to give 3.0, and is drawn as "= 3.0 x 10" with
	 * superscript "8".
	 */
	public void Write(Graphics g, double x, int font_size, int xp, int yp) {


		// Values below 1e-15, including zero and every negative number, print as 0.0. A NaN fails
		// every comparison in the chain, so nothing is drawn for it.
		if (x < 0.000000000000001) {
			MaestroG.superscripter("  =  0.0", "", " ", g, font_size, xp, yp);
		} else if (x >= 0.000000000000001 && x < 0.00000000000001) {
			// From here down to 0.1, each band multiplies by the reciprocal power of ten so the
			// mantissa falls in [1, 10); for example 0.0042 × 1000 = 4.2 with exponent "-3".
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 1000000000000000., 5)
					+ "  x  10", "-15", " ", g, font_size, xp, yp);
		} else if (x >= 0.00000000000001 && x < 0.0000000000001) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 100000000000000., 5)
					+ "  x  10", "-14", " ", g, font_size, xp, yp);
		} else if (x >= 0.0000000000001 && x < 0.000000000001) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 10000000000000., 5)
					+ "  x  10", "-13", " ", g, font_size, xp, yp);
		} else if (x >= 0.000000000001 && x < 0.00000000001) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 1000000000000., 5)
					+ "  x  10", "-12", " ", g, font_size, xp, yp);
		} else if (x >= 0.00000000001 && x < 0.0000000001) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 100000000000., 5)
					+ "  x  10", "-11", " ", g, font_size, xp, yp);
		} else if (x >= 0.0000000001 && x < 0.000000001) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 10000000000., 5)
					+ "  x  10", "-10", " ", g, font_size, xp, yp);
		} else if (x >= 0.000000001 && x < 0.00000001) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 1000000000., 5)
					+ "  x  10", "-9", " ", g, font_size, xp, yp);
		} else if (x >= 0.00000001 && x < 0.0000001) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 100000000., 5)
					+ "  x  10", "-8", " ", g, font_size, xp, yp);
		} else if (x >= 0.0000001 && x < 0.000001) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 10000000., 5)
					+ "  x  10", "-7", " ", g, font_size, xp, yp);
		} else if (x >= 0.000001 && x < 0.00001) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 1000000., 5)
					+ "  x  10", "-6", " ", g, font_size, xp, yp);
		} else if (x >= 0.00001 && x < 0.0001) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 100000., 5) + "  x  10",
					"-5", " ", g, font_size, xp, yp);
		} else if (x >= 0.0001 && x < 0.001) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 10000., 5) + "  x  10",
					"-4", " ", g, font_size, xp, yp);
		} else if (x >= 0.001 && x < 0.01) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 1000., 5) + "  x  10",
					"-3", " ", g, font_size, xp, yp);
		} else if (x >= 0.01 && x < 0.1) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 100., 5) + "  x  10", "-2",
					" ", g, font_size, xp, yp);
		} else if (x >= 0.1 && x < 1) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 10., 5) + "  x  10", "-1", " ",
					g, font_size, xp, yp);
		} else if (x >= 1.0 && x < 10.0) {
			// From 1 up to 100 the value is printed unscaled with no exponent, so a mantissa such
			// as 42.5 can show two digits before the point.
			MaestroG.superscripter("  =  " + MaestroA.rounder(x, 5) + "  ", "", " ", g,
					font_size, xp, yp);
		} else if (x >= 10 && x < 100) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x, 5) + "  ", "", " ", g,
					font_size, xp, yp);
		} else if (x >= 100 && x < 1000) {
			// From 100 upward each band multiplies by a negative power of ten; for example 250 ×
			// 0.01 = 2.5 with exponent "2".
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.01, 5) + "  x  10", "2",
					" ", g, font_size, xp, yp);
		} else if (x >= 1000 && x < 10000) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.001, 5) + "  x  10", "3",
					" ", g, font_size, xp, yp);
		} else if (x >= 10000 && x < 100000) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.0001, 5) + "  x  10", "4",
					" ", g, font_size, xp, yp);
		} else if (x >= 100000 && x < 1000000) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.00001, 5) + "  x  10", "5",
					" ", g, font_size, xp, yp);
		} else if (x >= 1000000. && x < 10000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.000001, 5) + "  x  10", "6",
					" ", g, font_size, xp, yp);
		} else if (x >= 10000000. && x < 100000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.0000001, 5) + "  x  10", "7",
					" ", g, font_size, xp, yp);
		} else if (x >= 100000000. && x < 1000000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.00000001, 5) + "  x  10", "8",
					" ", g, font_size, xp, yp);
		} else if (x >= 1000000000. && x < 10000000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.000000001, 5) + "  x  10", "9",
					" ", g, font_size, xp, yp);
		} else if (x >= 10000000000. && x < 100000000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.0000000001, 5) + "  x  10", "10",
					" ", g, font_size, xp, yp);
		} else if (x >= 100000000000. && x < 1000000000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.00000000001, 5) + "  x  10", "11",
					" ", g, font_size, xp, yp);
		} else if (x >= 1000000000000. && x < 10000000000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.000000000001, 5) + "  x  10", "12",
					" ", g, font_size, xp, yp);
		} else if (x >= 10000000000000. && x < 100000000000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.0000000000001, 5) + "  x  10", "13",
					" ", g, font_size, xp, yp);
		} else if (x >= 100000000000000. && x < 1000000000000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.00000000000001, 5) + "  x  10", "14",
					" ", g, font_size, xp, yp);
		} else if (x >= 1000000000000000. && x < 10000000000000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.000000000000001, 5) + "  x  10", "15",
					" ", g, font_size, xp, yp);
		} else if (x >= 10000000000000000. && x < 100000000000000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.0000000000000001, 5) + "  x  10", "16",
					" ", g, font_size, xp, yp);
		} else if (x >= 100000000000000000. && x < 1000000000000000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.00000000000000001, 5) + "  x  10", "17",
					" ", g, font_size, xp, yp);
		} else if (x >= 1000000000000000000. && x < 10000000000000000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.000000000000000001, 5) + "  x  10", "18",
					" ", g, font_size, xp, yp);
		} else if (x >= 10000000000000000000. && x < 100000000000000000000.) {
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.0000000000000000001, 5) + "  x  10", "19",
					" ", g, font_size, xp, yp);
		} else if (x >= 100000000000000000000. && x < 1.e+21) {
			// The last bounded band is [1e20, 1e21), scaled by 1e-20 with exponent "20".
			MaestroG.superscripter("  =  " + MaestroA.rounder(x * 0.00000000000000000001, 5) + "  x  10", "20",
					" ", g, font_size, xp, yp);
		} else if (x >= 1.e+21) {
			// At 1e21 and above, Java's default double-to-string form is drawn without rounding,
			// for example "1.0E21".
			MaestroG.superscripter("  =  " + x + "", "", " ", g,
					font_size, xp, yp);
		}
	}

	/**
	 * Uses the same decade bands and scaling as Write but prefixes the number with "- j ", so a
	 * positive magnitude x is shown as a negative imaginary value; for example 0.05 becomes "= - j
	 * 5.0 x 10" with superscript "-2".
	 */
	public void WriteI(Graphics g, double x, int font_size, int xp, int yp) {


		// As in Write, values below 1e-15 and all negative values print as plain 0.0 with no "- j"
		// prefix.
		if (x < 0.000000000000001) {
			MaestroG.superscripter("  =  0.0", "", " ", g, font_size, xp, yp);
		} else if (x >= 0.000000000000001 && x < 0.00000000000001) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 1000000000000000., 5)
					+ "  x  10", "-15", " ", g, font_size, xp, yp);
		} else if (x >= 0.00000000000001 && x < 0.0000000000001) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 100000000000000., 5)
					+ "  x  10", "-14", " ", g, font_size, xp, yp);
		} else if (x >= 0.0000000000001 && x < 0.000000000001) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 10000000000000., 5)
					+ "  x  10", "-13", " ", g, font_size, xp, yp);
		} else if (x >= 0.000000000001 && x < 0.00000000001) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 1000000000000., 5)
					+ "  x  10", "-12", " ", g, font_size, xp, yp);
		} else if (x >= 0.00000000001 && x < 0.0000000001) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 100000000000., 5)
					+ "  x  10", "-11", " ", g, font_size, xp, yp);
		} else if (x >= 0.0000000001 && x < 0.000000001) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 10000000000., 5)
					+ "  x  10", "-10", " ", g, font_size, xp, yp);
		} else if (x >= 0.000000001 && x < 0.00000001) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 1000000000., 5)
					+ "  x  10", "-9", " ", g, font_size, xp, yp);
		} else if (x >= 0.00000001 && x < 0.0000001) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 100000000., 5)
					+ "  x  10", "-8", " ", g, font_size, xp, yp);
		} else if (x >= 0.0000001 && x < 0.000001) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 10000000., 5)
					+ "  x  10", "-7", " ", g, font_size, xp, yp);
		} else if (x >= 0.000001 && x < 0.00001) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 1000000., 5)
					+ "  x  10", "-6", " ", g, font_size, xp, yp);
		} else if (x >= 0.00001 && x < 0.0001) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 100000., 5)
					+ "  x  10", "-5", " ", g, font_size, xp, yp);
		} else if (x >= 0.0001 && x < 0.001) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 10000., 5)
					+ "  x  10", "-4", " ", g, font_size, xp, yp);
		} else if (x >= 0.001 && x < 0.01) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 1000., 5)
					+ "  x  10", "-3", " ", g, font_size, xp, yp);
		} else if (x >= 0.01 && x < 0.1) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 100., 5) + "  x  10",
					"-2", " ", g, font_size, xp, yp);
		} else if (x >= 0.1 && x < 1) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 10., 5) + "  x  10", "-1",
					" ", g, font_size, xp, yp);
		} else if (x >= 1.0 && x < 10.0) {
			// From 1 up to 10, and in the next branch from 10 up to 100, the magnitude is printed
			// unscaled after "- j" with no exponent.
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x, 5) + "  ", "", " ", g,
					font_size, xp, yp);
		} else if (x >= 10 && x < 100) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x, 5) + "  ", "", " ", g,
					font_size, xp, yp);
		} else if (x >= 100 && x < 1000) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.01, 5) + "  x  10", "2",
					" ", g, font_size, xp, yp);
		} else if (x >= 1000 && x < 10000) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.001, 5) + "  x  10", "3",
					" ", g, font_size, xp, yp);
		} else if (x >= 10000 && x < 100000) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.0001, 5) + "  x  10", "4",
					" ", g, font_size, xp, yp);
		} else if (x >= 100000 && x < 1000000) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.00001, 5) + "  x  10", "5",
					" ", g, font_size, xp, yp);
		} else if (x >= 1000000. && x < 10000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.000001, 5) + "  x  10", "6",
					" ", g, font_size, xp, yp);
		} else if (x >= 10000000. && x < 100000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.0000001, 5) + "  x  10", "7",
					" ", g, font_size, xp, yp);
		} else if (x >= 100000000. && x < 1000000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.00000001, 5) + "  x  10", "8",
					" ", g, font_size, xp, yp);
		} else if (x >= 1000000000. && x < 10000000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.000000001, 5) + "  x  10", "9",
					" ", g, font_size, xp, yp);
		} else if (x >= 10000000000. && x < 100000000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.0000000001, 5) + "  x  10", "10",
					" ", g, font_size, xp, yp);
		} else if (x >= 100000000000. && x < 1000000000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.00000000001, 5) + "  x  10", "11",
					" ", g, font_size, xp, yp);
		} else if (x >= 1000000000000. && x < 10000000000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.000000000001, 5) + "  x  10", "12",
					" ", g, font_size, xp, yp);
		} else if (x >= 10000000000000. && x < 100000000000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.0000000000001, 5) + "  x  10", "13",
					" ", g, font_size, xp, yp);
		} else if (x >= 100000000000000. && x < 1000000000000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.00000000000001, 5) + "  x  10", "14",
					" ", g, font_size, xp, yp);
		} else if (x >= 1000000000000000. && x < 10000000000000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.000000000000001, 5) + "  x  10", "15",
					" ", g, font_size, xp, yp);
		} else if (x >= 10000000000000000. && x < 100000000000000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.0000000000000001, 5) + "  x  10", "16",
					" ", g, font_size, xp, yp);
		} else if (x >= 100000000000000000. && x < 1000000000000000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.00000000000000001, 5) + "  x  10", "17",
					" ", g, font_size, xp, yp);
		} else if (x >= 1000000000000000000. && x < 10000000000000000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.000000000000000001, 5) + "  x  10", "18",
					" ", g, font_size, xp, yp);
		} else if (x >= 10000000000000000000. && x < 100000000000000000000.) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.0000000000000000001, 5) + "  x  10", "19",
					" ", g, font_size, xp, yp);
		} else if (x >= 100000000000000000000. && x < 1.e+21) {
			MaestroG.superscripter("  =  - j " + MaestroA.rounder(x * 0.00000000000000000001, 5) + "  x  10", "20",
					" ", g, font_size, xp, yp);
		} else if (x >= 1.e+21) {
			// At 1e21 and above the default double-to-string form follows "- j" unrounded.
			MaestroG.superscripter("  =  - j " + x + "", "", " ", g,
					font_size, xp, yp);
		}
	}
}
