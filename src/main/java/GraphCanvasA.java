/*
 * Draws one data series as a gray line chart on an AWT Canvas, through an off-screen buffer, with
 * axes, labels, a title, an optional zero line and an optional marked reference point. Callers
 * pass data through plot and set labels, ranges and flags through the setters. repaint then
 * reaches paint, which renders into the buffer image with drawGraph and copies it to the screen.
 * Inside drawGraph, plotPoints calls ignition, which fixes the axis ranges, screen coordinates and
 * axis-label strings. The reference point, the title and the zero line all read those values, so
 * they must be drawn after plotPoints.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvasA extends Canvas{

  protected static final Color bgcolor = new Color(216,216,191);
  /**
   * Off-screen image and its Graphics, created on the first paint at the component's size at that
   * moment; later paints reuse them.
   */
  protected Image im;
  protected Graphics buf;
  protected int LeftMargin=60, TopSep=40, BottomSep=40 ,RightMargin=40;
  protected int VPos=0;
  /**
   * X1, X2, Y1 and Y2 are rewritten by ignition on every draw.
   */
  protected String XLabel, YLabel, TITLE, X1, X2,  X3,Y1, Y2,  Y3;
  protected int NumPoints;
  /**
   * Data values in x and y, screen coordinates in xx and yy; plot keeps all four at length
   * NumPoints.
   */
  protected double[] x,y;
  protected double ymin, ymax, xmin, xmax, xRef;
  protected int[] xx,yy;
  protected boolean Should_Plot_Zero_Line,Should_Plot_Ref_Point;
  /**
   * While a flag is true, ignition keeps the matching stored limit instead of deriving it from the
   * data.
   */
  protected boolean IsYRangeMinSet, IsYRangeMaxSet, IsXRangeMinSet, IsXRangeMaxSet;
  
  protected static final java.awt.Font font1  = new java.awt.Font("SanSerif",Font.PLAIN , 11);
  protected static final java.awt.Font fontYLabel  = new java.awt.Font("Serif",Font.PLAIN , 11);
  protected Color ColorHeader=Color.magenta.darker();

  /**
   * Scales the margins, the font size and the marker sizes; 1 means unscaled.
   */
  private double sfactor=1.;
  protected int s11;
  public GraphCanvasA(){

    LeftMargin=(int)Math.ceil(60*sfactor);
    TopSep=(int)Math.ceil(40*sfactor);
    BottomSep=(int)Math.ceil(40*sfactor);
    RightMargin=(int)Math.ceil(40*sfactor);

    s11=(int)Math.ceil(11*sfactor);

    this.setBackground(bgcolor);
    XLabel= "x-axis";
    YLabel="y-axis";
    TITLE="Unknown Title";
    Y1=" ";Y2=" ";Y3=" ";
    X1=" ";X2=" ";X3=" ";
    // Default series: 901 points with x from 0 to 900 and y all zero, which ignition shows over
    // the range 0..1.
    NumPoints=901;
    x=new double[NumPoints];
    y=new double[NumPoints];
    xx=new int[NumPoints];
    yy=new int[NumPoints];
    for (int i=0; i<NumPoints;i++){
      x[i]=i;
      y[i]=0.;
    }
    IsYRangeMinSet=false;
    IsYRangeMaxSet=false;
    IsXRangeMinSet=false;
    IsXRangeMaxSet=false;
    xRef=0;
    Should_Plot_Zero_Line=false;
    Should_Plot_Ref_Point=false;
  }



  public void paint(Graphics g){

    if(im ==null) {
      im= this.createImage(getSize().width, getSize().height);
      buf= im.getGraphics();
      drawGraph(buf);
    }
    // Each paint renders the full frame into the buffer and copies it to the screen in a single
    // drawImage call.
    drawGraph(buf);
    g.drawImage(im,0,0,null);

  }

  public void drawGraph(Graphics g){

    g.clearRect(0,0,getSize().width,getSize().height);

    drawAxis(g);
    g.draw3DRect(0,0,getSize().width-1, getSize().height-1,false);
    // Must come before the reference point, the title and the zero line, because its call to
    // ignition sets the ranges and label strings those steps use.
    plotPoints(g);
    if(Should_Plot_Ref_Point) plotRefPoint(g);
    drawTitle(g);

    // The zero line needs both the flag and a ymin below -0.000001.
    if( !(ymin >= -0.000001) && Should_Plot_Zero_Line)  {
      plotZeroLine(g);
    }
  }                                                                              

  protected void ignition(){
    //  plotting functions for a single series plot

    int w=getSize().width;
    int h=getSize().height;

    // Unless a y range is set, both extremes start at 0, so the y range always includes zero. For
    // example, y values in 2..5 give a range of 0..5.
    double Vmax_temp=0.;
    double Vmin_temp=0.;

    // Vmin_temp only moves down from 0, and Vmax_temp in the next loop only moves up.
    for (int i=0; i<x.length; i++){
      if((Vmin_temp > y[i]) ) Vmin_temp =  y[i];
    }
    if(!IsYRangeMinSet) ymin=Vmin_temp;

    for(int i=0; i<x.length; i++ ) {
      if( (Vmax_temp < y[i]) ) Vmax_temp = y[i];
    }
    if(!IsYRangeMaxSet) ymax=Vmax_temp;

    //all values zero: y in range 0 to 1
    if( Math.abs(ymax) < 0.00000001 && Math.abs(ymin) < 0.00000001 ){
      ymax=1;
      ymin=0;
    }


    // Without a set x range, the first x maps to the left margin and the last x to the right edge.
    if( !IsXRangeMaxSet) xmax=x[x.length-1];
    if( !IsXRangeMinSet) xmin=x[0];
    // When either x limit is set, MaestroA.confiner is applied to x with those limits before the
    // points are mapped.
    if( (IsXRangeMinSet || IsXRangeMaxSet) ) MaestroA.confiner(x,xmax,xmin);


    for(int i=0; i<xx.length; i++ ) {
      // The argument order pairs xmax with the right edge and xmin with the left margin. For y it
      // pairs ymax with TopSep and ymin with the bottom of the plot area, so larger values sit
      // higher.
      xx[i]=(int)MaestroA.mapper( x[i],w-RightMargin,LeftMargin,xmax,xmin);
      yy[i]=(int)MaestroA.mapper( y[i], TopSep, h-BottomSep, ymax, ymin);
    }
    //text for axis
    X1=""+ MaestroA.rounder( x[0],3)+"\u00ba";
    // The right-hand label divides the last x by 100, so a last x of 9000 is labelled from 90.
    X2=""+ MaestroA.rounder( x[x.length-1]/100,3)+"\u00ba";
    X3="|";
    Y1=""+ MaestroA.rounder( ymin,3);
    Y2=""+ MaestroA.rounder( ymax,3);
    Y3="_";



  }


  protected void plotZeroLine(Graphics g){

    // Returns when ymin and ymax share a sign, since zero then lies outside the range; a product
    // of exactly zero still draws.
    if(ymin * ymax >0 ) return;

    FontMetrics fm = g.getFontMetrics();
    g.setFont(new java.awt.Font("SanSerif",Font.PLAIN , s11));


    //Draws the 0 line
    int dw=(int)MaestroA.mapper(0,TopSep, getSize().height-BottomSep, ymax, ymin);
    
    // dw is the screen row of y = 0, found with the same mapping as the data points.
    g.setColor(Color.red);
    g.drawLine(LeftMargin,dw,getSize().width-RightMargin,dw);
    // The 0 label is written only when ymax is above 0.00001; it sits just left of the axis, about
    // a third of a line below the zero row.
    if(!(ymax <= 0.00001)){
      g.drawString("0",LeftMargin-fm.stringWidth("0"),dw + fm.getHeight()/3);
    }
    g.setColor(Color.black);
    
  }


  public synchronized void plotZeroLine(boolean yn) {
    Should_Plot_Zero_Line=yn;
  }

  protected void plotRefPoint(Graphics g){
    
    // Turns xRef into an array index by scaling it by 10, dividing by the x span and multiplying
    // by NumPoints. With 901 points over 0..900 and xRef 45, 901*450/900 = 450.5 gives 450; the
    // result is then clamped to 0..NumPoints-1.
    int iRef=(int)(NumPoints * xRef*10./(x[x.length-1]-x[0]));
    if(iRef<0) iRef=0;
    if(iRef>=NumPoints ) iRef=NumPoints-1;

    // The screen column applies the same factor of 10, so xRef 45 is placed at x = 450.
    int xxRef=(int)MaestroA.mapper( xRef*10.,getSize().width-RightMargin,LeftMargin,xmax,xmin);

    int yyRef=(int)MaestroA.mapper( y[iRef], TopSep, getSize().height-BottomSep, ymax, ymin);

    int zero_y = (int) MaestroA.mapper(0, TopSep, getSize().height - BottomSep, ymax, ymin);

    g.setColor(Color.red); 
    Graphics2D g2D=(Graphics2D)g;
    g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(Color.white);
    // White stem between the point and the zero row, drawn before the circle so the circle covers
    // its end.
    g.drawLine(xxRef, yyRef, xxRef, zero_y);
    g.setColor(Color.red);
    // Red disk outlined in black, both drawn by MaestroG at radius argument 6*sfactor.
    MaestroG.fillCircle(xxRef, yyRef, (int)Math.ceil(6*sfactor), g);
    g.setColor(Color.black);
    MaestroG.drawCircle( xxRef,yyRef,(int)Math.ceil(6*sfactor), g);

    // Antialiasing is switched off again so that it does not apply to drawing later in the frame.
    g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);

  }

    public synchronized void plotRefPoint(boolean yn) {
        Should_Plot_Ref_Point=yn;
    }




    protected void plotPoints(Graphics g){

    //  plotting functions for single series
    //  linear interpolation

    
    ignition();

    Graphics2D g2D=(Graphics2D)g;
    g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

          //line
          int line_tickness=(int)Math.ceil(1*sfactor);
        
    // Joins consecutive points with gray segments ceil(sfactor) thick; a series with a single
    // point draws nothing.
    for(int i=0; i<NumPoints-1; i++){
       MaestroG.drawLineThick( g, xx[i],yy[i],xx[i+1],yy[i+1], line_tickness,Color.gray);
    }

  g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);

}


  protected void drawTitle(Graphics g){
    FontMetrics fm = g.getFontMetrics();
     
    Graphics2D g2D=(Graphics2D)g;
    g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(ColorHeader);

    g.setFont(new java.awt.Font("Serif",Font.BOLD , s11));

    // The y label goes in the top-left corner, the x label is centered one and a half text lines
    // below the x axis, and the title is centered halfway into the top gap.
    g.drawString(YLabel,(int)Math.ceil(10*sfactor),(int)Math.ceil(20*sfactor));


    g.setFont(new java.awt.Font("Serif",Font.BOLD , s11));
    fm = g.getFontMetrics();
    g.setColor(Color.red);
    g.drawString(XLabel,(getSize().width-fm.stringWidth(XLabel))/2,(getSize().height-BottomSep)+3*fm.getHeight()/2);

    g.setColor(ColorHeader);

    g.drawString(TITLE,(getSize().width-fm.stringWidth(TITLE))/2,TopSep/2);

    g.setFont(new java.awt.Font("SanSerif",Font.PLAIN , s11));
    fm = g.getFontMetrics();
    g.setColor(Color.black);
    g.drawString(X1,LeftMargin-(int)Math.ceil(6*sfactor),(getSize().height-BottomSep)+3*fm.getHeight()/2);
    g.drawString(X2,(getSize().width-RightMargin-fm.stringWidth(X2))+(int)Math.ceil(15*sfactor),(getSize().height-BottomSep)+3*fm.getHeight()/2);
    
    //I draw vertical line on the right side
    g.drawLine(getSize().width-RightMargin,(getSize().height-BottomSep),getSize().width-RightMargin,(getSize().height-BottomSep)+(int)Math.ceil(6*sfactor));
    // Short tick marking the top of the y range, one pixel above TopSep.
    g.drawLine(LeftMargin-(int)Math.ceil(6*sfactor),TopSep-(int)Math.ceil(1*sfactor),LeftMargin,TopSep-(int)Math.ceil(1*sfactor));
    // The y limit labels are right-aligned against the left margin, with a floor of 4*sfactor
    // applied before the 12*sfactor shift. LeftMargin 60 and a 30-pixel label give max(4,30)-12 =
    // 18.
    g.drawString(Y1,Math.max((int)Math.ceil(4*sfactor),LeftMargin-fm.stringWidth(Y1))-(int)Math.ceil(12*sfactor),((getSize().height-BottomSep) + (int)Math.ceil(5*sfactor)));
    g.drawString(Y2,Math.max((int)Math.ceil(4*sfactor),LeftMargin-fm.stringWidth(Y2))-(int)Math.ceil(12*sfactor),TopSep+(int)Math.ceil(4*sfactor));
 

      g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    g.setColor(Color.black);
  }

  protected void drawAxis(Graphics g){
    // first draw y-axis, second x-axis

    VPos=getSize().height-BottomSep;
    // VPos records the x-axis row for this frame; the y axis runs from half the top gap down to 6
    // pixels below that row.
    g.setColor(Color.black);
    // Y-axis
    g.drawLine(LeftMargin,TopSep/2,LeftMargin,getSize().height-BottomSep+6);
    MaestroG.drawArrow(LeftMargin,TopSep/2, 5, g);
    // X-axis
    g.drawLine(LeftMargin-(int)Math.ceil(6*sfactor),VPos,getSize().width-RightMargin+(int)Math.ceil(10*sfactor),VPos);
    MaestroG.drawArrow(getSize().width-RightMargin+10,VPos, 7, g);
  }


  public final synchronized void  setXLabel(String xl){
    XLabel=xl;
  }

  public final synchronized void setYLabel(String yl){
    YLabel=yl;
  }

  public final synchronized void setTitle(String inTITLE,Color cIn){
    TITLE=inTITLE;
    ColorHeader=cIn;
  }

  public final synchronized void setLabels(String inTITLE, String yl, String xl){
    TITLE=inTITLE;
    YLabel=yl;
    XLabel=xl;
  }

  /**
   * Skips the default background clear, since paint redraws the whole buffer anyway.
   */
  public void update(Graphics g){
    paint(g);
  }


  public void plot(double[]xx,double[]yy){
    //set x[] y[] to xx, yy

    //recreate x and y array only if needed
    if(NumPoints!=xx.length){
      // The arrays are reallocated only when the length changes. The parameters xx and yy shadow
      // the coordinate fields, so those fields are reached through this.
      NumPoints=xx.length;
      x=new double[NumPoints];
      y=new double[NumPoints];
      this.xx=new int[NumPoints];
      this.yy=new int[NumPoints];
    }

    // Values are copied one by one, so later changes to the caller's arrays reach the graph only
    // through another call to plot.
    for (int i=0;i<NumPoints;i++)  {
            x[i]=xx[i];
            y[i]=yy[i];
    }
    repaint();
  }
  

