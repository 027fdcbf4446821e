/*
 * Draws a line plot of y against x on an AWT canvas, with axes, labels, a red vertical marker at
 * the middle of the plot area, an optional red zero line and an optional reference point. plot
 * copies the data and calls repaint. paint then calls drawGraph, which runs drawAxis, plotPoints,
 * plotRefPoint, drawTitle and plotZeroLine in that order. plotPoints first calls ignition, which
 * finds the value ranges and fills the pixel arrays xx and yy, so every later drawing step relies
 * on those results. The range setters and flags decide whether ignition keeps a given y limit or
 * scans the data for it. sfactor scales the margins, the font size and the mark sizes.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvasD extends Canvas {
  /**
   * clearRect fills with the component background, and the constructor sets it to this colour, so
   * each redraw of the off-screen image starts from it.
   */
  protected static final Color bgcolor=new Color(216,216,191);  
  /**
   * The off-screen image is made at the size the canvas has on its first paint. It is not remade
   * when the canvas is later resized.
   */
  protected Image im;
  protected Graphics buf;
  protected int LeftMargin = 60;
  protected int TopSep=40;
  protected int BottomSep=40;
  protected int RightMargin=40;
  protected int VPos=0;
  protected String XLabel, YLabel,TITLE;
  protected String X1, X2,X3;
  protected  String Y1, Y2,Y3;
  protected int NumPoints;
  protected double x[], y[];
  protected double ymin, ymax;
  protected double xmin, xmax;
  protected int xx[], yy[];
  protected double xRef;
  /**
   * When IsYRangeMinSet or IsYRangeMaxSet is true, ignition keeps the stored ymin or ymax instead
   * of taking it from the data.
   */
  protected boolean Should_Plot_Zero_Line, Should_Plot_Ref_Point, IsYRangeMinSet, IsYRangeMaxSet, IsXRangeMinSet, IsXRangeMaxSet;
  protected static final Font font1=new Font("SanSerif",Font.PLAIN,11 );
  protected static final Font fontYLabel=new Font("Serif",Font.PLAIN,11 );
  protected Color ColorHeader=Color.magenta.darker();
  // scaling factor for all lengths, 1 by default (large screen)
  private double sfactor=1.0;
  /**
   * Font size 11 scaled by sfactor, rounded up. A factor of 1.5 gives 17.
   */
  protected int  s11;
  
 /**
  * With the default sfactor of 1 the margins come out as 60, 40, 40 and 40 pixels. The 565 points
  * with x equal to the index and y equal to 0 give a flat line until plot is called.
  */
 public GraphCanvasD() { 
  LeftMargin=(int)Math.ceil(60*sfactor);
  TopSep=(int)Math.ceil(40*sfactor);
  BottomSep=(int)Math.ceil(40*sfactor);
  RightMargin=(int)Math.ceil(40*sfactor);
  s11=(int)Math.ceil(11*sfactor);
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
  NumPoints = 565;
  x = new double[NumPoints];
  y = new double[NumPoints];
  xx = new int[NumPoints];
  yy = new int[NumPoints];
  for (int i = 0; i < NumPoints; i++){ 
   x[i] = i;
   y[i] = 0.0;
  }
 IsYRangeMinSet = false;
  IsYRangeMaxSet = false;
  IsXRangeMinSet = false;
  IsXRangeMaxSet = false;
  xRef = 0.0;
  Should_Plot_Zero_Line = false;
  Should_Plot_Ref_Point = false;
 }
 
 /**
  * The image and its Graphics are created lazily because createImage needs a displayed component
  * with a known size. Later paints reuse buf and only redraw into it before copying it to the
  * screen.
  */
 public void paint( Graphics g){
  if(im == null){ //if graphics object does not exist yet
   im = createImage(getSize().width, getSize().height);
   buf = im.getGraphics();
   drawGraph(buf);
  }
  drawGraph(buf);
  g.drawImage(im, 0, 0, null);
 }

 /**
  * Axes are drawn before the curve so the curve lies on top of them, and the title and labels come
  * after both. The zero line is drawn only when the flag is set and ymin is below -0.000001. For
  * example, ymin -2 draws it, and ymin 0 returns early.
  */
 public void drawGraph(Graphics g){
  g.clearRect(0,0, getSize().width, getSize().height);
  drawAxis(g);
  g.draw3DRect(0, 0, getSize().width-1, getSize().height-1, false);
  plotPoints(g);
  if(Should_Plot_Ref_Point) plotRefPoint(g);
  drawTitle(g);
  if(ymin >= -0.000001 || !Should_Plot_Zero_Line) return;
  plotZeroLine(g);
 
 }
 /**
  * Runs on every plotPoints call, so ranges and pixel positions always follow the current data and
  * canvas size.
  */
 protected void ignition() {
  int height = getSize().height;
  int width = getSize().width;
  
  double temp=0.00;
  // Unless a y range is set, the scan starts from 0.0, so ymin never exceeds 0 and ymax is never
  // below 0; data in [2, 5] gives ymin 0 and ymax 5.
  for(int k=0; k<x.length; k++)if(temp>y[k]) temp=y[k];
  if(!IsYRangeMinSet) ymin=temp;
  temp=0.00;
  for(int k=0; k<x.length; k++)if(temp<y[k]) temp=y[k];
  if(!IsYRangeMaxSet) ymax=temp;

  // If both limits are about zero, for example all-zero data, the range becomes 0 to 1 so the
  // mapping has a nonzero span.
  if(Math.abs(ymax)<0.00000001 && Math.abs(ymin)<0.00000001) {ymax=1; ymin=0;}
  

  // The x limits are the first and last array elements unless set.
  if(!IsXRangeMaxSet)xmax=x[x.length-1];
  if(!IsXRangeMinSet)xmin=x[0];
  

  if(IsXRangeMinSet||IsXRangeMaxSet)MaestroA.confiner(x,xmax,xmin);
  // map data values to pixel coordinates
  for(int i = 0; i < xx.length; i++){
      xx[i] = (int)MaestroA.mapper(x[i],(width-RightMargin), 
   LeftMargin, xmax, xmin );
   yy[i] = (int)MaestroA.mapper(y[i],TopSep, (height-BottomSep), 
   ymax,ymin);
  }
   // Only Y1 and Y2 are drawn, by drawTitle, at the bottom and top of the vertical axis.
   X1 = "" + MaestroA.rounder(x[0],3)+ "º";
   X2 = "" +MaestroA.rounder(x[x.length-1]/100,3)+ "º";
   X3 = "|";
   Y1 = "" +MaestroA.rounder(ymin,3);
   Y2 = "" + MaestroA.rounder(ymax,3);
   Y3 = "_" ;
 }
 protected void plotZeroLine(Graphics g) {
     // A product of exactly zero, where one limit is 0, still draws the line at that edge.
     if(ymin*ymax>0) return; // all values have the same sign
  int height = getSize().height;
  FontMetrics fmx = g.getFontMetrics();
  g.setFont(new Font("SanSerif",Font.PLAIN,s11) );
  // Same mapping as the curve, so the line sits exactly where y equals 0.
  int yZero=(int)MaestroA.mapper(0,TopSep,(height-BottomSep),ymax,ymin);
  g.setColor(Color.red);
  g.drawLine(LeftMargin, yZero,getSize().width-RightMargin, yZero);
  // The "0" label is skipped when ymax is at most 0.00001, that is when zero is at the top edge of
  // the plot.
  if(!(ymax<=0.00001)) g.drawString("0",(LeftMargin-fmx.stringWidth("0")),yZero+fmx.getHeight()/3);
  g.setColor(Color.black);
 }

