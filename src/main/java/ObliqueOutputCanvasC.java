/*
 * Draws a panel of labelled formulas for incident, reflected and transmitted waves. It shows a
 * polarization title, a circle symbol marking whether the reference vector points into or out of
 * the page, and each field component as a coefficient times H0 or E0. Every number comes from the
 * shared Oblique_State, which is read at draw time and never written here. paint renders into an
 * off-screen image and copies it to the screen, and update is routed to paint. drawGraph picks one
 * of four layouts from two flags, parallel or perpendicular polarization and vector in or out, and
 * stacks text lines downward from a running y position.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * Canvas whose whole content comes from drawGraph; besides the off-screen buffer and the state
 * reference it keeps no data of its own.
 */
class ObliqueOutputCanvasC extends Canvas{               

        private static final Font normalfont  = new  Font("Sanserif", Font.PLAIN, 11);
        private static final Font normalfont2 = new  Font("Sanserif", Font.PLAIN, 12);
        private static final Font subfont     = new  Font("Sanserif", Font.PLAIN, 10);
        private static final Font titlefont   = new  Font("Sanserif", Font.BOLD, 16);
        private static final Font symbfont    = new  Font("Serif", Font.PLAIN, 13);  
        
	/**
	 * Off-screen image, null until the first paint; it is created once at the canvas size of that
	 * moment and reused by every later paint.
	 */
	private Image im;
	/**
	 * Graphics of im, created together with it; paint only ever passes this object to drawGraph,
	 * never the screen Graphics.
	 */
	private Graphics buf;               
        
        /**
         * Source of the sizes, fonts, angles, impedance, coefficients and both layout flags; this
         * class only reads it, so the owner must change it and request a repaint for new values to
         * appear.
         */
        Oblique_State  state;
        
	/**
	 * Keeps the passed reference rather than copying the state, so later changes to that same
	 * object show on the next repaint.
	 */
	public ObliqueOutputCanvasC(Oblique_State stat) {
           super();
           state = stat;
	}

	/**
	 * The buffer is allocated lazily on the first call, and the full panel is redrawn into it on
	 * every call, so the two branches differ only in allocation. Only the finished image reaches
	 * the screen.
	 */
	public void paint(Graphics g) {
			if (im == null) {
				// The size is read only here, so a later resize of the canvas does not change the
				// buffer's dimensions.
				im = createImage(getSize().width, getSize().height);
				buf = im.getGraphics();
				drawGraph(buf);
			} else {
				drawGraph(buf);
			}
			// Copies the finished buffer at the origin; a null observer is enough because the
			// image is an in-memory one that is already fully drawn.
			g.drawImage(im, 0, 0, null);
	}

	/**
	 * Component.update normally fills the background before calling paint; skipping that step
	 * leaves clearing to drawGraph's clearRect on the buffer, so the screen is never blanked
	 * between frames.
	 */
	public void update(Graphics g) {
	   paint(g);
        }       
        
  
   /**
    * Draws the full panel into g in a fixed top-to-bottom order. The cast to Graphics2D throws
    * ClassCastException if g is not a Graphics2D. The cleared area is the canvas size from
    * getSize(), so g should cover the canvas, as buf does.
    */
   public void drawGraph(Graphics g){
   
     // These locals, built from state.font11 and state.font12, hide the static fields of the same
     // names for the rest of this method, so text drawn through g follows the state's font sizes.
     Font normalfont  = new Font("Sanserif", Font.PLAIN, state.font11);
     Font normalfont2 = new Font("Sanserif", Font.PLAIN, state.font12);
       
     Graphics2D g2 = (Graphics2D)g;
     // g2 is the same object as g, so antialiasing also applies to the circles and lines drawn
     // through g.
     g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);  
      
       
    // this routine draws the polarization symbol and lists the
    // incident, reflected and transmitted field expressions
       
    //       layout offsets in pixels, taken from the scaled sizes in the state
       
     int  x0  = state.s5; 
     int y02  = state.s10;  
     // x8 is used only as the horizontal start of the polarization title.
     int x8   = state.s35; 
     int y2   = state.s25;
       