//simple scaling
public void setSfactor(double d) {sfactor=d;
  // Margins and font size scale with rounding up: a factor of 1.5 gives 90, 60, 60, 60 and a font
  // size of 17. The new sizes are used from the next draw.
  LeftMargin=(int)Math.ceil(60*sfactor);
  TopSep=(int)Math.ceil(40*sfactor);
  BottomSep=(int)Math.ceil(40*sfactor);
  RightMargin=(int)Math.ceil(40*sfactor);
  s11=(int)Math.ceil(11*sfactor);
}

/**
 * setNoRange  sets both y range flags
 * @param b boolean
 */
public void setNoRange(boolean b) {
  // true keeps whatever ymin and ymax hold now; false lets ignition derive them from the data
  // again.
  IsYRangeMaxSet=b;
  IsYRangeMinSet=b;
}
/**
 * setYRange sets Yrange max and min values
 * @param relmax double
 * @param relmin double
 */
public void setYRange(double relmax, double relmin){
  //ymax,ymin set
  IsYRangeMinSet=true;
  IsYRangeMaxSet=true;
  // The maximum comes first in the argument list, then the minimum.
  ymax=relmax;
  ymin=relmin;
}
/**
 * setYRangeMin set Yrange Min value   only
 * @param y double
 */
public void setYRangeMin(double y) {

  IsYRangeMinSet=true;
  ymin=y;
}
/**
 * setYRangeMax set Yrange Max value only
 * @param y double
 */
public void setYRangeMax(double y) {

  IsYRangeMaxSet=true;
  ymax=y;

}
/**
 * setAuto  provides automatic scaling
 */
public void setAuto() {
  // Also clears the x flags, so the x axis again spans the first to the last x value.
  IsYRangeMaxSet=false;
  IsYRangeMinSet=false;
  IsXRangeMaxSet = false;
  IsXRangeMinSet= false;
}

/**
 * setRefPoint  sets the X value where the reference point is drawn
 * @param ddXRefLine double
 */
public synchronized void setRefPoint(double  ddXRefLine) {
  // plotRefPoint multiplies this value by 10 before placing it on the x axis.
  xRef=ddXRefLine;
}


}
