import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/*
  GraphCanvasB is an AWT Canvas that plots two curves (real and
  imaginary part) over a shared x array, double buffered, with x/y axes
  and automatic rescaling of the y range.

  Data is passed with:

  public void plot(double x[], double y[], double y2[]);

  which copies the given arrays into the canvas' own buffers.

  The tick labels X1,X2,X3 and Y1,Y2,Y3 are recomputed from the data
  on every repaint.
*/
public class GraphCanvasB extends Canvas {
  
  protected static final Color bgcolor = new Color(220-4, 220-4, 195-4);
  protected Image im;
  protected Graphics buf;
  
  //Separation in pixels:
  protected int LeftMargin = 60;
  protected int TopSep = 40;
  protected int BottomSep = 40;
  protected int RightMargin = 40;

  protected int VPos = 0;
  protected String XLabel, YLabel, TITLE;
  protected String X1, X2, X3, Y1, Y2, Y3;
  protected int NumPoints;
  protected double x[], y[], y2[], ymin, ymax, xmin, xmax;
  protected int xx[], yy[], yy2[];
  protected double xRef;

  protected boolean Should_Plot_Zero_Line;
  protected boolean Should_Plot_Ref_Point;
  protected boolean IsYRangeMinSet;
  protected boolean IsYRangeMaxSet;
  protected boolean IsXRangeMinSet;
  protected boolean IsXRangeMaxSet;

  protected static final Font font1 = new Font("SanSerif", Font.PLAIN, 11);
  protected static final Font fontYLabel = new Font("Serif", Font.PLAIN, 11);
  protected Color ColorHeader = Color.blue;

  private double sfactor = 0.9;
  protected int s11;

  //######################################################
  // A default constructor.
  //######################################################
  public GraphCanvasB() {
    
    //I should do this elsewhere or make it a parameter
    LeftMargin  = (int)Math.ceil(60 * sfactor);
    // These override the field initializers; at sfactor 0.9 the margins become 54, 36, 36 and 36,
    // and s11 becomes ceil(9.9) = 10.
    TopSep = (int)Math.ceil(40 * sfactor);
    BottomSep = (int)Math.ceil(40 * sfactor);
    RightMargin  = (int)Math.ceil(40 * sfactor);
    s11 = (int)Math.ceil(11 * sfactor);

    setBackground(bgcolor);

    XLabel = "x-axis";
    YLabel = "y-axis";
    TITLE = "Unknown Title";
    
    Y1 = " ";
    Y2 = " ";
    Y3 = " ";
    X1 = " ";
    X2 = " ";
    X3 = " ";
    
    
    NumPoints = 901;

    x = new double[NumPoints];
    y = new double[NumPoints];
    y2 = new double[NumPoints];

    xx = new int[NumPoints];
    yy = new int[NumPoints];
    yy2 = new int[NumPoints];

    // y2 keeps Java's default 0, so both curves start flat.
    for (int k = 0; k < NumPoints; k++) {
      x[k] = k;
      y[k] = 0.;
    }

    IsYRangeMinSet = false;
    IsYRangeMaxSet = false;
    IsXRangeMinSet = false;
    IsXRangeMaxSet = false;

    xRef = 0.;

    Should_Plot_Zero_Line = false;
    Should_Plot_Ref_Point = false;
  }

  //######################################################
  // Basic graphics.
  //######################################################
  @Override
  public void paint(Graphics g) {
    // The buffer is created on the first paint, when the canvas has a real size, and keeps that
    // size for all later paints.
    if (im == null)  {
      im = createImage(getSize().width, getSize().height);
      buf = im.getGraphics();
      drawGraph(buf);
    }
    // Each paint redraws the whole graph into the buffer and copies it to the screen in one
    // drawImage, so no half-drawn frame is shown.
    drawGraph(buf);
    g.drawImage(im, 0,0, null);
  }

  //######################################################
  // Draw graph.
  //######################################################
  public void drawGraph(Graphics g) {
    //Fill with background:
    g.clearRect(0,0, getSize().width, getSize().height);
    
    //Draw main axis lines:
    drawAxis(g);

    //Fancy background rectangle
    g.draw3DRect(0,0,getSize().width-1, getSize().height-1, false);

    ignition();
    drawTitle(g);
    // The zero line is drawn only when the flag is set and ymin is below -1e-6; otherwise zero sits
    // on or below the x axis.
    if (!(ymin >= -1.e-6) && Should_Plot_Zero_Line) plotZeroLine(g);

    plotPoints(g);
    if (Should_Plot_Ref_Point) plotRefPoint(g);
  }
  