     // Line pitch for the field list: each drawn line adds yinc to ys, and each section break adds
     // yinc + s5. For example, with s13 = 13, s4 = 4 and s5 = 5, lines fall 17 pixels apart and a
     // section break is 22.
     int yinc = state.s13+state.s4;   
     // LL sizes the symbol: it is the white disc passed to fillCircleThick and the side of the
     // square the cross arms span. The coloured circle is passed LL + s1, so only its rim stays
     // visible around the white one.
     double LL = state.s6;
     // R1,R2 and R3,R4 are the same point, the symbol centre at (x0 + s10, y2 + s13); the
     // out-of-page centre dot recomputes it from the same terms.
     double R1 =  x0+state.s10;
     double R2 = y2+state.s13;
     double R3 = x0+state.s10;
     double R4 = y2+state.s13;   
     // The first baseline sits s5 below the symbol centre height; from here ys only grows.
     int ys = y2+state.s13+state.s5;
       
     // erase surrounding rectangle

     g.clearRect(0,0,getSize().width, getSize().height );
       
     // set up for drawing labels     
       
     int cs = state.font11;
     // Font for text drawn directly through g; the MaestroG text calls are given their size
     // separately, as cs or state.font12.
     g.setFont(normalfont2);  
           
     //-----------------------------------------------------------------------   
     // vector schematic and fields calculations
     //-----------------------------------------------------------------------    
       