public synchronized void plotZeroLine(boolean t) {
    Should_Plot_Zero_Line=t;
}

 protected void plotRefPoint(Graphics g) {
  int xref=0, yref=0, yzero=0;
  // Turns xRef, scaled by 10, into an array index by its share of the x span. With 565 points, x
  // from 0 to 900 and xRef 45, the index is 565*450/900 = 282. It is then clamped to the range 0
  // to NumPoints-1.
  int ref=(int)(NumPoints*xRef*10/(x[x.length-1]-x[0]));
  if(ref<0)ref=0; 
  if(ref>=NumPoints)ref=NumPoints-1;
  // Uses the same ×10 scaling of xRef as the index above, so the marker's x position and the
  // sampled y value refer to the same point.
  xref=(int)MaestroA.mapper(xRef*10,(getSize().width-RightMargin), 
   LeftMargin, xmax, xmin );
  yref=(int)MaestroA.mapper(y[ref],TopSep, (getSize().height-BottomSep), 
   ymax,ymin);
  yzero=(int)MaestroA.mapper(0,TopSep, (getSize().height-BottomSep), 
   ymax,ymin);
   
   g.setColor(Color.red);
   Graphics2D g2=(Graphics2D)g;
   g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
   RenderingHints.VALUE_ANTIALIAS_ON);
   
   // A white stem runs from the curve value down to the y=0 level. Then a red filled circle with a
   // black outline is drawn at the point, both sized 6 scaled by sfactor.
   g.setColor(Color.white);
   g.drawLine(xref, yref, xref, yzero);
   g.setColor(Color.red);
   MaestroG.fillCircle(xref, yref, (int)Math.ceil(6*sfactor), g);
   g.setColor(Color.black);
   MaestroG.drawCircle(xref, yref, (int)Math.ceil(6*sfactor), g);
   g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
   RenderingHints.VALUE_ANTIALIAS_OFF);

 }
 public synchronized void plotRefPoint(boolean t) {
  Should_Plot_Ref_Point = t;
 }
 /**
  * With fewer than two points the loop draws no segment.
  */
 protected void plotPoints(Graphics g) {
  int lweight;
  
  ignition();
  Graphics2D g2=(Graphics2D)g;
  g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
   RenderingHints.VALUE_ANTIALIAS_ON); 

  // Line weight is 1 scaled and rounded up, so it is never below 1 for any positive sfactor.
  lweight=(int)Math.ceil(1*sfactor);
 for(int k=0; k<NumPoints-1; k++){
  MaestroG.drawLineThick(g, xx[k], yy[k], xx[k+1], yy[k+1],lweight,Color.gray);
    }
   g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
   RenderingHints.VALUE_ANTIALIAS_OFF); 
 }
 protected void drawTitle(Graphics g) {
  FontMetrics fmx = g.getFontMetrics();
   Graphics2D g2=(Graphics2D)g;
   g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
   RenderingHints.VALUE_ANTIALIAS_ON);   
    
  g.setColor(ColorHeader);
  g.setFont(new Font("Serif",Font.BOLD,s11));
  
  g.drawString(YLabel,(int)Math.ceil(10*sfactor),(int)Math.ceil(20*sfactor)); 

  
      g.setFont(new Font("Serif",Font.BOLD,s11));
      fmx = g.getFontMetrics();
      g.setColor(Color.blue.darker());
      // The x-axis label is right-aligned 20 pixels from the canvas edge, one and a half text
      // heights below the axis.
      g.drawString(XLabel,(getSize().width-fmx.stringWidth(XLabel)-20), getSize().height-BottomSep+fmx.getHeight()*3/2 );
      g.setColor(Color.red.darker());
      g.drawString("interface",LeftMargin +(getSize().width-fmx.stringWidth("Interface")-RightMargin-LeftMargin)/2, getSize().height-BottomSep+fmx.getHeight()*3/2 );
  g.setColor(ColorHeader);
  g.drawString(TITLE,(getSize().width-fmx.stringWidth(TITLE))/2,TopSep/2);
   
  g.setFont(new Font("SanSerif",Font.PLAIN,s11));
  fmx = g.getFontMetrics();
  g.setColor(Color.black);
  
  g.drawLine(getSize().width-RightMargin,getSize().height-BottomSep,getSize().width-RightMargin,getSize().height-BottomSep+(int)Math.ceil(6*sfactor));

     
  // tiny tick line at the top of the vertical axis
  g.drawLine(LeftMargin-(int)Math.ceil(6*sfactor),TopSep-(int)Math.ceil(1*sfactor),LeftMargin,TopSep-(int)Math.ceil(1*sfactor));
  // Horizontal centre of the plot area. Width 600 with margins 60 and 40 gives 60+(600-40-60)/2 =
  // 310. The "interface" text above is centred on the same span.
  int xInterface=LeftMargin+(getSize().width-RightMargin-LeftMargin)/2;
  g.setColor(Color.red);
  g.drawLine(xInterface,(int)Math.ceil(30*sfactor),(xInterface),(getSize().height-BottomSep+5));
  
  
   g.setColor(Color.black);
  // Y1 (ymin) and Y2 (ymax) are right-aligned against the left margin, or placed at x=4 if too
  // wide, then moved 12 scaled pixels further left.
  g.drawString(Y1,Math.max((int)Math.ceil(4*sfactor), LeftMargin-fmx.stringWidth(Y1))-(int)Math.ceil(12*sfactor),getSize().height-BottomSep+(int)Math.ceil(5*sfactor) );
  g.drawString(Y2,Math.max((int)Math.ceil(4*sfactor), LeftMargin-fmx.stringWidth(Y2))-(int)Math.ceil(12*sfactor),TopSep+(int)Math.ceil(4*sfactor));
   
   
  g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
   RenderingHints.VALUE_ANTIALIAS_OFF); 
   g.setColor(Color.black);
 }
 protected void drawAxis(Graphics g){

  // VPos keeps the pixel row of the horizontal axis, the bottom of the plot area.
  VPos=getSize().height-BottomSep;
  g.setColor(Color.black);
  g.drawLine(LeftMargin, TopSep/2, LeftMargin, getSize().height-BottomSep+6);
  MaestroG.drawArrow(LeftMargin, TopSep/2, 5, g);
  g.drawLine(LeftMargin-(int)Math.ceil(6*sfactor),VPos, getSize().width-RightMargin+(int)Math.ceil(10*sfactor),VPos);
  MaestroG.drawArrow( getSize().width-RightMargin+(int)Math.ceil(10*sfactor),VPos, 7, g);
  
 }
 public final synchronized void setXLabel(String s) {
  XLabel = s;
 }
 public final synchronized void setYLabel(String s) {
  YLabel = s;
 }
 public final synchronized void setTitle(String s, Color clr) {
  TITLE = s;
  ColorHeader= clr;
 }
  public final synchronized void setLabels(String title, String ylabel, String xlabel ) {
  TITLE=title;
  YLabel = ylabel;
  XLabel = xlabel;
 }
 /**
  * The arrays are reallocated only when the length changes, and the values are copied, so later
  * changes to the caller's arrays do not reach the plot. dataY must be at least as long as dataX.
  */
 public void plot(double dataX[], double dataY[]) {
  if(NumPoints != dataX.length) {
   NumPoints = dataX.length;
    x = new double[NumPoints];
  y = new double[NumPoints];
  xx = new int[NumPoints];
  yy = new int[NumPoints];
  } 
  for (int j = 0; j < NumPoints; j++) {
   x[j]=dataX[j];
   y[j]=dataY[j];
  }
  repaint();
 }
 /**
  * true marks both y limits as fixed at whatever values are stored, and false returns them to the
  * data scan.
  */
 public void setNoRange(boolean b) {
  IsYRangeMaxSet = b;
  IsYRangeMinSet = b;  
 }
 public void setYRange(double max, double min) {
  IsYRangeMaxSet = true;
  IsYRangeMinSet = true;
  ymax = max;
  ymin = min;  
 }
public void setYRangeMin(double min) {
  IsYRangeMinSet = true;
  ymin = min;  
 }
public void setYRangeMax(double max) {
  IsYRangeMaxSet = true;
  ymax = max;  
 }

 /**
  * Recomputes the same scaled sizes as the constructor. The change shows on the next repaint, but
  * the existing off-screen image keeps its size.
  */
 public void setSfactor(double sf) {
  sfactor=sf;
  LeftMargin=(int)Math.ceil(60*sfactor);
  TopSep=(int)Math.ceil(40*sfactor);
  BottomSep=(int)Math.ceil(40*sfactor);
  RightMargin=(int)Math.ceil(40*sfactor);
  s11=(int)Math.ceil(11*sfactor);
  }
  public void setAuto() {
  IsYRangeMinSet = false;
  IsYRangeMaxSet = false;
  IsXRangeMinSet = false;
  IsXRangeMaxSet = false;
 }
 public synchronized void setRefPoint(double ref) {
  xRef = ref;
 }
 /**
  * Calls paint directly, skipping the default AWT update, which clears the component first and
  * would make the double-buffered drawing flicker.
  */
 public void update(Graphics g){paint(g);}
}
