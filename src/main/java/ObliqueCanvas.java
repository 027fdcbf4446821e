/*
 * Draws an AWT canvas that pictures a plane wave striking the boundary between two media at an
 * angle, with its reflected and transmitted wave vectors, in-plane field arrows, out-of-plane
 * field symbols, angle fans and optional power-flow bars. Every physical value is read from the
 * Oblique_State object passed to the constructor; apart from calling refresh_size on a click, the
 * canvas does not modify that object. paint renders into an off-screen image through drawCanvas,
 * which layers the media, axes, text, the incident wave (drawWaves2, which calls drawRefTrans2 for
 * the reflected and transmitted parts) and then either the power-flow bars or the out-of-page y
 * marker. The draw methods share the radius fields and recompute them from the canvas height, so
 * drawWaves2 must run before drawScaleRefTrans2 reads radius_powernew. A mouse click toggles the
 * power-flow view, and hovering shows a hint; each event is followed by a repaint.
 */
import java.awt.AlphaComposite;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

//----------------------------------------------------------------------------------------
//This module displays the visual electromagnetics of OBLIQUE incidence
//(reflection and transmission for TE and TM polarization)
//----------------------------------------------------------------------------------------


public class	ObliqueCanvas extends	Canvas	implements	MouseListener
{
	//----------------------------------------------
	//defining some local graphics variables
	//----------------------------------------------
	private static final Color bgcolor= new Color(200,200,200);
	/**
	 * Fill for the left half of the canvas, the region labelled "medium 1" where the incident and
	 * reflected waves are drawn.
	 */
	private static final Color medium1Color= new Color(250,250,250);
	/**
	 * Fill for the right half, "medium 2", where the transmitted wave is drawn; the vertical axis
	 * at width/2 is the boundary between the two fills.
	 */
	private static final Color medium2Color= new Color(200,220,220);
	/**
	 * The four margins are set from state.s10 in the constructor and bound the ends of both axes.
	 */
	private int LeftMargin;
	private int RightMargin;
	private int TopMargin;
	private int BottomMargin;

	//Fonts
	//-----
	private static final Font	labfont= new Font("SanSerif", Font.PLAIN, 10);
	private static final Font	axisfont= new Font("Serif", Font.ITALIC, 18);
	public static final Font	normalfont =new Font ("Sanserif",Font.PLAIN,12);
	public static final Font	normalfontB =new Font ("Sanserif",Font.BOLD,12);
	public static final Font	smallfont =new Font ("Sanserif",Font.PLAIN,10);
	public static final Font	symbfont=new Font ("Serif",Font.PLAIN,12);

	private static final Font labfontbig =	new Font("SanSerif", Font.PLAIN, 14);
	private static final Font labfontbigI =	new Font("Serif", Font.ITALIC, 14);

	//Position Steps
	//--------------
	private int HGap;
	/**
	 * Besides the gap role, VGap sets vertical text placement (medium labels 9*VGap above the
	 * bottom, property rows 7*VGap above it) and enters the radius formula.
	 */
	private int VGap;

	//Buffering
	//-------------
	private Image im;
	/**
	 * Graphics for the off-screen image im; drawCanvas draws into it and paint copies im to the
	 * screen, so both are created together on the first paint.
	 */
	private Graphics buf;

	//view-globals
	//----------------------
	private	double extra =0.1;

	/**
	 * Shared model holding the angles, coefficients, media properties, frequency and the size and
	 * font values used for layout.
	 */
	private Oblique_State state;

	/**
	 * Distance in pixels from the origin to the tail of the incident and reflected wave-vector
	 * arrows, and to the field symbols; several draw methods reassign it from the current height.
	 */
	private int radius;
	/**
	 * Sixty percent of radius, the scale for the bars in drawScaleRefTrans.
	 */
	private int radius_power;
	/**
	 * Set to 93/233 of radius; it is the full length of the power-flow bars and the distance from
	 * the origin at which the reflected and transmitted shafts start.
	 */
	private int radius_powernew;
	/**
	 * Fixed at 150 in the constructor; the radius formulas subtract scale_radius*VGap/20 from half
	 * the height.
	 */
	private int scale_radius;

	/**
	 * Toggled by each click; when true the power-flow bars, the "Power Flow" legend and the "Click
	 * to Hide" hint are drawn and the y marker is left out.
	 */
	private boolean IsFocusOn;
	/**
	 * True only while the mouse is over the canvas; it gates the click hint in drawLabels.
	 */
	private boolean IsPrintOn;

    /**
     * Selects the dot (out of page) or cross (into page) symbol for the incident out-of-plane
     * field and the direction of the incident in-plane arrow; the reflected and transmitted
     * choices follow from it. Nothing in this class changes it after the constructor.
     */
    public	boolean Field_Out;
    /**
     * Written by drawRefTrans2 on each draw from Field_Out and the sign of the real part of
     * Reflection_Coef, so the initial true is replaced before it is read.
     */
    public  boolean Field_Refl_Out;

	/**
	 * Colour of the incident power-flow bar and the value passed to drawRefTrans2.
	 */
	private Color incident = Color.red;

	/**
	 * Stores the shared state, derives all spacing from state.s10, starts with the power-flow view
	 * and hover hint off, and registers the canvas as its own mouse listener.
	 */
	public	ObliqueCanvas(Oblique_State istate)
	{
		//Initialization
		//---------------
		state = istate;
		// A single size value drives every margin and gap, so changing state.s10 moves the axes
		// and text together.
		LeftMargin=state.s10;
		RightMargin=state.s10;
		TopMargin=state.s10;
		BottomMargin=state.s10;
		HGap=state.s10;
		VGap=state.s10;
		scale_radius=150;
		IsFocusOn=false;
		IsPrintOn=false;
		Field_Out=false;
        Field_Refl_Out=true;

		setBackground(bgcolor);

		//doing some geometry calculations
		radius= (getSize().height)/2-TopMargin-scale_radius*VGap/20;
		// This uses the size at construction time; drawLabels and drawWaves2 recompute radius,
		// radius_power and radius_powernew from the size at draw time before they are used.
		radius_power=radius*6/10;

		//listening to the mouse events
		//-----------------------------
		addMouseListener(this);
	}


	//drawing/repainting stuff
	//========================
	public void drawCanvas(Graphics g)
	{
		// A lowered 3D rectangle one pixel inside the edges frames the canvas; the medium fills
		// start at 1 so they do not cover it.
		g.setColor(Color.black);
		g.draw3DRect(0,0,getSize().width -1,getSize().height-1,false);

		// Order matters: each call paints over the previous ones, so text and waves end up above
		// the medium fills.
		drawMedium(g);
		drawAxis(g);
		drawLabels(g);
		drawBackLabels(g);

		// Besides drawing the waves, this sets radius_powernew, which drawScaleRefTrans2 reads
		// just below.
		drawWaves2(g);


		// The colour and width passed here are red and 6.
		if(IsFocusOn)
		{
		     drawScaleRefTrans2(g,Color.red,6);

		}
		if(!IsFocusOn)
		{
		     // The y marker sits at the origin, where the power-flow bars also start, so it is
		     // drawn only when the bars are hidden.
		     drawY(g);
		}
	}


	/**
	 * Splits the canvas into two vertical halves at width/2, one colour per medium.
	 */
	private void drawMedium(Graphics g)
	{
		//drawing the two mediums
		//------------------------
		g.setColor(medium1Color);
		// Starts at x=1 and y=1 and stops short of the far edges so the border rectangle stays
		// visible.
		g.fillRect(1, 1, getSize().width/2-1, getSize().height-2);
		g.setColor(medium2Color);
		g.fillRect(getSize().width/2, 1, getSize().width/2-1, getSize().height-2);
	}

	/**
	 * The horizontal line through the middle is labelled z and the vertical line at width/2 is
	 * labelled x; their crossing is the origin used by every wave drawing.
	 */
	private void drawAxis(Graphics g)
	{
		//drawing the axis
		//-----------------
		g.setColor(Color.black);
		g.drawLine(LeftMargin, getSize().height/2,
				   getSize().width-RightMargin-state.s10, getSize().height/2);
		// Arrowhead at the right end of the horizontal axis, matching where the line stops.
		MaestroG.drawArrow(getSize().width-RightMargin-state.s10, getSize().height/2, 7, g);
		g.drawLine(getSize().width/2, TopMargin,
				   getSize().width/2, getSize().height-BottomMargin-state.s10);
		// Arrowhead near the top of the vertical axis, 10 pixels below TopMargin.
		MaestroG.drawArrow(getSize().width/2, TopMargin+10, 5, g);
	}

	//=============Drawing the "y" axis symbol (pointing out of the page) at the origin=============