     if (state.isPolarizationParallel){
        // polarization title
        g.setColor(Color.blue);
        g.setFont(normalfont2);  
        // The title uses normalfont2 in both branches; only the perpendicular branch then switches
        // g to normalfont.
        g.drawString("Parallel Polarization ( TM )", x8, ys);   
                          
        ys = ys + yinc;            
        
      // schematic and fields calculations

         double rer = MaestroA.rounder(Complex.Real(state.Reflection_CoefH),6);
         double imr = MaestroA.rounder(Complex.Imaginary(state.Reflection_CoefH),6);
         Complex Refer = new Complex(rer, imr);
         double ret = MaestroA.rounder(Complex.Real(state.Transmission_CoefH),6);
         double imt = MaestroA.rounder(Complex.Imaginary(state.Transmission_CoefH),6);
         Complex Reft = new Complex(ret, imt);

         rer = MaestroA.rounder(Complex.Real(state.Reflection_Coef),6);
         imr = MaestroA.rounder(Complex.Imaginary(state.Reflection_Coef),6);
         Complex AHer = new Complex(rer, imr);
         ret = MaestroA.rounder(Complex.Real(state.Transmission_Coef),6);
         imt = MaestroA.rounder(Complex.Imaginary(state.Transmission_Coef),6);
         Complex AHt = new Complex(ret, imt);
            
         // IsVectorIn chooses the symbol, a circle with an X for into the page or a circle with a
         // centre dot for out of it, and also the sign pattern of every expression below; the two
         // branches must change together.
         if (state.IsVectorIn){    
              // vector pointing into page
               
              // draw outer circle
              MaestroG.fillCircleThick(g, R1, R2, LL + state.s1, state.s2, Color.blue);          
              // draw inner circle
              MaestroG.fillCircleThick(g, R1, R2, LL          , state.s2, Color.white); 
              // The two diagonals join opposite corners of a square of side LL centred on (R3,
              // R4), forming the X; they are drawn after the white disc so it does not cover them.
              MaestroG.drawLineThick(g, R3-(LL/2),R4-(LL/2),R3+(LL/2),R4+(LL/2), state.s1,Color.blue); 
              MaestroG.drawLineThick(g, R3+(LL/2),R4-(LL/2),R3-(LL/2),R4+(LL/2), state.s1,Color.blue);
              g.setColor(Color.black);
             
              g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);   
              // Section headings are black at state.font12, while field lines use cs, which is
              // state.font11.
              MaestroG.subsubsub(  "Incident Wave",  "",  "",  "",  "",  "",  "", g,  state.font12, y02, ys );      
              ys  = ys + yinc;                     
                    
              g.setColor(Color.blue); 
              // The incident H_y line is fixed text, minus H0 along y, not a computed value.
              MaestroG.subsubsubUn3("", "H", "y", " = - H", "0", " y", "^","  A/m", g, cs,  y02, ys );      
              ys  = ys + yinc;
              
              g.setColor(Color.magenta.darker());
              // Incident E coefficients use only the real part of wave_impedance1, and theta1 goes
              // to Math.cos and Math.sin as radians. For a real part of 100 and theta1 = 0, E_x
              // gets -100 and E_z gets 0.
              double Bx = Complex.Real(state.wave_impedance1)*(-1); 
              Bx = Bx*Math.cos(state.theta1);
              MaestroG.subsubsubUn3("", "E", "x", " = " + MaestroA.rounder(Bx, 6) + " H", "0", " x", "^","  V/m", g, cs, y02, ys );       
              ys  = ys + yinc;
              double Bz = Complex.Real(state.wave_impedance1)*Math.sin(state.theta1); 
              MaestroG.subsubsubUn3("", "E", "z", " = " + MaestroA.rounder(Bz, 6) + " H", "0", " z", "^","  V/m", g, cs, y02, ys );       
              // Section break: s5 more than the normal line pitch.
              ys  = ys + (yinc+state.s5);           
              g.setColor(Color.black);
              MaestroG.subsubsub(  "Reflected Wave",  "",  "",  "",  "",  "",  "", g,  state.font12, y02, ys );       
              ys  = ys + yinc;    
              g.setColor(Color.blue); 
              
              // Reflected H_y shows the negated Refer in Complex's own string form, while the E
              // lines below build their a + j b text by hand.
              Complex temp = Complex.Multiply(Refer,new Complex(-1.0,0.0));
              String tstg = " = ( "+temp +" ) H"; 
              MaestroG.subsubsubUn3("", "H", "y", tstg, "0", " y", "^","  A/m", g, cs, y02, ys );      
              ys  = ys + yinc;    
              g.setColor(Color.magenta.darker());         
              
              // Reflected E parts are cos(theta1) and sin(theta1) times AHer, then times the full
              // complex wave_impedance1.
              Complex rA3 = Complex.Multiply(Math.cos(state.theta1), AHer);
              rA3 = Complex.Multiply(rA3, state.wave_impedance1);          
              Complex rA5 = Complex.Multiply(Math.sin(state.theta1), AHer);
              rA5 = Complex.Multiply(rA5, state.wave_impedance1); 
              
              String comp4,comp5;
              // The text shows the negative of rA3: the real part is negated and the j sign is the
              // opposite of the imaginary part's sign. For rA3 = 2 + 3j the line shows -2 - j 3,
              // and for 2 - 3j it shows -2 + j 3; a zero imaginary part takes the minus form.
              if (rA3.Imaginary() >=0.0){
                comp4 = String.valueOf(MaestroA.rounder(-1*rA3.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(rA3.Imaginary()),6));
              }else{
                comp4 = String.valueOf(MaestroA.rounder(-1*rA3.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(rA3.Imaginary()),6));
              }    
              // The same negating format applies to rA5, so E_z displays -sin(theta1) times AHer
              // times wave_impedance1.
              if (rA5.Imaginary() >=0.0){
                comp5 = String.valueOf(MaestroA.rounder(-1*rA5.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(rA5.Imaginary()),6));
              }else{
                comp5 = String.valueOf(MaestroA.rounder(-1*rA5.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(rA5.Imaginary()),6));
              }   
              
              tstg = " = ( "+comp4 +" ) H"; 
              MaestroG.subsubsubUn3("", "E", "x", tstg, "0", " x", "^","  V/m", g, cs,  y02, ys );      
              ys  = ys + yinc;
              tstg = " = ( "+comp5 +" ) H"; 
              MaestroG.subsubsubUn3("", "E", "z", tstg, "0", " z", "^","  V/m", g, cs, y02, ys );      
              ys  = ys + (yinc+state.s5);
              
              g.setColor(Color.black);
              MaestroG.subsubsub(  "Transmitted Wave",  "",  "",  "",  "",  "",  "", g,  state.font12, y02, ys );       
              ys  = ys + yinc;   
              g.setColor(Color.blue);
              
              
              // Transmitted H_y shows the negated Reft in Complex's string form.
              temp = Complex.Multiply(Reft,new Complex(-1.0,0.0));
              tstg = " = ( "+temp +" ) H"; 
              MaestroG.subsubsubUn3("", "H", "y", tstg, "0", " y", "^","  A/m", g, cs, y02, ys );      
              ys  = ys + yinc;   
              g.setColor(Color.magenta.darker());   
              
               
              // Transmitted parts take state.cosgeom2 and state.singeom2 instead of the cosine and
              // sine of theta1, still times wave_impedance1. tA3 is negated here and again by the
              // format below, so E_z displays +singeom2 AHt wave_impedance1 while E_x displays
              // -cosgeom2 AHt wave_impedance1.
              Complex rA6 = Complex.Multiply(state.cosgeom2, AHt);
              rA6 = Complex.Multiply(rA6, state.wave_impedance1);  
               
              Complex tA3 = Complex.Multiply(state.singeom2, AHt);
              tA3 = Complex.Multiply(tA3, state.wave_impedance1); 
              tA3 = Complex.Multiply(-1.0,tA3);
              
              String comp6,comp7;
              if (rA6.Imaginary() >=0.0){
                comp6 = String.valueOf(MaestroA.rounder(-1*rA6.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(rA6.Imaginary()),6));
              }else{
                comp6 = String.valueOf(MaestroA.rounder(-1*rA6.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(rA6.Imaginary()),6));
              }    
              if (tA3.Imaginary() >=0.0){
                comp7 = String.valueOf(MaestroA.rounder(-1*tA3.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(tA3.Imaginary()),6));
              }else{
                comp7 = String.valueOf(MaestroA.rounder(-1*tA3.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(tA3.Imaginary()),6));
              }   
               
              tstg = " = ( "+comp6 +" ) H"; 
              MaestroG.subsubsubUn3("", "E", "x", tstg, "0", " x", "^","  V/m", g, cs,  y02, ys );      
              ys  = ys + yinc;
              tstg = " = ( "+comp7 +" ) H"; 
              // Last line of this layout, so ys is not advanced again.
              MaestroG.subsubsubUn3("", "E", "z", tstg, "0", " z", "^","  V/m", g, cs, y02, ys );      
              
         } // endif on vector in
         else{
            // vector pointing out of page        
                   
              // draw outer circle
              MaestroG.fillCircleThick(g, R1, R2, LL + state.s1, state.s2, Color.blue); 
              // draw inner circle
              MaestroG.fillCircleThick(g, R1, R2, LL          , state.s2, Color.white); 
              // draw circle center mark
              MaestroG.fillCircleThick(g, x0+state.s10, y2+state.s13, state.s2, state.s2, Color.blue); 
              
              g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);   
              g.setColor(Color.black);
              MaestroG.subsubsub(  "Incident Wave",  "",  "",  "",  "",  "",  "", g,  state.font12, y02, ys );      
              ys  = ys + yinc;                     
                    