  protected void ignition() {
    int i;
    double a;
    int h = getSize().height;
    int w = getSize().width;

    // Unless a y range is set, both extremes start from 0, so the y range always includes zero:
    // curves within 2..5 give ymin 0 and ymax 5.
    a=0.;
    for (i=0; i<x.length; i++) if (a>y[i]) a=y[i];

    double a1 = 0.;
    for (i=0; i<x.length; i++) if (a1>y2[i]) a1=y2[i];
    if (!IsYRangeMinSet) ymin = Math.min(a, a1);
    
    a=0.;
    for (i=0; i<x.length; i++) if (a<y[i]) a=y[i];

    a1 = 0.;
    for (i=0; i<x.length; i++) if (a1<y2[i]) a1=y2[i];
    if (!IsYRangeMaxSet) ymax = Math.max(a, a1);

    // All-zero data would leave an empty y range, so it is widened to 0..1.
    if (Math.abs(ymax)<1.E-8 && Math.abs(ymin)<1.E-8) {
      ymax = 1.;
      ymin = 0.;
    }

    // The x range is taken from the first and last samples, not from a search, so x is expected in
    // ascending order.
    if (!IsXRangeMaxSet) xmax = x[x.length-1];
    if (!IsXRangeMinSet) xmin = x[0];

    //If we are in auto mode, in principle, this is useless:
    if (IsXRangeMinSet || IsXRangeMaxSet) MaestroA.confiner(x, xmax, xmin);

    // xx, yy and yy2 have the same length as x, y and y2, because plot reallocates all six
    // together.
    for (i=0; i<xx.length; i++) {
      xx[i] = (int)MaestroA.mapper(x[i], w-RightMargin, LeftMargin, xmax, xmin);
      // ymax is passed with TopSep, the upper pixel edge, since screen y grows downward.
      yy[i] = (int)MaestroA.mapper(y[i], TopSep, h-BottomSep, ymax, ymin);
      yy2[i] = (int)MaestroA.mapper(y2[i], TopSep, h-BottomSep, ymax, ymin);
    }

    X1 = "" + MaestroA.rounder(x[0], 3) + "\u00ba";
    X2 = "" + MaestroA.rounder(x[x.length-1]/100., 3) + "\u00ba";
    // X3 and Y3 are single tick glyphs rather than numeric labels.
    X3 = "|";
    
    Y1 = "" + MaestroA.rounder(ymin, 3);
    Y2 = "" + MaestroA.rounder(ymax, 3);
    Y3 = "_";
  }

  ///////////////////////////////////////////////////////////////////////////
  protected void plotZeroLine(Graphics g) {
    //Nothing to draw when zero lies outside the y range.
    if (ymin*ymax > 0.) return;
    FontMetrics fm = g.getFontMetrics();
    g.setFont(new Font("SanSerif", Font.PLAIN, s11));

    int yyz = (int)MaestroA.mapper(0., TopSep, getSize().height-BottomSep, ymax, ymin);
    g.setColor(Color.red);
    g.drawLine(LeftMargin, yyz, getSize().width-RightMargin, yyz);
    
    // The "0" label is left out when ymax is at most 1e-5, where zero lies at or next to the top
    // of the plot.
    //To avoid +0 or -0 well here, that might look ugly...
    if (!(ymax <= 1.e-5))
      g.drawString("0", LeftMargin - fm.stringWidth("0") - 5, yyz+fm.getHeight()/3);

    g.setColor(Color.black);
  }

  public synchronized void plotZeroLine(boolean b) { Should_Plot_Zero_Line = b; }