	private void drawY(Graphics g)
	{

		// Centre of the canvas, the same origin the waves use.
		double cx=getSize().width/2;
		double cy=getSize().height/2;
		double ringRadius=state.s7;
		double dotRadius=state.s2;

		//Setting the color to grey
		Color ringColor=new Color(100,100,100);
		//Setting the Composite to incorporate Alpha
		Graphics2D g2= (Graphics2D)g;
		// SRC_OVER with alpha 1 draws fully opaque; it is set again after the three circles.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));

		// A grey disc, a white disc one pixel smaller and a small grey dot form a ring with a
		// centre dot, the usual symbol for an axis pointing out of the page.
		MaestroG.fillCircleThick(g, cx, cy, ringRadius, 1, ringColor );
		MaestroG.fillCircleThick(g, cx, cy, ringRadius-1, 1, Color.white );
		MaestroG.fillCircleThick(g, cx, cy, dotRadius, 1, ringColor);

		//Resetting the Composite to Make it fully opaque for other elements
    	g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));

	}

	/**
	 * Draws the axis letters, the medium names, the hover hint, the power-flow legend and the
	 * frequency readout, and also refreshes radius and radius_power.
	 */
	private void drawLabels(Graphics g)
	{
	   //Label the axes
	   //---------------------------------
	   g.setFont(new Font("Serif", Font.ITALIC, state.font18));
		// The metrics of the axis font place each letter relative to its own width and height.
		FontMetrics fm=g.getFontMetrics();
		radius= (getSize().height)/2-TopMargin-scale_radius*VGap/20;
		radius_power=radius*6/10;

		Graphics2D g2= (Graphics2D)g;

		g.setColor(Color.blue.darker());
		String xAxisLabel= "x";
		// The x letter sits left of the vertical axis by twice its width plus s5, with its
		// baseline one line height from the top.
		g.drawString(xAxisLabel, getSize().width/2-2*fm.stringWidth(xAxisLabel) -state.s5 ,fm.getHeight() );
		String zAxisLabel= "z";
		// The z letter ends just inside the right margin and sits one line below the horizontal
		// axis.
		g.drawString(zAxisLabel, getSize().width-RightMargin-fm.stringWidth(zAxisLabel) -state.s5, (getSize().height)/2+fm.getHeight());
		String yAxisLabel= "y";
		// The y letter sits just right of the origin, one line below the axis, next to the
		// out-of-page marker.
		g.drawString(yAxisLabel, getSize().width/2+fm.stringWidth(yAxisLabel), (getSize().height)/2+fm.getHeight());


		//drawing labels of the two mediums
	 	//----------------------------------
	 	g.setFont(new Font("Sanserif", Font.BOLD, state.font12));
	 	g.setColor(Color.red.darker());
		// Medium names share a baseline 9*VGap above the bottom, one at the left margin and one
		// s150 from the right edge.
		g.drawString("medium 1", LeftMargin+state.s10, getSize().height-9*VGap);
		g.setColor(Color.blue.darker());
		g.drawString("medium 2", getSize().width-state.s150, getSize().height-9*VGap);

		// label positions
		// ----------------------
		int freqX=(getSize().width)/4;
		// Anchor for the hint and legend, s70 right of centre; the hint text itself starts s50 to
		// the left of it.
		int hintX=(getSize().width)/2+state.s70;    //refers to the statement "click to visualize"
		int freqY=(getSize().height)-state.s20;
		int hintY=(getSize().height)-state.s5;

		g.setFont(new Font("Sanserif", Font.PLAIN, state.font10));
		g.setColor(Color.red.darker());

		// The hint is drawn only while the mouse is inside the canvas; its wording follows
		// IsFocusOn.
		if (IsPrintOn)
		{
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			if(IsFocusOn)
			{
				// In the power-flow view a click hides the bars, so the hint says so; otherwise it
				// offers to show them.
				g.drawString("Click to Hide", hintX-state.s50, hintY);

			}
			if(!IsFocusOn)
			{
			    g.drawString("Click to Visualize Power Flow", hintX-state.s50, hintY);
		    }
		}
		// Legend for the power-flow view: a short thick red line followed by the words "Power
		// Flow".
		if(IsFocusOn)
		{
		    g.setFont(new Font("Sanserif", Font.BOLD, state.font12));
		    g.setColor(Color.red);
		    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.drawString("Power Flow", hintX+state.s40, hintY);
            // The legend line is drawn s5 above the text baseline, roughly at mid-height of the
            // text.
            MaestroG.drawLineThick(g, hintX+state.s15, hintY-state.s5, hintX+state.s35, hintY-state.s5, 3,  Color.red);

        }



		g.setColor(Color.black);
		g.setFont(new Font("SanSerif", Font.PLAIN, state.font14));
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Picks a unit by range and divides accordingly; for example 2.5E9 Hz fails the Hz, kHz
		// and MHz tests, falls in [1E9, 1E12), is divided by 1E9 and is printed as 2.5 with the
		// GHz unit after MaestroA.rounder.
		double fy=state.frequency;
		if(fy< 1E3)
		{
	       	// The leading spaces leave room for the italic "f" drawn at freqX afterwards.
	       	g.drawString("    =  "+ MaestroA.rounder(fy,6)+"  Hz", freqX, freqY);
	    }
	    else if(fy< 1E6 && fy>=1E3)
		{
			fy=fy/1000.0;
	       	g.drawString("    =  "+ MaestroA.rounder(fy,6)+"  kHz", freqX, freqY);
	    }
	    else if(fy< 1E9 && fy>=1E6)
		{
			fy=fy/1E6;
	       	g.drawString("    =  "+ MaestroA.rounder(fy,6)+"  MHz", freqX, freqY);
	    }
	    else if(fy< 1E12 && fy>=1E9)
		{
			fy=fy/1E9;
	       	g.drawString("    =  "+ MaestroA.rounder(fy,6)+"  GHz", freqX, freqY);
	    }
	    else if(fy< 1E15 && fy>=1E12)
		{
			fy=fy/1E12;
	       	g.drawString("   =  "+ MaestroA.rounder(fy,6)+"  THz", freqX, freqY);
	    }
	    else
		{
			fy=fy/1E12;
	       	g.drawString("    =  "+ MaestroA.rounder(fy,6)+"  THz", freqX, freqY);
	    }

		g.setFont(new Font("Serif", Font.ITALIC, state.font14));
		// The italic f is placed s2 left of freqX, in front of the padding spaces of the value
		// string.
		g.drawString("f",freqX-state.s2, freqY);
		// The hint set on the buffer's Graphics persists between calls, so it is switched off here
		// and later methods switch it back on before drawing.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

	}


	/**
	 * Lists permittivity, permeability and conductivity for each medium in the lower corners and
	 * shows the polarization title at the top.
	 */
	private void drawBackLabels(Graphics g)
	{
		// This formula differs from the one in drawWaves2, which reassigns radius before any
		// drawing uses it.
		radius= (getSize().height)/2-TopMargin-5*VGap/2-20;

		//========1st medium info
		int infoX=LeftMargin+state.s10;
	    int infoY=getSize().height-7*VGap;
        g.setColor(Color.red.darker());
        // ε with subscript "r 1" followed by the value; subscripter is given its own font size,
        // and the font set afterwards is used to measure the next row's spacing.
        MaestroG.subscripter("\u03b5","r 1", " = " + state.epsilon_r1, g, state.font13, infoX , infoY);
      	g.setFont(new Font("Sanserif", Font.PLAIN, state.font12));
        FontMetrics fm1=g.getFontMetrics();
      	// Rows are spaced by four thirds of the 12-point line height.
      	infoY+= 4*fm1.getHeight()/3;
		MaestroG.subscripter("\u03bc","r 1", " = " + state.mu_r1, g, state.font13, infoX , infoY);
		g.setFont(new Font("Sanserif", Font.PLAIN, state.font12));
		FontMetrics fm2=g.getFontMetrics();
		infoY+= 4*fm2.getHeight()/3;
		MaestroG.subscripter("\u03c3","1", " = " + state.conductivity1 + " S/m", g, state.font13, infoX , infoY);

		//Wave Polarization
		//-----------------
		g.setFont(new Font("Sanserif", Font.BOLD, state.font12));
		FontMetrics fm_pol=g.getFontMetrics();
		//height of the polarization font
		int polY=fm_pol.getHeight();

		// Fixed horizontal start of the polarization title, s150 from the left edge.
		int polX=state.s100+state.s50;

		// Parallel polarization is labelled TM in blue; otherwise the text reads perpendicular,
		// TE, in dark magenta, the same colours used for H and E elsewhere.
		if(state.isPolarizationParallel)
		{
			g.setColor(Color.blue);
	        g.drawString("     Parallel", polX,polY);
			//increase line spacing
			polY+=fm_pol.getHeight();
	        g.drawString("  Polarization", polX,polY);
	        // The third line goes one more line height below the second without advancing polY.
	        g.drawString("       (TM)", polX,polY+fm_pol.getHeight());
	    }
		else
		{
			g.setColor(Color.magenta.darker());
	        g.drawString("Perpendicular", polX,polY);
			//increase line spacing
			polY+=fm_pol.getHeight();
	        g.drawString("  Polarization", polX,polY);
	        g.drawString("       (TE)", polX,polY+fm_pol.getHeight());
	    }


		g.setColor(Color.blue.darker());
		//========2nd medium info
		infoX=getSize().width - state.s150;
		infoY=getSize().height-7*VGap;

        MaestroG.subscripter("\u03b5","r 2", " = " + state.epsilon_r2, g, state.font13, infoX , infoY);
      	g.setFont(new Font("Sanserif", Font.PLAIN, state.font12));
		FontMetrics fm4=g.getFontMetrics();
		infoY+= 4*fm4.getHeight()/3;
		MaestroG.subscripter("\u03bc","r 2", " = " + state.mu_r2, g, state.font13, infoX , infoY);
		g.setFont(new Font("Sanserif", Font.PLAIN, state.font12));
		FontMetrics fm5=g.getFontMetrics();
		infoY+= 4*fm5.getHeight()/3;
		MaestroG.subscripter("\u03c3","2", " = " + state.conductivity2 + " S/m", g, state.font13, infoX , infoY);
		g.setFont(new Font("Sanserif", Font.PLAIN, state.font12));

	}


	/**
	 * Draws the angle fans and labels, the incident wave vector with its components, the optional
	 * incident power bar, then the reflected and transmitted parts through drawRefTrans2, and
	 * finally the incident field arrow and out-of-plane symbol.
	 */
	private void drawWaves2(Graphics g)
	{
		// Passed on to drawRefTrans2.
		int fatness=state.s6;
		// Pixel offset used to set field labels away from their symbols and arrow tips.
		int smallfatness=state.s28;
		Graphics2D g2= (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Worked example: with height 600 and TopMargin and VGap both 10, radius is 300 - 10 -
		// 150*10/20 = 215 and radius_powernew is 93*215/233 = 85 after integer division.
		radius= (getSize().height)/2-TopMargin-scale_radius*VGap/20;
		radius_powernew=93*radius/233;

		//-------------------------------
		//setting the color of incidence
		//-------------------------------
		g.setColor(incident);

		double temp_k_dim=state.s15;
		Color black = Color.black;
		Color magenta = Color.magenta.darker();
		Color blue = Color.blue;

		//angle coordinates of the arrow heads
		//---------------------------------------------------------------------------------
		double df1 = -state.theta1+Math.PI+0.401425727958695710962;
		double df2 = -state.theta1+Math.PI-0.401425727958695710962;
		// Mirrored barb angles built with +theta1; the field-arrow barbs below rotate these and
		// subtract the sine term for y.
		double df1m = state.theta1+Math.PI+0.401425727958695710962;
		double df2m = state.theta1+Math.PI-0.401425727958695710962;

		//----------------------------------------------
		//defining field coordinates (stationary fields)
		//----------------------------------------------
		double Field_Scale1=0.4*radius;	//position of the wave vector arrow head
		double Field_Scale2=1.1*Field_Scale1;	//length of the field arrows

		int arrowfatness = state.s3;
		int symbolsize = state.s8;

		double ixO=getSize().width/2;
		double iyO=getSize().height/2;
		// Tail of the incident vector: cos(π-θ1) is negative and the sine is added with y growing
		// downward, so the tail lies below and left of the origin; the int cast snaps it to whole
		// pixels.
		double arrowx1 = ixO+(int)(radius*Math.cos(Math.PI - state.theta1));
		double arrowy1 = iyO+(int)(radius*Math.sin(Math.PI - state.theta1));
		//end point of the incident power flow line
		double mark4_arrowx1 = ixO - (int)(radius_powernew*Math.cos(state.theta1));
		double mark4_arrowy1 = iyO + (int)(radius_powernew*Math.sin(state.theta1));


		//-----------------------------------------------
		//defining label positions
		//----------------------------------------------
		double ql = state.sfactor*(Math.sqrt(2725.0)+5.0);
		// Label angles bisect each fan: π+θ1/2 for the incident fan below the left axis, π-θ1/2
		// for the reflected fan above it and θ2/2 for the transmitted fan; ql is about 57.2 times
		// state.sfactor, the label's distance from the origin.
		double mes_p1 = Math.PI+state.theta1*0.5, mes_pl=Math.PI-state.theta1*0.5, mes_p2=state.theta2*0.5;


		//drawing the incident angle fan
		MaestroG.FillArcTransp(g,ixO-state.s40,iyO-state.s40,state.s80,180,state.theta1*57.29577951308232,Color.orange,0.2);
		// The outline is left out only when θ1 is within 0.01 of 1 degree.
		if (state.theta1*57.29577951308232 < 0.99 || state.theta1*57.29577951308232 > 1.01) {
			MaestroG.drawArcThick(g,ixO-state.s40,iyO-state.s40,state.s80,180,state.theta1*57.29577951308232,state.s3,Color.orange.darker());
		}
		// From 20 degrees up the θi label fits inside the fan at the bisector; for smaller angles
		// it goes 50 pixels out along a direction a fixed amount beyond θ1 so it clears the narrow
		// fan.
		if(state.theta1*57.29577951308232>=20) {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			MaestroG.subscripter("\u03b8","i","",g, state.font15,(int)(ixO+ql*Math.cos(mes_p1))-state.s5,(int)(iyO+state.s2-ql*Math.sin(mes_p1)));
		} else {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			MaestroG.subscripter("\u03b8","i","",g, state.font15,(int)ixO-(int)(50*Math.cos(state.theta1+0.44879895051282761671515)),(int)iyO+(int)(50*Math.sin(state.theta1+0.44879895051282761671515)));
		}

		//Brewster angle, otherwise the angle of reflection
		if(state.theta1_deg<state.total_angle +0.00005 && state.theta1_deg>state.total_angle -0.00005 && state.isPolarizationParallel)
		{
			// When θ1_deg is within ±0.00005 degree of state.total_angle in parallel polarization
			// and the two wavelengths differ, a text note replaces the reflected fan; with equal
			// wavelengths neither is drawn.
			g.setColor(Color.red.darker());
			if(state.wavelength1!=state.wavelength2)
			{
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripter("\u03b8","i"," = Brewster Angle",g, state.font15,state.s300+state.s30,state.s20);
				MaestroG.subscripter("(Total Transmission)","","",g, state.font15,state.s300+state.s30,state.s40);
			}
		}
		else if(state.wavelength1!=state.wavelength2)
		{
		   	// A negative extent from 180 makes the reflected fan open upward, mirroring the
		   	// incident fan.
		   	MaestroG.FillArcTransp(g,ixO-state.s40,iyO-state.s40,state.s80,180,-state.theta1*57.29577951308232,Color.cyan,0.1);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			if(state.theta1*57.29577951308232 >= 20)
			{
		    	MaestroG.drawArcThick(g,ixO-state.s40,iyO-state.s40,state.s80,180,-state.theta1*57.29577951308232,state.s3, Color.cyan.darker());
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripter("\u03b8","r","",g, state.font15,(int)(ixO+ql*Math.cos(mes_pl))-state.s5,(int)(iyO+state.s6-ql*Math.sin(mes_pl)));
		   	}
		   	else
		   	{
		   		MaestroG.drawArcThick(g,ixO-state.s40,iyO-state.s40,state.s80,180,-state.theta1*57.29577951308232,state.s3, Color.cyan.darker());
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripter("\u03b8","r","",g, state.font15,(int)ixO-(int)(50*Math.cos(state.theta1 + 0.44879895051282761671515)),
				(int)iyO+state.s5-(int)(50*Math.sin(state.theta1 + 0.44879895051282761671515)));
		   	}
		}
		// Transmitted fan, starting at 0 on the right half-axis and opening upward by θ2; it is
		// drawn only for θ1 below 90 degrees.
		if(state.theta1_deg<90)
		{
			MaestroG.FillArcTransp(g,ixO-state.s40,iyO-state.s40,state.s80,0,state.theta2*57.29577951308232,Color.yellow,0.5); // Transmitted angle!
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			if(state.theta2*57.29577951308232>=20)
			{
				MaestroG.drawArcThick(g,ixO-state.s40,iyO-state.s40,state.s80,0,state.theta2*57.29577951308232,state.s3,  Color.yellow);
				g.setColor(Color.black);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				// The same 20-degree rule as for θi decides between the bisector position and a
				// fixed 50-pixel offset.
				MaestroG.subscripter("\u03b8","te","",g, state.font15,(int)(ixO+ql*Math.cos(mes_p2))-state.s10,(int)(iyO+state.s5-ql*Math.sin(mes_p2)));
			}
			else if(state.theta2*57.29577951308232<20)
			{
				MaestroG.drawArcThick(g,ixO-state.s40,iyO-state.s40,state.s80,0,state.theta2*57.29577951308232,state.s3,  Color.yellow);
				g.setColor(Color.black);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripter("\u03b8","te","",g, state.font15,(int)ixO-state.s10+(int)(50*Math.cos(state.theta2+0.44879895051282761671515)),(int)iyO+state.s5-(int)(50*Math.sin(state.theta2 +0.44879895051282761671515)));
			}
		}

		// ---------------------------------------------------Incident wave vector -----------------------------------------
		double kx1 = ixO+(int)(Field_Scale1*Math.cos(Math.PI-state.theta1));
		double ky1 = iyO+(int)(Field_Scale1*Math.sin(Math.PI-state.theta1));

		// The axes are drawn again so they lie on top of the fan fills drawn above.
		drawAxis(g);
		double temp_inc_dim = state.s15;
		// The two barbs at the head, each temp_inc_dim long.
		MaestroG.drawLineThick(g, kx1, ky1, kx1+temp_inc_dim*Math.cos(df2), ky1+temp_inc_dim*Math.sin(df2), arrowfatness, black);
		MaestroG.drawLineThick(g, kx1, ky1, kx1+temp_inc_dim*Math.cos(df1), ky1+temp_inc_dim*Math.sin(df1), arrowfatness, black);
		// A thin grey line runs the full beam from the origin to the tail; the thick black shaft
		// covers only the part from the tail to the head.
		MaestroG.drawLineThick(g, ixO, iyO, arrowx1, arrowy1, state.s1, Color.gray);
		MaestroG.drawLineThick(g, arrowx1, arrowy1, kx1, ky1, arrowfatness, black);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The k label is centred on the shaft midpoint, moved up and left.
		MaestroG.subscripterB("k","i","",g,state.font18, (int)(arrowx1+kx1)/2-state.s20, (int)(arrowy1+ky1)/2-state.s15);
		//horizontal and vertical components
		MaestroG.drawLineThick(g, arrowx1, arrowy1, kx1, arrowy1, 1, black);
		MaestroG.drawArrow((int)kx1-8, (int)arrowy1, 7, g);
		MaestroG.drawLineThick(g, arrowx1-state.s1, arrowy1, arrowx1-state.s1, ky1, 1, black);
		MaestroG.drawArrow((int)(arrowx1-state.s1), (int)ky1+8, 5, g);

		//incident power flow
		if(IsFocusOn)
		{
			// Above the small-angle threshold the bar runs straight from the origin; below it the
			// bar is moved down by s2 so it sits beside the horizontal axis rather than on it.
			if(state.theta1>0.05235987755982988)
			{
				MaestroG.drawLineThick(g, ixO, iyO, mark4_arrowx1, mark4_arrowy1, state.s6, incident);
			}
			else
			{
				MaestroG.drawLineThick(g, ixO, iyO+state.s2, mark4_arrowx1, mark4_arrowy1+state.s2, state.s6, incident);
			}
		}

		// Reflected and transmitted parts are drawn here, before the incident field symbols, so
		// those symbols stay on top.
		drawRefTrans2(g, incident, fatness);

		// ---------------------------------------------------Incident fields -----------------------------------------

			if(state.isPolarizationParallel)
			{
				// The incident field arrow and symbol start at the tail of the incident k vector.
				double fx0 = ixO+(int)(radius*Math.cos(Math.PI-state.theta1));
				double fy0 = iyO+(int)(radius*Math.sin(Math.PI-state.theta1));
				double fx1, fy1;

				// For parallel polarization E is drawn as an arrow in the plane; offsetting by
				// (-sinθ1, -cosθ1)·Field_Scale2 makes it perpendicular to the incident direction,
				// and Field_Out picks which of the two perpendicular directions.
				if(Field_Out)
				{
					fx1 = ixO+(radius*Math.cos(Math.PI-state.theta1)-Field_Scale2*Math.sin(state.theta1));
					fy1 = iyO+(radius*Math.sin(Math.PI-state.theta1)-Field_Scale2*Math.cos(state.theta1));

					//Drawing the E arrow
					MaestroG.drawLineThick(g, fx0, fy0, fx1, fy1, arrowfatness, magenta);
					// Barbs at the field-arrow tip built from the mirrored angles turned by a
					// quarter turn.
					MaestroG.drawLineThick(g, fx1, fy1, fx1+temp_k_dim*Math.cos(df2m+(Math.PI/2.0)), fy1-temp_k_dim*Math.sin(df2m+(Math.PI/2.0)), arrowfatness, magenta);
					MaestroG.drawLineThick(g, fx1, fy1, fx1+temp_k_dim*Math.cos(df1m+(Math.PI/2.0)), fy1-temp_k_dim*Math.sin(df1m+(Math.PI/2.0)), arrowfatness, magenta);
				}
				else
				{
					// The opposite perpendicular direction, used when the out-of-plane symbol is a
					// cross.
					fx1 = ixO+(radius*Math.cos(Math.PI-state.theta1)+Field_Scale2*Math.sin(state.theta1));
					fy1 = iyO+(radius*Math.sin(Math.PI-state.theta1)+Field_Scale2*Math.cos(state.theta1));

					//Drawing the E arrow
					MaestroG.drawLineThick(g, fx0, fy0, fx1, fy1, arrowfatness, magenta);
					// A different turning constant than in the Field_Out branch points the barbs
					// back along this reversed arrow.
					MaestroG.drawLineThick(g, fx1, fy1, fx1+temp_k_dim*Math.cos(df2m+4.71238898038469), fy1-temp_k_dim*Math.sin(df2m+4.71238898038469), arrowfatness, magenta);
					MaestroG.drawLineThick(g, fx1, fy1, fx1+temp_k_dim*Math.cos(df1m+4.71238898038469), fy1-temp_k_dim*Math.sin(df1m+4.71238898038469), arrowfatness, magenta);

				}

				//Differently Forming the Field Symbols
				if(Field_Out)
				{
					// Out-of-page symbol for H: a blue disc, a smaller white disc and a blue
					// centre dot.
					MaestroG.fillCircleThick(g, ixO+radius*Math.cos(Math.PI - state.theta1), iyO+radius*Math.sin(Math.PI - state.theta1), (double)symbolsize+state.s1, state.s2, blue);
					MaestroG.fillCircleThick(g, ixO+radius*Math.cos(Math.PI - state.theta1), iyO+radius*Math.sin(Math.PI - state.theta1), (double)symbolsize-state.s1, state.s2, Color.white);
					MaestroG.fillCircleThick(g, ixO+radius*Math.cos(Math.PI - state.theta1), iyO+radius*Math.sin(Math.PI - state.theta1), state.s3, state.s4, blue);

					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.blue);

					// The H label goes down and left of the symbol by smallfatness.
					MaestroG.subscripterBsubsup2("H","//","i","",g, state.font16, (int)(ixO+radius*Math.cos(Math.PI - state.theta1)-smallfatness),(int)(iyO+radius*Math.sin(Math.PI - state.theta1))+smallfatness);

					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(magenta);
					// The E label is offset from the arrow tip along the arrow direction.
					MaestroG.subscripterBsubsup2("E","//","i","",g, state.font16, (int)(fx1-Math.sin(Math.PI/2.0-state.theta1)*smallfatness),(int)(fy1+Math.cos(Math.PI/2.0-state.theta1)*smallfatness));
				}
				else
				{
					// Into-page symbol for H: a white disc crossed by two diagonal blue lines and
					// ringed in blue.
					MaestroG.fillCircleThick(g, ixO+radius*Math.cos(Math.PI - state.theta1), iyO+radius*Math.sin(Math.PI - state.theta1), symbolsize,
						               state.s2, Color.white);
					MaestroG.drawLineThick(g, ixO+radius*Math.cos(Math.PI - state.theta1)-symbolsize/2,iyO+radius*Math.sin(Math.PI - state.theta1)-symbolsize/2,
					               ixO+radius*Math.cos(Math.PI - state.theta1)+symbolsize/2, iyO+radius*Math.sin(Math.PI - state.theta1)+symbolsize/2,
					               state.s2, blue);
					MaestroG.drawLineThick(g, ixO+radius*Math.cos(Math.PI - state.theta1)+symbolsize/2,iyO+radius*Math.sin(Math.PI - state.theta1)-symbolsize/2,
					               ixO+radius*Math.cos(Math.PI - state.theta1)-symbolsize/2, iyO+radius*Math.sin(Math.PI - state.theta1)+symbolsize/2,
					               state.s2, blue);
					MaestroG.drawCircleThick(g, ixO+radius*Math.cos(Math.PI - state.theta1), iyO+radius*Math.sin(Math.PI - state.theta1), symbolsize,
					               state.s2, blue);

					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.blue);
					MaestroG.subscripterBsubsup2("H","//","i","",g, state.font16, (int)(ixO+radius*Math.cos(Math.PI - state.theta1)-smallfatness),(int)(iyO+radius*Math.sin(Math.PI - state.theta1))+smallfatness);
					g.setColor(magenta);
					MaestroG.subscripterBsubsup2("E","//","i","",g, state.s16, (int)(fx1-Math.sin(Math.PI/2.0-state.theta1)*smallfatness),(int)(fy1+Math.cos(Math.PI/2.0-state.theta1)*smallfatness));
				}
			}
			else   // Perpendicular Polarization
			{
				// For perpendicular polarization the roles swap: E becomes the out-of-plane symbol
				// and H the in-plane arrow.
				double fx0 = ixO+(int)(radius*Math.cos(Math.PI - state.theta1));
				double fy0 = iyO+(int)(radius*Math.sin(Math.PI - state.theta1));
				double fx1, fy1;

				// For the same Field_Out value the H arrow points the opposite way to the parallel
				// case's E arrow.
				if(Field_Out)
				{
					g.setColor(Color.blue);
					fx1 = ixO+(radius*Math.cos(Math.PI - state.theta1)+Field_Scale2*Math.sin(state.theta1));
					fy1 = iyO+(radius*Math.sin(Math.PI - state.theta1)+Field_Scale2*Math.cos(state.theta1));

					//Drawing the H arrow
					MaestroG.drawLineThick(g, fx0, fy0, fx1, fy1, arrowfatness, blue);
					MaestroG.drawLineThick(g, fx1, fy1, fx1+temp_k_dim*Math.cos(df2m+4.71238898038469), fy1-temp_k_dim*Math.sin(df2m+4.71238898038469), arrowfatness, blue);
					MaestroG.drawLineThick(g, fx1, fy1, fx1+temp_k_dim*Math.cos(df1m+4.71238898038469), fy1-temp_k_dim*Math.sin(df1m+4.71238898038469), arrowfatness, blue);
				}
				else
				{
					fx1 = ixO+(radius*Math.cos(Math.PI - state.theta1)-Field_Scale2*Math.sin(state.theta1));
					fy1 = iyO+(radius*Math.sin(Math.PI - state.theta1)-Field_Scale2*Math.cos(state.theta1));

					//Drawing the H arrow
					MaestroG.drawLineThick(g, fx0, fy0, fx1, fy1, arrowfatness, blue);
					MaestroG.drawLineThick(g, fx1, fy1, fx1+temp_k_dim*Math.cos(df2m+(Math.PI/2.0)), fy1-temp_k_dim*Math.sin(df2m+(Math.PI/2.0)), arrowfatness, blue);
					MaestroG.drawLineThick(g, fx1, fy1, fx1+temp_k_dim*Math.cos(df1m+(Math.PI/2.0)), fy1-temp_k_dim*Math.sin(df1m+(Math.PI/2.0)), arrowfatness, blue);
				}

				//Differently Forming the Field Symbols
				if(Field_Out)
				{
					// Out-of-page symbol for E, built like the H symbol above but in magenta.
					MaestroG.fillCircleThick(g,fx0,fy0, (double)symbolsize+state.s1, state.s2, magenta);
					MaestroG.fillCircleThick(g,fx0,fy0, symbolsize-state.s1, state.s2, Color.white);
					MaestroG.fillCircleThick(g,fx0,fy0, state.s3, state.s4, magenta);
					g.setColor(magenta);

					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					MaestroG.subscripterBsubsup("E","\u22a5","i","",g, state.font16, (int)(ixO+radius*Math.cos(Math.PI - state.theta1))-smallfatness,(int)(iyO+radius*Math.sin(Math.PI - state.theta1))+smallfatness);

					g.setColor(Color.blue);
					MaestroG.subscripterBsubsup("H","\u22a5","i","",g, state.font16, (int)(fx1-Math.sin(Math.PI/2.0-state.theta1)*smallfatness),(int)(fy1+Math.cos(Math.PI/2.0-state.theta1)*smallfatness));

				}
				else
				{
					// Into-page symbol for E: a white disc with a magenta cross and ring.
					MaestroG.fillCircleThick(g,fx0,fy0, symbolsize, state.s2, Color.white);
					MaestroG.drawLineThick(g, fx0-symbolsize/2,fy0-symbolsize/2, fx0+symbolsize/2, fy0+symbolsize/2, state.s2, magenta);
					MaestroG.drawLineThick(g, fx0+symbolsize/2, fy0-symbolsize/2, fx0-symbolsize/2, fy0+symbolsize/2, state.s2, magenta);
					MaestroG.drawCircleThick(g,fx0,fy0, symbolsize, state.s2, magenta);

					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(magenta);

					MaestroG.subscripterBsubsup("E","\u22a5","i","",g, state.font16, (int)(ixO+radius*Math.cos(Math.PI - state.theta1)-smallfatness),(int)(iyO+radius*Math.sin(Math.PI - state.theta1))+smallfatness);
					g.setColor(Color.blue);
					MaestroG.subscripterBsubsup("H","\u22a5","i","",g, state.font16,  (int)(fx1-Math.sin(Math.PI/2.0-state.theta1)*smallfatness),(int)(fy1+Math.cos(Math.PI/2.0-state.theta1)*smallfatness));

				}
			}

	}


	//---------------------------------------------------------------------------------------
	// Re-writing the update and paint functions
	//---------------------------------------------------------------------------------------

	public void	paint(Graphics	g)
	{
				// The buffer is created on the first paint with the size at that moment and is
				// reused afterwards, so later paints redraw into an image of that first size.
				if	(im==null)	// Initialize the buffer
				{
						im= createImage(getSize().width,	getSize().height);
						buf= im.getGraphics();
						drawCanvas(buf);
				}
				else
						 drawCanvas(buf);
				// Copies the finished frame to the screen in one step.
				g.drawImage(im,	0,	0,	null);
	}


		/**
		 * Draws the reflected and transmitted wave vectors, the coefficient note, and the
		 * reflected and transmitted field symbols, choosing their in/out sense from the
		 * coefficients.
		 */
		private void drawRefTrans2(Graphics g, Color colo, int fatness)
	{
		Graphics2D g2= (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		//---------------
		// initialization
		//---------------
		int smallfatness = state.s28;

		//arrow-head angles of the transmitted wave vector
		double df3 = -state.theta2+Math.PI+0.401425727958695710962;
		double df4 = -state.theta2+Math.PI-0.401425727958695710962;

		// Recomputed here so this method does not depend on a previous caller; for height 600 the
		// values are again 215 and 85.
		radius= (getSize().height)/2-TopMargin-scale_radius*VGap/20;
		radius_powernew=93*radius/233;

		// The transmitted tip distance starts from this value, s13 beyond the power-bar length.
		double b02 = radius_powernew+state.s13; //2nd medium box
		//---------------------------------
		//setting the color of incidence
		//---------------------------------
		g.setColor(incident);

		double temp_inc_dim = state.s15;
		// Arrow length taken from the coefficient magnitude: s15*sqrt(sin(|Γ|·π/2)); for |Γ|=0.5
		// that is s15*sqrt(0.707) ≈ 0.84*s15.
		double Reflected_Mag = temp_inc_dim * Math.pow(Math.sin(state.Reflection_Coef.Magnitude()*Math.PI/2),0.5);

		double Transmitted_Mag_p, Transmitted_Mag_s;
        // Magnitudes above 1 are clamped to the full s15 length; otherwise the same
        // square-root-of-sine curve is used.
        if(state.Transmission_Coef.Magnitude() > 1)
        {
          Transmitted_Mag_p = state.s15;
        }
		else
		{
		   Transmitted_Mag_p = temp_inc_dim * Math.pow(Math.sin(state.Transmission_Coef.Magnitude()*Math.PI/2),0.5);
		}

		// The same clamp and curve for the H transmission coefficient.
		if(state.Transmission_CoefH.Magnitude() > 1)
		{
			Transmitted_Mag_s = state.s15;
		}
		else
		{
			Transmitted_Mag_s = temp_inc_dim * Math.pow(Math.sin(state.Transmission_CoefH.Magnitude()*Math.PI/2),0.5);
		}

		Color black = Color.black;
		Color magenta = Color.magenta.darker();
		Color blue = Color.blue;

		//arrow-head angles of the reflected wave vector
		double df1 = -state.theta1+Math.PI+0.401425727958695710962;
		double df2 = -state.theta1+Math.PI-0.401425727958695710962;

		// Same field scales as in drawWaves2, derived from the freshly recomputed radius.
		double Field_Scale1 = 0.4*radius;
		double Field_Scale2 = 1.1*Field_Scale1;

		int arrowfatness = state.s3;
		int symbolsize = state.s8;

		//-------------------------------
		//let's set flags for fields going out or in
		//-------------------------------

		if (state.isPolarizationParallel)
		{
			// Parallel case: Field_Refl_Out is true exactly when Field_Out matches "real part of Γ
			// below zero"; for example Field_Out true with Re Γ = -0.3 gives true, and Re Γ = 0
			// gives false with Field_Out true and true with Field_Out false.
			if(Field_Out)
			{
				if (state.Reflection_Coef.Real()<0)
			        {
			        	Field_Refl_Out=true;
			        }
			        else
			        {
			        	Field_Refl_Out=false;
			       	}
		        }
		        else
		        {
		         	if (state.Reflection_Coef.Real()<0)
				 	{
						Field_Refl_Out=false;
					}
					else
					{
						Field_Refl_Out=true;
					}
		        }
		}

		else
		{
			// Perpendicular case: with Field_Out the reflected symbol is out only for Re Γ > 0,
			// without it only for Re Γ < 0, so Re Γ = 0 gives false either way.
			if(Field_Out)
			{
				if (state.Reflection_Coef.Real()>0)
		   	   	{
		  	   		Field_Refl_Out=true;
		  	   	}
		  	   	else
		  	   	{
		  	   		Field_Refl_Out=false;
		  	   	}
			}
			else
			{
	       		if (state.Reflection_Coef.Real()<0)
				{
					Field_Refl_Out=true;
				}
				else
				{
					Field_Refl_Out=false;
				}
			}
		}


		//------------------------------------------------------------------------
		// Let's define the origin of coordinates we will need them when we draw
		//------------------------------------------------------------------------
	  	double ixO=getSize().width/2;   //the origin is edge condition point
	  	double iyO=getSize().height/2;
		// Start of the reflected shaft, radius_powernew from the origin toward the upper left; the
		// sine is subtracted because screen y grows downward.
		double rxO=getSize().width/2 + (int)(radius_powernew * Math.cos(Math.PI-state.theta1));
	  	double ryO=getSize().height/2 - (int)(radius_powernew * Math.sin(Math.PI-state.theta1));  //opposite sign because of the orientation of the screen
	  	// Tip of the reflected vector, radius from the origin on the same line.
	  	double rx1=getSize().width/2 + (int)(radius * Math.cos(Math.PI-state.theta1));
	  	double ry1=getSize().height/2 - (int)(radius * Math.sin(Math.PI-state.theta1));

        // Extra reach of the transmitted vector, scaled by state.beta_ratio; for radius 215 and
        // b02 98, Dis is 127*beta_ratio, so a ratio of 1 puts the tip 225 pixels out.
        double Dis= state.beta_ratio*(radius + 10.0 - b02);

        //-----------------------
        // Drawing reflected wave
        //-----------------------
        if(!((state.theta1_deg<state.total_angle + 0.00005 && state.theta1_deg> state.total_angle - 0.00005 && state.isPolarizationParallel) || state.wavelength1 == state.wavelength2))
		   {
		   //arrow head
		   MaestroG.drawLineThick(g, rx1, ry1, rx1-temp_inc_dim*Math.cos(df2),
	 	   ry1  + temp_inc_dim*Math.sin(df2), arrowfatness, black);
		   // The reflected vector is left out at the matched angle in parallel polarization and
		   // when the wavelengths are equal; otherwise the barbs point back toward the origin, so
		   // the head points away from it.
		   MaestroG.drawLineThick(g, rx1, ry1, rx1-temp_inc_dim*Math.cos(df1),
	 	   ry1  + temp_inc_dim*Math.sin(df1), arrowfatness, black);
		   //beam
		   MaestroG.drawLineThick(g, ixO, iyO, rx1, ry1, state.s1, Color.gray);
		   //wave vector
		   MaestroG.drawLineThick(g, rxO, ryO, rx1, ry1, arrowfatness, black);
		   g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		   // k label right of and above the shaft midpoint.
		   MaestroG.subscripterB("k","r","",g,state.font18, (int)(rxO+rx1)/2+state.s15 , (int)(ryO+ry1)/2-state.s15);

		   // Horizontal and vertical components of the reflected vector, each ending in a small
		   // arrowhead beyond the tip.
		   MaestroG.drawLineThick(g, rxO, ryO, rx1, ryO, 1, black);		// horizontal
		   MaestroG.drawArrow((int)rx1+8, (int)ryO, 8, g);

		   MaestroG.drawLineThick(g, rxO, ryO, rxO, ry1, 1, black);		// vertical
		   MaestroG.drawArrow((int)rxO, (int)ry1+9, 5, g);
	   }


		// The refracted vector and its fan are drawn only for θ1 below 90 degrees.
		if(state.theta1_deg<90)
		{

	   //-------------------
	   // Draw refracted wave
	   //-------------------
	   ixO=getSize().width/2;
	   // ixO and iyO are reset to the origin because they are reused below for other anchor
	   // points.
	   iyO=getSize().height/2;

       // The transmitted shaft starts radius_powernew out along θ2, toward the upper right.
       double txO = getSize().width/2  + (int)(radius_powernew * Math.cos(state.theta2));   //the origin is at intersection of circle and transmitted beam
	   double tyO = getSize().height/2 - (int)(radius_powernew * Math.sin(state.theta2));
	   // Tip at b02+Dis along θ2, so a larger beta_ratio gives a longer transmitted vector.
	   double x31 = ixO + ((b02 + Dis)*Math.cos(state.theta2));
	   double y31 = iyO - ((b02 + Dis)*Math.sin(state.theta2));

	   //arrow head
	   MaestroG.drawLineThick(g, x31, y31, x31+temp_inc_dim*Math.cos(df4), y31 + temp_inc_dim*Math.sin(df4), arrowfatness, black);
	   MaestroG.drawLineThick(g, x31, y31, x31+temp_inc_dim*Math.cos(df3), y31 + temp_inc_dim*Math.sin(df3), arrowfatness, black);

	   //Transmission Beam
	   MaestroG.drawLineThick(g, ixO, iyO, txO, tyO, state.s1, Color.gray);
	   MaestroG.drawLineThick(g, txO, tyO, x31, y31, arrowfatness, black);
	   g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

	   //label of the transmitted wave vector (kept inside the canvas)
       if((int)(txO+x31)/2 - state.s25 > state.s500+state.s80)
       {
	   // If the usual label x would pass s500+s80, the label is pinned at s500+s70 and its y is
	   // scaled along the beam by x31/s600 to stay inside the canvas.
	   int labelY = (int)(iyO - (iyO - y31)/(x31/state.s600));
	   MaestroG.subscripterB("k","t","",g,state.font18, state.s500+state.s70, labelY-state.s15);
	   }
	   else
	   {
 	   MaestroG.subscripterB("k","t","",g,state.font18, (int)(txO+x31)/2 - state.s25, (int)(tyO+y31)/2 - state.s15);
	   }

	   // Horizontal and vertical components of the transmitted vector, drawn like the reflected
	   // ones.
	   MaestroG.drawLineThick(g, txO, tyO, x31, tyO, 1, black);	// horizontal
	   MaestroG.drawArrow((int)x31-9, (int)tyO, 7, g);

	   MaestroG.drawLineThick(g, txO, tyO, txO, y31, 1, black);	// vertical
	   MaestroG.drawArrow((int)txO, (int)y31+10, 5, g);

		}

// The out-of-page y marker is redrawn here so the beams drawn above do not cover it.
if(!IsFocusOn)
{ drawY(g);}



	   g.setColor(Color.black);
	   // Fixed note about complex coefficients placed s30 right of s300 and around s400 down.
	   MaestroG.subscripter("Reflection  and  transmission coefficients","","",g, state.font12,state.s300+state.s30,state.s400+state.s10);
	   MaestroG.subscripter("are complex.   To review the fields, select:","","",g, state.font12,state.s300+state.s30,state.s400+state.s30);

	   g.setColor(Color.blue.darker());
	   MaestroG.subscripter("    Output      Field Phasors at (0,0,0)","","",g, state.font12,state.s300+state.s30,state.s400+state.s50);
	   // A short line and a ">" character form a small pointer beside the note.
	   g.drawLine(state.s390, state.s446, state.s400, state.s446);
	   g.drawString(">", state.s395, state.s450);



		// Shared by both polarization branches below for the symbol anchors and the in-plane field
		// arrows; ixO and iyO become each symbol's centre.
		double arrowx1, arrowy1, ixD, iyD;

		if(state.isPolarizationParallel)
		{
			if(state.theta1_deg<90)
			{
				if(Field_Out)
				{
					// The transmitted H symbol sits where the transmitted shaft starts,
					// radius_powernew out along θ2.
					ixO = getSize().width/2+(int)(radius_powernew * Math.cos(state.theta2));
					iyO = getSize().height/2 - (int)(radius_powernew * Math.sin(state.theta2));
					arrowx1 = getSize().width/2+(int)((radius + state.s10) * Math.cos(state.theta2));
					arrowy1 = getSize().height/2-(int)((radius + state.s10) * Math.sin(state.theta2))-state.s1;
					ixD=ixO-(Field_Scale2*(state.Transmission_Coef.Magnitude()+extra)*Math.sin(state.theta2));
					iyD=iyO-(Field_Scale2*(state.Transmission_Coef.Magnitude()+extra) * Math.cos(state.theta2));

					MaestroG.fillCircleThick(g, ixO, iyO, (double)symbolsize+state.s1, state.s2, blue);
					MaestroG.fillCircleThick(g, ixO, iyO, symbolsize-state.s1, state.s2, Color.white);
					MaestroG.fillCircleThick(g, ixO, iyO, state.s3, state.s4, blue);

					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.blue);
					// Label below and right of the out-of-page symbol; the into-page branch puts
					// it above and left.
					MaestroG.subscripterBsubsup2("H","//","t","",g, state.font16, (int)ixO+smallfatness/2,(int)iyO+smallfatness);
				}
				else
				{
					ixO = getSize().width/2+(int)(radius_powernew * Math.cos(state.theta2));   //the origin is one point after the edge condition point
					iyO = getSize().height/2 - (int)(radius_powernew * Math.sin(state.theta2));
					arrowx1 = getSize().width/2+(int)((radius + 10) * Math.cos(state.theta2));
					arrowy1 = getSize().height/2-(int)((radius + 10) * Math.sin(state.theta2))-1;
					ixD=ixO+(Field_Scale2*(state.Transmission_Coef.Magnitude()+extra) * Math.sin(state.theta2));
					iyD=iyO+(Field_Scale2*(state.Transmission_Coef.Magnitude()+extra) * Math.cos(state.theta2));

					MaestroG.fillCircleThick(g, ixO, iyO, symbolsize, state.s2, Color.white);
					MaestroG.drawLineThick(g, ixO-symbolsize/2,iyO-symbolsize/2, ixO+symbolsize/2, iyO+symbolsize/2, state.s2, blue);
					MaestroG.drawLineThick(g, ixO+symbolsize/2, iyO-symbolsize/2, ixO-symbolsize/2, iyO+symbolsize/2, state.s2, blue);
					MaestroG.drawCircleThick(g,ixO, iyO, symbolsize, state.s2, blue);

					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.blue);
					MaestroG.subscripterBsubsup2("H","//","t","",g, state.font16,  (int)ixO-smallfatness,(int)iyO-smallfatness/2);
				}
		        }

            // Same skip test as the reflected vector; polarization is not tested because this
            // branch is already parallel-only.
            if(!((state.theta1_deg<state.total_angle +0.00005 && state.theta1_deg> state.total_angle -0.00005)  || state.wavelength1 == state.wavelength2))
            {
	        // define the origin at the incidence to reflect wave

			    ixO = getSize().width/2+(int)(radius_powernew * Math.cos(Math.PI - state.theta1));
			    // Reflected symbols sit where the reflected shaft starts, upper left of the
			    // origin.
			    iyO = getSize().height/2 - (int)(radius_powernew * Math.sin(Math.PI - state.theta1));
			    // Field_Refl_Out, set at the top of this method, picks the dot or cross symbol for
			    // the reflected H.
			    if(Field_Refl_Out)
			    {
				    // Component lengths use the same clamp-or-square-root-of-sine rule as the
				    // magnitudes above, applied to the real and then the imaginary part.
				    if(Math.abs(state.Reflection_Coef.Real())>1) {
				       	arrowx1 = state.s15;
				    } else {
				       	arrowx1 = state.s15*Math.pow(Math.sin(Math.abs(state.Reflection_Coef.Real())*Math.PI/2),0.5);
				    }
				    // The sign of the real part sets which way the in-plane offset goes; the
				    // imaginary-part step below then replaces ixD and iyD.
				    if(state.Reflection_Coef.Real()>=0) {
				       	ixD=ixO-(Field_Scale2*(state.Reflection_Coef.Real()+extra) * Math.sin(state.theta1));
				       	iyD=iyO+(Field_Scale2*(state.Reflection_Coef.Real()+extra) * Math.cos(state.theta1)); // down
				    } else {
				       	ixD=ixO+(Field_Scale2*(state.Reflection_Coef.Real()+extra) * Math.sin(state.theta1));
				       	iyD=iyO-(Field_Scale2*(state.Reflection_Coef.Real()+extra) * Math.cos(state.theta1)); //up
				    }
				    if(Math.abs(state.Reflection_Coef.Imaginary())>1) {
					   arrowy1 = state.s15;
					} else {
					   arrowy1 = state.s15*Math.pow(Math.sin(Math.abs(state.Reflection_Coef.Imaginary())*Math.PI/2),0.5);
					}
				    if(Field_Out) {
					   ixD=ixO+(Field_Scale2*(state.Reflection_Coef.Imaginary()+extra)*Math.sin(state.theta1));   //up (plus)
					   iyD=iyO-(Field_Scale2*(state.Reflection_Coef.Imaginary()+extra)*Math.cos(state.theta1));  //up (minus)
					} else {
					   ixD=ixO-(Field_Scale2*(state.Reflection_Coef.Imaginary()+extra)*Math.sin(state.theta1));   //down (minus)
					   iyD=iyO+(Field_Scale2*(state.Reflection_Coef.Imaginary()+extra)*Math.cos(state.theta1)); //down (plus)
					}


					// Out-of-page reflected H symbol in blue, labelled with subscript r.
					MaestroG.fillCircleThick(g, ixO, iyO, (double)symbolsize+state.s1, state.s2, blue);
					MaestroG.fillCircleThick(g, ixO, iyO, symbolsize-state.s1, state.s2, Color.white);
					MaestroG.fillCircleThick(g, ixO, iyO, state.s3, state.s4, blue);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(Color.blue);
					MaestroG.subscripterBsubsup2("H","//","r","",g, state.font16, (int)ixO+smallfatness/2, (int)iyO-smallfatness/2);
			    }
			    else
			    {
				    if(Math.abs(state.Reflection_Coef.Real())>1) {
				       	arrowx1 = state.s15;
				    } else {
				       	arrowx1 = state.s15*Math.pow(Math.sin(Math.abs(state.Reflection_Coef.Real())*Math.PI/2),0.5);
				    }
				    if(state.Reflection_Coef.Real()<0) {
				       	ixD=ixO-(Field_Scale2*(state.Reflection_Coef.Real()+extra) * Math.sin(state.theta1));
				       	iyD=iyO+(Field_Scale2*(state.Reflection_Coef.Real()+extra) * Math.cos(state.theta1));
				    } else {
				       	ixD=ixO+(Field_Scale2*(state.Reflection_Coef.Real()+extra) * Math.sin(state.theta1));
				       	iyD=iyO-(Field_Scale2*(state.Reflection_Coef.Real()+extra) * Math.cos(state.theta1));
				    }
				    if(Math.abs(state.Reflection_Coef.Imaginary())>1) {
					   arrowy1 = state.s15;
					} else {
					   arrowy1 = state.s15*Math.pow(Math.sin(Math.abs(state.Reflection_Coef.Imaginary())*Math.PI/2),0.5);
					}
				    if(Field_Out) {
					   ixD=ixO+(Field_Scale2*(state.Reflection_Coef.Imaginary()+extra)*Math.sin(state.theta1));
					   iyD=iyO-(Field_Scale2*(state.Reflection_Coef.Imaginary()+extra)*Math.cos(state.theta1));
					} else {
					   ixD=ixO-(Field_Scale2*(state.Reflection_Coef.Imaginary()+extra)*Math.sin(state.theta1));
					   iyD=iyO+(Field_Scale2*(state.Reflection_Coef.Imaginary()+extra)*Math.cos(state.theta1));
					}

					// Into-page reflected H symbol: white disc, blue cross and ring.
					MaestroG.fillCircleThick(g, ixO, iyO, symbolsize, state.s2, Color.white);
					MaestroG.drawLineThick(g, ixO-symbolsize/2,iyO-symbolsize/2, ixO+symbolsize/2, iyO+symbolsize/2, state.s2, blue);
					MaestroG.drawLineThick(g, ixO+symbolsize/2, iyO-symbolsize/2, ixO-symbolsize/2, iyO+symbolsize/2, state.s2, blue);
					MaestroG.drawCircleThick(g,ixO, iyO, symbolsize, state.s2, blue);
					g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(blue);
					MaestroG.subscripterBsubsup2("H","//","r","",g, state.font16, (int)ixO-smallfatness, (int)iyO+smallfatness);
			    }
	        }
		}
		else  //Now for the perpendicular case
		{


		   // The perpendicular case places the transmitted E symbol only for θ1 below 90 degrees.
		   if(state.theta1_deg<90)
		   {
			   if(Field_Out)
			   {
			   		// Same anchor as the parallel transmitted symbol; the transmitted H
			   		// coefficient magnitude sets the in-plane offset.
			   		ixO = getSize().width/2+(int)(radius_powernew * Math.cos(state.theta2));   //the origin is one point after the edge condition point
					iyO = getSize().height/2 - (int)(radius_powernew * Math.sin(state.theta2));

					arrowx1 = getSize().width/2+(int)((radius + state.s10) * Math.cos(state.theta2));
			   		arrowy1 = getSize().height/2-(int)((radius + state.s10) * Math.sin(state.theta2))-state.s1;

		            ixD=ixO+(Field_Scale2*(state.Transmission_CoefH.Magnitude()+extra) * Math.sin(state.theta2));
		            iyD=iyO+(Field_Scale2*(state.Transmission_CoefH.Magnitude() + extra)* Math.cos(state.theta2));

		            MaestroG.fillCircleThick(g, ixO, iyO, symbolsize+state.s1, state.s2, magenta);
		            MaestroG.fillCircleThick(g, ixO, iyO, symbolsize-state.s1, state.s2, Color.white);
			        MaestroG.fillCircleThick(g, ixO, iyO, state.s3, state.s4, magenta);

			        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			        g.setColor(magenta);
			        // Label above and left of the out-of-page symbol.
			        MaestroG.subscripterBsubsup("E","\u22a5","t","",g, state.font16, (int)ixO-smallfatness,(int)iyO-smallfatness/2);

			   }
			   else
			   {
		            ixO = getSize().width/2+(int)(radius_powernew * Math.cos(state.theta2));   //the origin is one point after the edge condition point
					iyO = getSize().height/2 - (int)(radius_powernew * Math.sin(state.theta2));

					arrowx1 = getSize().width/2+(int)((radius + state.s10) * Math.cos(state.theta2));
			   		arrowy1 = getSize().height/2-(int)((radius + state.s10) * Math.sin(state.theta2))-state.s1;

					ixD=ixO-(Field_Scale2*(state.Transmission_CoefH.Magnitude()+extra)*Math.sin(state.theta2));
					iyD=iyO-(Field_Scale2*(state.Transmission_CoefH.Magnitude()+extra)* Math.cos(state.theta2));

		            MaestroG.fillCircleThick(g, ixO, iyO, symbolsize, state.s2, Color.white);
		            MaestroG.drawLineThick(g,
		               ixO-symbolsize/2,iyO-symbolsize/2, ixO+symbolsize/2, iyO+symbolsize/2,
		               state.s2, magenta);
		            MaestroG.drawLineThick(g,
		               ixO+symbolsize/2, iyO-symbolsize/2, ixO-symbolsize/2, iyO+symbolsize/2,
		               state.s2, magenta);
		            MaestroG.drawCircleThick(g,ixO, iyO, symbolsize, state.s2, magenta);
		            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		            g.setColor(magenta);
		            // Label below and right of the into-page symbol, the reverse of the
		            // out-of-page placement.
		            MaestroG.subscripterBsubsup("E","\u22a5","t","",g, state.font16, (int)ixO+smallfatness/2,(int)iyO+smallfatness);
			   }

		   }

		   //take care of the display of reflections

		   ixO = getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI-state.theta1));   //the origin is one point before edge condition point
		   // Unlike the parallel branch, the reflected E symbol here has no angle or wavelength
		   // test, so it is placed for every input.
		   iyO = getSize().height/2 - (int)(radius_powernew*Math.sin(Math.PI-state.theta1));
		   if(Field_Refl_Out)
		   {
			  if(Math.abs(state.Reflection_CoefH.Real())>1)
			  {
			    arrowx1 = state.s15;
			  }
			  else
			  {
			     arrowx1 = state.s15*Math.pow(Math.sin(Math.abs(state.Reflection_CoefH.Real())*Math.PI/2),0.5);
			  }
			  if(state.Reflection_CoefH.Real()>=0)
			  {
			     // A non-negative real part offsets right and up from the symbol; a negative one
			     // offsets left and down.
			     ixD=ixO+(Field_Scale2*(state.Reflection_CoefH.Real()+extra) * Math.sin(state.theta1));   //right
			     iyD=iyO-(Field_Scale2*(state.Reflection_CoefH.Real()+extra) * Math.cos(state.theta1)); //up
			  }
			  else
			  {
			     ixD=ixO-(Field_Scale2*(state.Reflection_CoefH.Real()+extra) * Math.sin(state.theta1));   //left
			     iyD=iyO+(Field_Scale2*(state.Reflection_CoefH.Real()+extra) * Math.cos(state.theta1)); //down
			  }
			  if(Math.abs(state.Reflection_CoefH.Imaginary())>1)
			  {
			     arrowy1 = state.s15;
			  }
			  else
			  {
			     arrowy1 = state.s15*Math.pow(Math.sin(Math.abs(state.Reflection_CoefH.Imaginary())*Math.PI/2),0.5);
			  }
			  // The imaginary part then replaces the offset, with Field_Out choosing left-down or
			  // right-up.
			  if(Field_Out)
			  {
			     ixD=ixO-(Field_Scale2*(state.Reflection_CoefH.Imaginary()+extra) * Math.sin(state.theta1));   //left
			     iyD=iyO+(Field_Scale2*(state.Reflection_CoefH.Imaginary()+extra) * Math.cos(state.theta1));
			  }
			  else
			  {
			     ixD=ixO+(Field_Scale2*(state.Reflection_CoefH.Imaginary()+extra) * Math.sin(state.theta1));   //right
			     iyD=iyO-(Field_Scale2*(state.Reflection_CoefH.Imaginary()+extra) * Math.cos(state.theta1)); //up
			  }

			  MaestroG.fillCircleThick(g, ixO, iyO, symbolsize+state.s1, state.s2, magenta);
			  MaestroG.fillCircleThick(g, ixO, iyO, symbolsize-state.s1, state.s2, Color.white);
			  MaestroG.fillCircleThick(g, ixO, iyO, state.s3, state.s4, magenta);
			  g.setColor(magenta);
			  g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			  // Reflected E label below and left of the out-of-page symbol.
			  MaestroG.subscripterBsubsup("E","\u22a5","r","",g, state.font16, (int)ixO - smallfatness,(int)iyO + smallfatness);
		   }
		   else
		   {
			  // When the H reflection coefficient is purely real the offset comes from its
			  // magnitude along the π-θ1 direction; otherwise the real and imaginary steps run as
			  // above with the signs mirrored.
			  if(state.Reflection_CoefH.Imaginary()==0)
			  {
			     ixD=ixO-(Field_Scale2*(state.Reflection_CoefH.Magnitude()+extra) * Math.sin(Math.PI-state.theta1));
			     iyD=iyO-(Field_Scale2*(state.Reflection_CoefH.Magnitude()+extra) * Math.cos(Math.PI-state.theta1));
			  }
			  else
			  {
				  if(Math.abs(state.Reflection_CoefH.Real())>1)
				  {
				    arrowx1 = state.s15;
				  }
				  else
				  {
				     arrowx1 = state.s15*Math.pow(Math.sin(Math.abs(state.Reflection_CoefH.Real())*Math.PI/2),0.5);
				  }
				  if(state.Reflection_CoefH.Real()<0)
				  {
				     ixD=ixO+(Field_Scale2*(state.Reflection_CoefH.Real()+extra) * Math.sin(state.theta1));
				     iyD=iyO-(Field_Scale2*(state.Reflection_CoefH.Real()+extra) * Math.cos(state.theta1));
				  }
				  else
				  {
				     ixD=ixO-(Field_Scale2*(state.Reflection_CoefH.Real()+extra) * Math.sin(state.theta1));
				     iyD=iyO+(Field_Scale2*(state.Reflection_CoefH.Real()+extra) * Math.cos(state.theta1));
				  }
				  if(Math.abs(state.Reflection_CoefH.Imaginary())>1)
				  {
				     arrowy1 = state.s15;
				  }
				  else
				  {
				     arrowy1 = state.s15*Math.pow(Math.sin(Math.abs(state.Reflection_CoefH.Imaginary())*Math.PI/2),0.5);
				  }
				  if(Field_Out)
				  {
				     ixD=ixO-(Field_Scale2*(state.Reflection_CoefH.Imaginary()+extra) * Math.sin(state.theta1));
				     iyD=iyO+(Field_Scale2*(state.Reflection_CoefH.Imaginary()+extra) * Math.cos(state.theta1));
				  }
				  else
				  {
				     ixD=ixO+(Field_Scale2*(state.Reflection_CoefH.Imaginary()+extra) * Math.sin(state.theta1));
				     iyD=iyO-(Field_Scale2*(state.Reflection_CoefH.Imaginary()+extra) * Math.cos(state.theta1));
				  }
			  }

			  // Into-page reflected E symbol: white disc, magenta cross and ring, labelled above
			  // and right.
			  MaestroG.fillCircleThick(g, ixO, iyO, symbolsize, state.s2, Color.white);
			  MaestroG.drawLineThick(g,
				 ixO - symbolsize/2, iyO - symbolsize/2,
				 ixO + symbolsize/2, iyO + symbolsize/2,
				 state.s2, magenta);
			  MaestroG.drawLineThick(g,
			     ixO + symbolsize/2, iyO - symbolsize/2,
			     ixO - symbolsize/2, iyO + symbolsize/2,
			     state.s2, magenta);
			  MaestroG.drawCircleThick(g,ixO, iyO, symbolsize, state.s2, magenta);

			  g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
              g.setColor(magenta);
              MaestroG.subscripterBsubsup("E","\u22a5","r","",g, state.font16, (int)ixO + smallfatness/2,(int)iyO - smallfatness/2);
	     }
		} // end of else first condition for parallel perpendicular polarization tests

}


	/**
	 * Draws power bars from the origin sized by radius_power: the reflected bar scales with |Γ|²
	 * along sinθ1 and cosθ1 and the transmitted bar with 1-|Γ|² along θ2; for |Γ|=0.6 these are
	 * 0.36 and 0.64 of radius_power.
	 */
	private void drawScaleRefTrans(Graphics g, Color colo, int fatness)
	{
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		//statically displaying the reflected and transmitted power scaling

		MaestroG.drawLineThick(g, getSize().width/2+2,getSize().height/2-1,
 			               getSize().width/2 + (int)(radius_power*Math.sin(state.theta1)*state.Reflection_Coef.Magnitude()*state.Reflection_Coef.Magnitude())+2,
			               getSize().height/2 - (int)(radius_power*Math.cos(state.theta1)*state.Reflection_Coef.Magnitude()*state.Reflection_Coef.Magnitude())-1,
			               fatness, colo);

		// The transmitted bar is skipped only when Γ has a nonzero imaginary part and the second
		// medium's conductivity is zero.
		if(!(state.Reflection_Coef.Imaginary()!=0 && state.conductivity2==0))
		{
		  MaestroG.drawLineThick(g, getSize().width/2,getSize().height/2-1,
		                   getSize().width/2 + (int)(radius_power*Math.sin(state.theta2)*(1-(state.Reflection_Coef.Magnitude()*state.Reflection_Coef.Magnitude()))),
		                   (getSize().height/2 + (int)(radius_power*Math.cos(state.theta2)*(1-(state.Reflection_Coef.Magnitude()*state.Reflection_Coef.Magnitude())))-1), fatness, colo);
		}
	}

		/**
		 * Draws the power-flow view: for each of the transmitted and reflected directions, a
		 * full-length green bar of radius_powernew with a shorter bar in colo over it, sized by
		 * the power fraction; the bar width comes from state.s6.
		 */
		private void drawScaleRefTrans2(Graphics g, Color colo, int fatness)
	{
		int powerfatness=state.s6;
		int lift=state.s2;
		Graphics2D g2= (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		//transmitted power flow in the 2nd medium
		double ix1 =getSize().width/2;
		double iy1=getSize().height/2;
		// Transmitted share along θ2: 1-|Γ|² of the full length, for example 0.64*85 ≈ 54 pixels
		// when |Γ|=0.6 and radius_powernew is 85.
		double rx1=getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2)*(1-(state.Reflection_Coef.Magnitude()*state.Reflection_Coef.Magnitude())));
		double ry1=getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2)*(1-(state.Reflection_Coef.Magnitude()*state.Reflection_Coef.Magnitude())));
		double tx1=getSize().width/2+(int)(radius_powernew*Math.cos(state.theta2));
		double ty1=getSize().height/2-(int)(radius_powernew*Math.sin(state.theta2));

		// The green transmitted reference bar is drawn only for θ1 below 90 degrees; the coloured
		// share below it is drawn for every θ1.
		if(state.theta1_deg<90)
		{
		   MaestroG.drawLineThick(g,ix1,iy1,tx1,ty1,powerfatness, Color.green);
		}
		// Drawn after the green bar so the coloured share sits on top of it.
		MaestroG.drawLineThick(g,ix1,iy1,rx1,ry1,powerfatness, colo);	//the origin is edge condition point

		//----------------------------------------------------------
		//reflected power flow in the 1st medium
		//----------------------------------------------------------
		double ix3 =getSize().width/2 ;
		double iy3=getSize().height/2;
		// Reflected share along π-θ1: |Γ|² of the full length, so 0.36*85 ≈ 30 pixels for |Γ|=0.6.
		double rx3=getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI-state.theta1)*state.Reflection_Coef.Magnitude()*state.Reflection_Coef.Magnitude());
		double ry3=getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI-state.theta1)*state.Reflection_Coef.Magnitude()*state.Reflection_Coef.Magnitude());
		double ix4=getSize().width/2+(int)(radius_powernew*Math.cos(Math.PI-state.theta1));
		double iy4=getSize().height/2-(int)(radius_powernew*Math.sin(Math.PI-state.theta1));

		// As with the incident bar, angles at or below the small-angle threshold move both
		// reflected bars up by s2 so they clear the horizontal axis.
		if(state.theta1>0.05235987755982988)
		{
		   MaestroG.drawLineThick(g,ix3,iy3,ix4,iy4,powerfatness, Color.green);
		   MaestroG.drawLineThick(g,ix3,iy3,rx3,ry3,powerfatness, colo); //the origin 1st medium edge condition point
		}
		else
		{
		   MaestroG.drawLineThick(g,ix3,iy3-lift,ix4,iy4-lift,powerfatness, Color.green);
		   MaestroG.drawLineThick(g,ix3,iy3-lift,rx3,ry3-lift,powerfatness, colo); //the origin 1st medium edge condition point
		}

	}

	/**
	 * Calls paint directly instead of AWT's default update, which clears the component first; the
	 * full off-screen frame replaces the image anyway.
	 */
	public	void	update(Graphics g)
	{
		paint(g);
	}

	//---------------------------------------------------------------------------------------
	// View's controllers
	//---------------------------------------------------------------------------------------

	//-----------------------------------
	//mouse events
	//-----------------------------------

	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}

	/**
	 * Each click flips the power-flow view, asks the state to refresh its sizes and schedules a
	 * repaint so drawCanvas picks the new branch.
	 */
	public void mouseClicked(MouseEvent e)
	{
	  if(IsFocusOn)
	  {
		 IsFocusOn= false;
		 state.refresh_size();
		 repaint();
	  }
	  else
	  {
		 IsFocusOn= true;
		 state.refresh_size();
		 repaint();
	  }
	}

	/**
	 * Entering and leaving the canvas switch the click hint on and off, each with a repaint.
	 */
	public void mouseEntered(MouseEvent e)
	{
	 IsPrintOn= true;
	 repaint();
	}
	public void mouseExited(MouseEvent e)
	{
	 IsPrintOn= false;
	 repaint();
	}
}