              g.setColor(Color.blue); 
              // The out-of-page incident lines reverse the in-page signs: H_y is +H0, E_x is
              // +Re(wave_impedance1) cos(theta1), and E_z carries the negative sine term.
              MaestroG.subsubsubUn3("", "H", "y", " = H", "0", " y", "^","  A/m", g, cs,  y02, ys );      
              ys  = ys + yinc;
              
              g.setColor(Color.magenta.darker());
              double Bx = Complex.Real(state.wave_impedance1)*Math.cos(state.theta1); 
              MaestroG.subsubsubUn3("", "E", "x", " = " + MaestroA.rounder(Bx, 6) + " H", "0", " x", "^","  V/m", g, cs,  y02, ys );      
              ys  = ys + yinc;
              double Bz = Complex.Real(state.wave_impedance1)*(-1)*Math.sin(state.theta1); 
              MaestroG.subsubsubUn3("", "E", "z", " = " + MaestroA.rounder(Bz, 6) + " H", "0", " z", "^","  V/m", g, cs, y02, ys );       
              ys  = ys + (yinc+state.s5);    
              
              g.setColor(Color.black);     
              MaestroG.subsubsub(  "Reflected Wave",  "",  "",  "",  "",  "",  "", g,  state.font12, y02, ys );       
              ys  = ys + yinc;                   
              
                  
              g.setColor(Color.blue);          
              // Reflected H_y prints Refer unchanged here, not negated.
              String tstg = " = ( "+Refer +" ) H"; 
              MaestroG.subsubsubUn3("", "H", "y", tstg, "0", " y", "^","  A/m", g, cs, y02, ys );      
              ys  = ys + yinc;
              g.setColor(Color.magenta.darker());   
              
              Complex rA3 = Complex.Multiply(Math.cos(state.theta1), AHer);
              rA3 = Complex.Multiply(rA3, state.wave_impedance1);
              
              Complex rA5 = Complex.Multiply(Math.sin(state.theta1), AHer);
              rA5 = Complex.Multiply(rA5, state.wave_impedance1);
              
              String comp4,comp5;
              // Unlike the in-page branch, these strings show rA3 and rA5 as computed: the real
              // part as it is and the j sign matching the imaginary part, so 2 - 3j reads 2 - j 3.
              if (rA3.Imaginary() >=0.0){
                comp4 = String.valueOf(MaestroA.rounder(rA3.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(rA3.Imaginary()),6));
              }else{
                comp4 = String.valueOf(MaestroA.rounder(rA3.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(rA3.Imaginary()),6));
              }    
              if (rA5.Imaginary() >=0.0){
                comp5 = String.valueOf(MaestroA.rounder(rA5.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(rA5.Imaginary()),6));
              }else{
                comp5 = String.valueOf(MaestroA.rounder(rA5.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(rA5.Imaginary()),6));
              }             
               