  ////////////////////////////////////////////////////////////////////////
  protected void plotRefPoint(Graphics g) {
    int j=0, xxRef=0, yyReal, yyZero, yyImag;
    
    //Index of the sample nearest to the reference point, clamped to the data:
    j = (int)(NumPoints*xRef*10./(x[x.length-1]-x[0]));
    
    // Clamping keeps j inside the arrays for any xRef, including negative values or values past
    // the end.
    if (j < 0) j = 0;
    if (j >= NumPoints) j = NumPoints-1;

    xxRef = (int) MaestroA.mapper(xRef*10., getSize().width-RightMargin, LeftMargin, xmax, xmin);
 
    yyReal = (int)MaestroA.mapper(y[j], TopSep, getSize().height-BottomSep, ymax, ymin);
    yyZero = (int)MaestroA.mapper(0., TopSep, getSize().height-BottomSep, ymax, ymin);
    yyImag = (int)MaestroA.mapper(y2[j], TopSep, getSize().height-BottomSep, ymax, ymin);
    // The first white line runs from the real value to zero, and the second joins the real and
    // imaginary values.

    g.setColor(Color.red);
    //Use graphics2D

    Graphics2D g2d = (Graphics2D) g;	
    // The buffer Graphics is reused on every paint, so each drawing method switches antialiasing
    // back off when it finishes.
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    g.setColor(Color.white);
    g.drawLine(xxRef, yyReal, xxRef, yyZero);
    g.drawLine(xxRef, yyReal, xxRef, yyImag);
    
    g.setColor(Color.green);
    MaestroG.fillCircle(xxRef, yyImag, (int)Math.ceil(6*sfactor), g);
    g.setColor(Color.black);
    MaestroG.drawCircle(xxRef, yyImag, (int)Math.ceil(6*sfactor), g);
    
    g.setColor(Color.red);
    MaestroG.fillCircle(xxRef, yyReal, (int)Math.ceil(6*sfactor), g);
    g.setColor(Color.black);
    MaestroG.drawCircle(xxRef, yyReal, (int)Math.ceil(6*sfactor), g);

    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
  }

  public synchronized void plotRefPoint(boolean b) { Should_Plot_Ref_Point = b; }

  ////////////////////////////////////////////////////////////////////
  protected void plotPoints(Graphics g) {
    int i;

    Graphics2D g2d = (Graphics2D) g;	
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    g.setColor(Color.black);
    // For any sfactor in (0, 1], this ceiling gives a line width of 1.
    int scp = (int)(Math.ceil(1*sfactor));
    //Real part:
    for (i=0; i<NumPoints-1; i++)	MaestroG.drawLineThick(g,  xx[i], yy[i], xx[i+1], yy[i+1], scp, Color.gray);
    
    //Imaginary part:
    for (i=0; i<NumPoints-1; i++) MaestroG.drawLineThick(g, xx[i], yy2[i], xx[i+1], yy2[i+1], scp, Color.green.darker());

    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
  }

  ///////////////////////////////////////////////////////////////////////////////
  protected void drawTitle(Graphics g) {
    FontMetrics fm;
    fm = g.getFontMetrics();

    Graphics2D g2d = (Graphics2D) g;	
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    //Y Label
    g.setFont(new Font("Serif", Font.BOLD, s11));
    g.setColor(ColorHeader);
    g.drawString(YLabel, (int)Math.ceil(10*sfactor),(int)Math.ceil(20*sfactor));

    //X Label
    g.setFont(new Font("Serif", Font.BOLD, s11));
    fm = g.getFontMetrics();
    g.setColor(Color.red);
    g.drawString(XLabel, (getSize().width - fm.stringWidth(XLabel))/2, 
		 getSize().height-BottomSep+(3*fm.getHeight()/2));
		 
    //Title / Header
    g.setColor(ColorHeader);
    g.drawString(TITLE, (getSize().width - fm.stringWidth(TITLE))/2, TopSep/2);
		 
    //Tick marks on the bottom end
    g.setFont(new Font("SanSerif", Font.PLAIN, s11));
    fm = g.getFontMetrics();
    g.setColor(Color.black);
    g.drawString(X1, LeftMargin-(int)Math.ceil(6*sfactor), getSize().height-BottomSep+(3*fm.getHeight()/2));
    g.drawString(X2, getSize().width-RightMargin - fm.stringWidth(X2) + (int)Math.ceil(15*sfactor), getSize().height-BottomSep+(3*fm.getHeight()/2));
    g.drawLine(getSize().width-RightMargin, getSize().height-BottomSep, 
	       getSize().width-RightMargin, getSize().height-BottomSep+(int)Math.ceil(6*sfactor));
    g.drawLine(LeftMargin-(int)Math.ceil(6*sfactor), TopSep-(int)Math.ceil(1*sfactor), LeftMargin, TopSep-(int)Math.ceil(1*sfactor));
    // Math.max stops long labels from starting left of ceil(4*sfactor) before the 12-pixel shift
    // is applied.
    g.drawString(Y1, Math.max((int)Math.ceil(4*sfactor), LeftMargin-fm.stringWidth(Y1))-(int)Math.ceil(12*sfactor), 
    getSize().height-BottomSep+(int)Math.ceil(5*sfactor));
    g.drawString(Y2, Math.max((int)Math.ceil(4*sfactor), LeftMargin-fm.stringWidth(Y2))-(int)Math.ceil(12*sfactor), 
    TopSep+(int)Math.ceil(4*sfactor));

    //Legend, at fixed positions scaled by sfactor:
    g.setFont(new Font("SanSerif", Font.ITALIC, s11));
    g.setColor(Color.black);

    // The legend sits at fixed pixels, 450 across at sfactor 0.9, whatever the canvas width.
    g.drawLine((int)Math.ceil(500*sfactor), (int)Math.ceil(10*sfactor), (int)Math.ceil(515*sfactor), (int)Math.ceil(10*sfactor));
    g.drawString("Real", (int)Math.ceil(520*sfactor), (int)Math.ceil(15*sfactor));
    
    g.setColor(Color.green.darker());
    g.drawLine((int)Math.ceil(500*sfactor), (int)Math.ceil(22*sfactor), (int)Math.ceil(515*sfactor), (int)Math.ceil(22*sfactor));
    g.drawString("Imaginary", (int)Math.ceil(520*sfactor), (int)Math.ceil(27*sfactor));

    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

    g.setColor(Color.black);
  }