              tstg = " = ( "+comp4 +" ) H"; 
              MaestroG.subsubsubUn3("", "E", "x", tstg, "0", " x", "^","  V/m", g, cs,  y02, ys );      
              ys  = ys + yinc;
              tstg = " = ( "+comp5 +" ) H"; 
              MaestroG.subsubsubUn3("", "E", "z", tstg, "0", " z", "^","  V/m", g, cs, y02, ys );       
              ys  = ys + (yinc+state.s5);
              g.setColor(Color.black);
              MaestroG.subsubsub(  "Transmitted Wave",  "",  "",  "",  "",  "",  "", g,  state.font12, y02, ys );       
              ys  = ys + yinc;   
              
              g.setColor(Color.blue);
              // Transmitted H_y prints Reft unchanged.
              tstg = " = ( "+Reft +" ) H"; 
              MaestroG.subsubsubUn3("", "H", "y", tstg, "0", " y", "^","  A/m", g, cs, y02, ys );      
              ys  = ys + yinc;   
              
              g.setColor(Color.magenta.darker());   
              
              Complex rA6 = Complex.Multiply(state.cosgeom2, AHt);
              rA6 = Complex.Multiply(rA6, state.wave_impedance1);
              
              // tA3 is negated once and printed as it is, so E_z shows -singeom2 AHt
              // wave_impedance1 and E_x shows +cosgeom2 AHt wave_impedance1, the opposite of the
              // in-page display.
              Complex tA3 = Complex.Multiply(-1.0,Complex.Multiply(state.singeom2, AHt));
              tA3 = Complex.Multiply(tA3, state.wave_impedance1);
              
              String comp6,comp7;
              if (rA6.Imaginary() >=0.0){
                comp6 = String.valueOf(MaestroA.rounder(rA6.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(rA6.Imaginary()),6));
              }else{
                comp6 = String.valueOf(MaestroA.rounder(rA6.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(rA6.Imaginary()),6));
              }    
              if (tA3.Imaginary() >=0.0){
                comp7 = String.valueOf(MaestroA.rounder(tA3.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(tA3.Imaginary()),6));
              }else{
                comp7 = String.valueOf(MaestroA.rounder(tA3.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(tA3.Imaginary()),6));
              }             
                       
              tstg = " = ( "+comp6 +" ) H"; 
              MaestroG.subsubsubUn3("", "E", "x", tstg, "0", " x", "^","  V/m", g, cs,  y02, ys );      
              ys  = ys + yinc;
              tstg = " = ( "+comp7 +" ) H"; 
              MaestroG.subsubsubUn3("", "E", "z", tstg, "0", " z", "^","  V/m", g, cs, y02, ys );        
         }    
        
         //endif on vector out
     
     } // endif on polarization parallel
     
     else { // polarization is perpendicular
         
         
         // The perpendicular title is magenta, the colour of its E lines, just as the parallel
         // title is blue like its H lines.
         g.setColor(Color.magenta.darker());
         g.drawString("Perpendicular Polarization ( TE )", x8, ys);

         ys = ys + yinc;
         
         // From here g stays on the smaller normalfont, sized by state.font11.
         g.setFont(normalfont);  
         
         // Here the plain coefficients drive the E_y lines, and the H-named ones, as AHer and AHt,
         // drive the H components.
         double rer = MaestroA.rounder(Complex.Real(state.Reflection_Coef),6);
         double imr = MaestroA.rounder(Complex.Imaginary(state.Reflection_Coef),6);
         Complex Refer = new Complex(rer, imr);
         double ret = MaestroA.rounder(Complex.Real(state.Transmission_Coef),6);
         double imt = MaestroA.rounder(Complex.Imaginary(state.Transmission_Coef),6);
         Complex Reft = new Complex(ret, imt);
         
         rer = MaestroA.rounder(Complex.Real(state.Reflection_CoefH),6);
         imr = MaestroA.rounder(Complex.Imaginary(state.Reflection_CoefH),6);
         Complex AHer = new Complex(rer, imr);
         ret = MaestroA.rounder(Complex.Real(state.Transmission_CoefH),6);
         imt = MaestroA.rounder(Complex.Imaginary(state.Transmission_CoefH),6);
         Complex AHt = new Complex(ret, imt);

         // Same symbol as the parallel case but in magenta. The expressions mirror that case with
         // E and H swapped and a division by wave_impedance1 in place of the multiplication.
         if (state.IsVectorIn){    
              // vector pointing into page
               
              // draw outer circle
              MaestroG.fillCircleThick(g, R1, R2, LL + state.s1, state.s2, Color.magenta.darker());          
              // draw inner circle
              MaestroG.fillCircleThick(g, R1, R2, LL          , state.s2, Color.white); 
              MaestroG.drawLineThick(g, R3-(LL/2),R4-(LL/2),R3+(LL/2),R4+(LL/2), state.s1,Color.magenta.darker()); 
              MaestroG.drawLineThick(g, R3+(LL/2),R4-(LL/2),R3-(LL/2),R4+(LL/2), state.s1,Color.magenta.darker());
              g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);  
              
              g.setColor(Color.black);
              g.setColor(Color.black);
              MaestroG.subsubsub(  "Incident Wave",  "",  "",  "",  "",  "",  "", g,  state.font12, y02, ys );      
              ys  = ys + yinc;                     
                    
              g.setColor(Color.magenta.darker()); 
              // The incident E_y line is fixed text, minus E0 along y.
              MaestroG.subsubsubUn3("", "E", "y", " = - E", "0", " y", "^","  V/m", g, cs, y02, ys );      
              ys  = ys + yinc;         
              g.setColor(Color.blue);
              // Incident H uses 1 over the real part of wave_impedance1; a zero real part gives
              // infinite doubles rather than an exception. For a real part of 100 and theta1 = 0,
              // H_x gets 0.01.
              double Bx = (1/Complex.Real(state.wave_impedance1))*Math.cos(state.theta1); 
              MaestroG.subsubsubUn3("", "H", "x", " = " + MaestroA.rounder(Bx, 6) + " E", "0", " x", "^","  A/m", g, cs,  y02, ys );      
              ys  = ys + yinc;
              double Bz = (-1./Complex.Real(state.wave_impedance1))*Math.sin(state.theta1); 
              MaestroG.subsubsubUn3("", "H", "z", " = " + MaestroA.rounder(Bz, 6) + " E", "0", " z", "^","  A/m", g, cs, y02, ys );       
              ys  = ys + (yinc+state.s5);
              g.setColor(Color.black);
              MaestroG.subsubsub(  "Reflected Wave",  "",  "",  "",  "",  "",  "", g,  state.font12, y02, ys );       
              ys  = ys + yinc;   
              
              g.setColor(Color.magenta.darker());
              // Reflected E_y shows the negated Refer.
              Complex temp = Complex.Multiply(Refer,new Complex(-1.0,0.0));
              String tstg = " = ( "+temp +" ) E"; 
              MaestroG.subsubsubUn3("", "E", "y", tstg, "0", " y", "^","  V/m", g, cs, y02, ys );      
              ys  = ys + yinc;
              
              g.setColor(Color.blue);    
              
              // Reflected H parts are cos(theta1) and sin(theta1) times AHer, divided by the
              // complex wave_impedance1, and are shown without negation.
              Complex rA3 = Complex.Multiply(Math.cos(state.theta1), AHer);
              rA3 = Complex.Divide(rA3, state.wave_impedance1);        
              
              Complex rA5 = Complex.Multiply(Math.sin(state.theta1), AHer);
              rA5 = Complex.Divide(rA5, state.wave_impedance1);
              
              String comp4,comp5;
              // Plain format: the j sign follows the imaginary part, so 0.5 - 0.2j reads 0.5 - j
              // 0.2.
              if (rA3.Imaginary() >=0.0){
                comp4 = String.valueOf(MaestroA.rounder(rA3.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(rA3.Imaginary()),6));
              }else{
                comp4 = String.valueOf(MaestroA.rounder(rA3.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(rA3.Imaginary()),6));
              }    
              if (rA5.Imaginary() >=0.0){
                comp5 = String.valueOf(MaestroA.rounder(rA5.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(rA5.Imaginary()),6));
              }else{
                comp5 = String.valueOf(MaestroA.rounder(rA5.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(rA5.Imaginary()),6));
              }   
              
              tstg = " = ( "+comp4 +" ) E"; 
              MaestroG.subsubsubUn3("", "H", "x", tstg, "0", " x", "^","  A/m", g, cs,  y02, ys );      
              ys  = ys + yinc;
              tstg = " = ( "+comp5 +" ) E"; 
              MaestroG.subsubsubUn3("", "H", "z", tstg, "0", " z", "^","  A/m", g, cs, y02, ys );      
              ys  = ys + (yinc+state.s5);
              g.setColor(Color.black);
              MaestroG.subsubsub(  "Transmitted Wave",  "",  "",  "",  "",  "",  "", g,  state.font12, y02, ys );       
              ys  = ys + yinc;   
              
              g.setColor(Color.magenta.darker());
              // Transmitted E_y shows the negated Reft.
              temp = Complex.Multiply(Reft,new Complex(-1.0,0.0));
              tstg = " = ( "+temp +" ) E"; 
              MaestroG.subsubsubUn3("", "E", "y", tstg, "0", " y", "^","  V/m", g, cs, y02, ys );      
              ys  = ys + yinc;
              
              g.setColor(Color.blue);
              
              // Transmitted H parts use cosgeom2 and singeom2 over wave_impedance1. tA3 is negated
              // once and shown as it is, so H_z reads -singeom2 AHt / wave_impedance1.
              Complex rA6 = Complex.Multiply(state.cosgeom2, AHt);
              rA6 = Complex.Divide(rA6, state.wave_impedance1);
              
              Complex tA3 = Complex.Multiply(state.singeom2, AHt);
              tA3 = Complex.Divide(tA3, state.wave_impedance1);
              tA3 = Complex.Multiply(-1.0,tA3);
              
              String comp6,comp7;
              if (rA6.Imaginary() >=0.0){
                comp6 = String.valueOf(MaestroA.rounder(rA6.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(rA6.Imaginary()),6));
              }else{
                comp6 = String.valueOf(MaestroA.rounder(rA6.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(rA6.Imaginary()),6));
              }    
              if (tA3.Imaginary() >=0.0){
                comp7 = String.valueOf(MaestroA.rounder(tA3.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(tA3.Imaginary()),6));
              }else{
                comp7 = String.valueOf(MaestroA.rounder(tA3.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(tA3.Imaginary()),6));
              }   
                   
              tstg = " = ( "+comp6 +" ) E"; 
              MaestroG.subsubsubUn3("", "H", "x", tstg, "0", " x", "^","  A/m", g, cs,  y02, ys );      
              ys  = ys + yinc;
              tstg = " = ( "+comp7 +" ) E"; 
              // Last line of this layout; ys is left where it is.
              MaestroG.subsubsubUn3("", "H", "z", tstg, "0", " z", "^","  A/m", g, cs, y02, ys );      
              
         } // endif on vector in
         else{
                // vector pointing out of page   
                   
              // draw outer circle
              MaestroG.fillCircleThick(g, R1, R2, LL + state.s1, state.s2, Color.magenta.darker()); 
              // draw inner circle
              MaestroG.fillCircleThick(g, R1, R2, LL          , state.s2, Color.white); 
              // draw circle center mark
              MaestroG.fillCircleThick(g, x0+state.s10, y2+state.s13, state.s2, state.s2, Color.magenta.darker()); 
                  
              g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);   
              g.setColor(Color.black);  
              MaestroG.subsubsub(  "Incident Wave",  "",  "",  "",  "",  "",  "", g,  state.font12, y02, ys );      
              ys  = ys + yinc;                     
                    
              g.setColor(Color.magenta.darker()); 
              // Out-of-page incident: E_y is +E0, and both H terms carry the reverse of the
              // in-page signs.
              MaestroG.subsubsubUn3("", "E", "y", " = E", "0", " y", "^","  V/m", g, cs,  y02, ys );      
              ys  = ys + yinc;  
              g.setColor(Color.blue);
              double Bx = (-1/Complex.Real(state.wave_impedance1))*Math.cos(state.theta1); 
              MaestroG.subsubsubUn3("", "H", "x", " = " + MaestroA.rounder(Bx, 6) + " E", "0", " x", "^","  A/m", g, cs, y02, ys );      
              ys  = ys + yinc;
              double Bz = (1/Complex.Real(state.wave_impedance1))*Math.sin(state.theta1); 
              MaestroG.subsubsubUn3("", "H", "z", " = " + MaestroA.rounder(Bz, 6) + " E", "0", " z", "^","  A/m", g, cs,  y02, ys );       
              ys  = ys + (yinc+state.s5);
              
              g.setColor(Color.black);
              MaestroG.subsubsub(  "Reflected Wave",  "",  "",  "",  "",  "",  "", g,  state.font12, y02, ys );       
              ys  = ys + yinc;   
              
              g.setColor(Color.magenta.darker());
              // Reflected E_y prints Refer unchanged.
              String tstg = " = ( "+Refer +" ) E"; 
              MaestroG.subsubsubUn3("", "E", "y", tstg , "0", " y", "^","  V/m", g, cs, y02, ys );      
              ys  = ys + yinc;
              
              g.setColor(Color.blue);
              
              // rA3 is negated by its format, so H_x reads -cos(theta1) AHer / wave_impedance1.
              // rA5 is negated here and again in its text, so H_z reads +sin(theta1) AHer /
              // wave_impedance1.
              Complex rA3 = Complex.Divide(Complex.Multiply(Math.cos(state.theta1), AHer),state.wave_impedance1);        
              
              Complex rA5 = Complex.Divide(Complex.Multiply(Math.sin(state.theta1), AHer),state.wave_impedance1);
              rA5 = Complex.Multiply(-1.0,rA5);
              
              String comp4,comp5;
              // Negating format: the real part is negated and the j sign is opposite to the
              // imaginary part's sign, so 2 + 3j displays as -2 - j 3.
              if (rA3.Imaginary() >=0.0){
                comp4 = String.valueOf(MaestroA.rounder(-1*rA3.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(rA3.Imaginary()),6));
              }else{
                comp4 = String.valueOf(MaestroA.rounder(-1*rA3.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(rA3.Imaginary()),6));
              }    
              if (rA5.Imaginary() >=0.0){
                comp5 = String.valueOf(MaestroA.rounder(-1*rA5.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(rA5.Imaginary()),6));
              }else{
                comp5 = String.valueOf(MaestroA.rounder(-1*rA5.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(rA5.Imaginary()),6));
              }   
              tstg = " = ( "+comp4 +" ) E"; 
              MaestroG.subsubsubUn3("", "H", "x", tstg, "0", " x", "^","  A/m", g,  cs,  y02, ys );      
              ys  = ys + yinc;
              tstg = " = ( "+comp5 +" ) E"; 
              MaestroG.subsubsubUn3("", "H", "z", tstg, "0", " z", "^","  A/m", g, cs, y02, ys );       
              ys  = ys + (yinc+state.s5);       
              g.setColor(Color.black);
              MaestroG.subsubsub(  "Transmitted Wave",  "",  "",  "",  "",  "",  "", g,  state.font12, y02, ys );       
              ys  = ys + yinc;   
              
              g.setColor(Color.magenta.darker());
              // Transmitted E_y prints Reft unchanged.
              tstg = " = ( "+Reft +" ) E"; 
              MaestroG.subsubsubUn3("", "E", "y", tstg, "0", " y", "^","  V/m", g, cs, y02, ys );     
              ys  = ys + yinc;   
                  
              g.setColor(Color.blue);
              
              // The format negates both values again. H_x reads -cosgeom2 AHt / wave_impedance1,
              // and tA3, already negated once, reads +singeom2 AHt / wave_impedance1.
              Complex rA6 = Complex.Divide(Complex.Multiply(state.cosgeom2, AHt),state.wave_impedance1);
              
              Complex tA3 = Complex.Divide(Complex.Multiply(state.singeom2, AHt),state.wave_impedance1);                                      
              tA3 = Complex.Multiply(-1.0,tA3);
              
              String comp6,comp7;
              if (rA6.Imaginary() >=0.0){
                comp6 = String.valueOf(MaestroA.rounder(-1*rA6.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(rA6.Imaginary()),6));
              }else{
                comp6 = String.valueOf(MaestroA.rounder(-1*rA6.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(rA6.Imaginary()),6));
              }    
              if (tA3.Imaginary() >=0.0){
                comp7 = String.valueOf(MaestroA.rounder(-1*tA3.Real(),6))+" - j "+ String.valueOf(MaestroA.rounder(Math.abs(tA3.Imaginary()),6));
              }else{
                comp7 = String.valueOf(MaestroA.rounder(-1*tA3.Real(),6))+" + j "+ String.valueOf(MaestroA.rounder(Math.abs(tA3.Imaginary()),6));
              }   
                
              tstg = " = ( "+comp6 +" ) E"; 
              MaestroG.subsubsubUn3("", "H", "x", tstg, "0", " x", "^","  A/m", g, cs,  y02, ys );      
              ys  = ys + yinc;
              tstg = " = ( "+comp7 +" ) E"; 
              // Final line of the panel; nothing is drawn below it, so ys is not advanced.
              MaestroG.subsubsubUn3("", "H", "z", tstg, "0", " z", "^","  A/m", g, cs, y02, ys );      
         }  
         
     } //end if polarization is perpendicular
       
 } 
     
} // end class