  //Draw the Y axis along the left margin and the X axis along the bottom margin.
  ///////////////////////////////////////////////////////////////////////////
  protected void drawAxis(Graphics g) {
    VPos = getSize().height - BottomSep;
    //Y axis:
    g.setColor(Color.black);
    g.drawLine(LeftMargin, TopSep/2, LeftMargin, getSize().height - BottomSep+6);
    MaestroG.drawArrow(LeftMargin, TopSep/2, 5, g);
    
    //X axis:
    g.drawLine(LeftMargin-6, VPos, getSize().width-RightMargin+(int)Math.ceil(10*sfactor), VPos);
    MaestroG.drawArrow(getSize().width-RightMargin + (int)Math.ceil(10*sfactor), VPos, 7, g);
  }

  //Always repaint after these operations by calling repaint()
  /////////////////////////////////////////////////////////////////////////////
  public final synchronized void setXLabel(String Label) { XLabel = Label; }
  public final synchronized void setYLabel(String Label) { YLabel = Label; }
  public final synchronized void setTitle(String Label, Color c) { TITLE = Label; ColorHeader = c; }

  /*
   * Sets all labels in the canvas to the given strings.
   */
  public final synchronized void setLabels(String title, String ylabel, String xlabel) {
    TITLE = title;
    YLabel = ylabel;
    XLabel = xlabel;
  }
  
  /**
   * Margins and font size are recomputed the same way as in the constructor; the new values take
   * effect on the next repaint.
   */
  public void setSfactor(double scf) {
    sfactor = scf;
    LeftMargin  = (int)Math.ceil(60 * sfactor);
    TopSep = (int)Math.ceil(40 * sfactor);
    BottomSep = (int)Math.ceil(40 * sfactor);
    RightMargin  = (int)Math.ceil(40 * sfactor);
    s11 = (int)Math.ceil(11 * sfactor);
  }

  //Copies the given arrays into the plot buffers and repaints.
  /////////////////////////////////////////////////////////////////////////////////
  public void plot(double x[], double y[], double y2[]) {

    // The arrays are reallocated only when the length changes, and y and y2 must be at least as
    // long as x.
    if (NumPoints != x.length) {
      NumPoints = x.length;
      this.x = new double[NumPoints];
      this.y = new double[NumPoints];
      this.y2 = new double[NumPoints];

      xx = new int[NumPoints];
      yy = new int[NumPoints];
      yy2 = new int[NumPoints];
    }

    // Copying means later changes to the caller's arrays do not show until plot is called again.
    for (int i=0; i<NumPoints; i++) {
      this.x[i] = x[i];
      this.y[i] = y[i];
      this.y2[i] = y2[i];
    }

    repaint();
  }

  ////////////////////////////////////////////////////////////////////////////
  public void setNoRange(boolean b) { IsYRangeMaxSet = b; IsYRangeMinSet = b; }
  public void setYRange(double ymax, double ymin) { IsYRangeMaxSet = true; IsYRangeMinSet=true;
  this.ymax = ymax; this.ymin = ymin; }
  public void setYRangeMin(double ymin) { IsYRangeMinSet=true; this.ymin = ymin; }
  public void setYRangeMax(double ymax) { IsYRangeMaxSet=true; this.ymax = ymax; }
  public void setAuto() { IsYRangeMaxSet = false; IsYRangeMinSet=false; 
  IsXRangeMaxSet = false; 
  IsXRangeMinSet=false; }

  //////////////////////////////////////////////////////////////////////////
  public synchronized void setRefPoint(double xRef) { this.xRef = xRef; }

  ///////////////////////////////////////////////////////////////////////////////
  @Override
  public void update(Graphics g) { paint(g); }

}
