/*
 * Draws one line graph of an x/y data series onto an AWT canvas, with arrowed axes, a title, axis
 * labels, numeric end labels, and an optional zero line and reference marker. Callers load data
 * with plot and adjust labels, ranges and scale through the setters. paint renders the whole graph
 * into an offscreen image and then copies it to the screen. Each drawGraph pass recomputes the
 * axis ranges and pixel coordinates in ignition from the shared data arrays before drawing
 * anything that depends on them. Only plot requests a repaint; the other setters take effect at
 * the next paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvasC extends Canvas
{
    protected static final Color bgcolor = new Color(216,216,191);
    /**
     * Offscreen image and its Graphics, created on the first paint and reused after that.
     */
    protected Image im;
    protected Graphics buf;

    /**
     * Default pixel margins around the plot box; the constructor and setSfactor overwrite them
     * with values scaled by sfactor.
     */
    protected int LeftMargin = 60;
    protected int TopSep = 40;
    protected int BottomSep = 40;
    protected int RightMargin = 40;
    /**
     * Row of the horizontal axis, recomputed by each drawAxis call.
     */
    protected int VPos = 0;
    protected String XLabel;
    protected String YLabel;
    protected String TITLE;
    protected String X1,X2,X3,Y1,Y2,Y3;

    /**
     * The constructor and plot keep x, y, xx and yy at NumPoints entries; xx and yy hold the pixel
     * coordinates that ignition fills.
     */
    protected int NumPoints;
    protected double[] x,y;
    protected double ymin, ymax;
    protected double xmin, xmax;
    protected int[] xx,yy;

    protected double xRef;
    protected boolean Should_Plot_Zero_Line;
    protected boolean Should_Plot_Ref_Point;
    /**
     * When a flag is false, ignition derives that bound from the data; when true, it keeps the
     * stored bound.
     */
    protected boolean IsYRangeMinSet;
    protected boolean IsYRangeMaxSet;
    protected boolean IsXRangeMinSet;
    protected boolean IsXRangeMaxSet;

    protected static final Font font1 = new Font("SanSerif", Font.PLAIN, 11);
    protected static final Font fontYLabel = new Font("Serif", Font.PLAIN, 11);
    protected Color ColorHeader = Color.black;

    private double sfactor = 1.0;
  	/**
  	 * Label font size: 11 scaled by sfactor and rounded up.
  	 */
  	protected int s11;

    public GraphCanvasC()
    {
        LeftMargin= (int) Math.ceil(60*sfactor);
        TopSep= (int) Math.ceil(40*sfactor);
        BottomSep= (int) Math.ceil(40*sfactor);
        RightMargin= (int) Math.ceil(40*sfactor);
  	  	s11 = (int) Math.ceil(11*sfactor);
        this.setBackground(bgcolor);

        XLabel="x-axis";
        YLabel="y-axis";
        TITLE="Unknown Title";
        Y1=" ";
        Y2=" ";
        Y3=" ";
        X1=" ";
        X2=" ";
        X3=" ";

        // The default series has 901 points, with x from 0 to 900 and every y zero, so a graph can
        // be drawn before plot is called.
        NumPoints=901;
        x=new double[NumPoints];
        y=new double[NumPoints];
        xx=new int[NumPoints];
        yy=new int[NumPoints];
        for(int i=0;i<NumPoints;i++)
        {
            x[i]=i;
            y[i]=0;
        }
        IsYRangeMinSet=false;
        IsYRangeMaxSet=false;
        IsXRangeMinSet=false;
        IsXRangeMaxSet=false;

        xRef=0;
        Should_Plot_Zero_Line=false;
        Should_Plot_Ref_Point=false;
    }

	/**
	 * Overrides the default update, which clears the background first, so a repaint goes straight
	 * to the buffered paint.
	 */
	public void update(Graphics g){
	    paint(g);
	}

    public void paint(Graphics g)
    {
         // The buffer is built only once, so its size is fixed by the canvas size at the first
         // paint.
         if (im == null)
         {
             im = createImage(this.getSize().width, this.getSize().height);
             buf = im.getGraphics();
             drawGraph(buf);
         }

         drawGraph(buf);
         g.drawImage(im, 0, 0, null);
    }

    /**
     * These setters only store a value; nothing is redrawn until the next paint.
     */
    public synchronized void plotZeroLine(boolean value)
    {
        Should_Plot_Zero_Line=value;
    }
    public synchronized void plotRefPoint(boolean value)
    {
        Should_Plot_Ref_Point=value;
    }
    public synchronized void setRefPoint(double value)
    {
        xRef=value;
    }

    public final synchronized void setXLabel(String s)
    {
        XLabel=s;
    }
    public final synchronized void setYLabel(String s)
    {
        YLabel=s;
    }
    public final synchronized void setTitle(String s,Color color)
    {
        TITLE=s;
        ColorHeader=color;
    }
    public final synchronized void setLabels(String title,String ylabel,String xlabel)
    {
        TITLE=title;
        YLabel=ylabel;
        XLabel=xlabel;
    }

    public void plot(double[] xx,double[] yy)
    {
        // Arrays are reallocated only when the length changes. Values are copied one by one, so
        // later changes to the caller's arrays do not reach the graph.
        if(NumPoints!=xx.length)
        {
            NumPoints=xx.length;
            x=new double[NumPoints];
            y=new double[NumPoints];
            this.xx=new int[NumPoints];
            this.yy=new int[NumPoints];
        }
        for(int i=0;i<NumPoints;i++)
        {
            x[i]=xx[i];
            y[i]=yy[i];
        }
        this.repaint();
    }
    /**
     * True makes ignition keep the stored ymin and ymax; false returns the y axis to bounds taken
     * from the data.
     */
    public void setNoRange(boolean nr)
    {
        IsYRangeMaxSet=nr;
        IsYRangeMinSet=nr;
    }
    /**
     * The maximum comes first, then the minimum.
     */
    public void setYRange(double ymax,double ymin)
    {
        IsYRangeMaxSet=true;
        IsYRangeMinSet=true;
        this.ymax=ymax;
        this.ymin=ymin;
    }
    public void setYRangeMin(double ymin)
    {
        IsYRangeMinSet=true;
        this.ymin=ymin;
    }
    public void setYRangeMax(double ymax)
    {
        IsYRangeMaxSet=true;
        this.ymax=ymax;
    }

    /**
     * Rescales the margins and font size, rounding up. With s = 1.5, LeftMargin becomes 90, the
     * other margins become 60 and s11 becomes 17. No repaint is requested.
     */
    public void setSfactor(double s)
    {
        sfactor=s;
        LeftMargin= (int) Math.ceil(60*sfactor);
        TopSep= (int) Math.ceil(40*sfactor);
        BottomSep= (int) Math.ceil(40*sfactor);
        RightMargin= (int) Math.ceil(40*sfactor);
  	  	s11 = (int) Math.ceil(11*sfactor);
    }

    /**
     * Clears all four fixed-bound flags, so every bound comes from the data again.
     */
    public void setAuto()
    {
        IsYRangeMaxSet=false;
        IsYRangeMinSet=false;
        IsXRangeMaxSet=false;
        IsXRangeMinSet=false;
    }

    public void drawGraph(Graphics g)
    {

         g.clearRect(0, 0,getSize().width, getSize().height);
         drawAxis(g);
         // plotPoints runs ignition(), which sets X1, X2, Y1 and Y2 and the ymin and ymax that the
         // title, zero line and reference point use, so they must come after it.
         g.draw3DRect(0, 0, getSize().width-1, getSize().height-1,false);
         plotPoints(g);
         drawTitle(g);

         if(Should_Plot_Zero_Line)
         {
             plotZeroLine(g);
         }
         if(Should_Plot_Ref_Point) plotRefPoint(g);
    }
    // computes the axis ranges, the pixel positions of the points and the axis labels
    protected void ignition(){
    	int h = getSize().height;
        int w = getSize().width;

    	// Bounds that are not fixed come from the data: y from its minimum and maximum, x from its
    	// first and last entries.
    	if(!IsYRangeMinSet) ymin=MaestroA.getMin(y);
        if(!IsYRangeMaxSet) ymax=MaestroA.getMax(y);
        if(!IsXRangeMaxSet) xmax=x[x.length-1];
        if(!IsXRangeMinSet) xmin=x[0];
        // confiner runs only when at least one bound of that axis is fixed.
        if(IsYRangeMinSet||IsYRangeMaxSet) MaestroA.confiner(y,ymax,ymin);
        if(IsXRangeMinSet||IsXRangeMaxSet) MaestroA.confiner(x,xmax,xmin);
        // A flat series would give a zero-height range. With ymin = ymax = 3, ymax becomes 7; the
        // all-zero default data and any negative flat series get ymax = 1.
        if (ymin==ymax) ymax=1+ymin+Math.abs(ymin);

        // x is mapped across the span from LeftMargin to the right margin, and y across the span
        // from TopSep to the bottom margin.
        for(int i=0;i<xx.length;i++){
            xx[i]=(int)MaestroA.mapper(x[i],w-RightMargin,LeftMargin,xmax,xmin);
            yy[i]=(int)MaestroA.mapper(y[i],TopSep,h-BottomSep,ymax,ymin);
        }

        // End labels are rounded to three places, and the x labels carry a degree sign. X2 is
        // built from the last x divided by 100, so a last x of 900 is labelled from 9.
        X1=""+MaestroA.rounder(x[0],3)+"\u00ba";
        X2=""+MaestroA.rounder(x[x.length-1]/100,3)+"\u00ba";
        X3="|";
        Y1=""+MaestroA.rounder(ymin,3);
        Y2=""+MaestroA.rounder(ymax,3);
        Y3="_";

    }
    protected void plotZeroLine(Graphics g)
    {
        // The product is positive only when both bounds share a sign, so zero lies outside the
        // range and no line is drawn. With ymin -2 and ymax 3, the product is -6 and the line is
        // drawn.
        if(ymin*ymax>0) return;

        FontMetrics fm = g.getFontMetrics();
        g.setFont( new Font("SanSerif", Font.PLAIN, s11 ) );
        int iy0=(int) MaestroA.mapper(0,TopSep,getSize().height-BottomSep,ymax,ymin);
        g.setColor(Color.red);
        g.drawLine(LeftMargin,iy0,getSize().width-RightMargin,iy0);
        g.drawString("0",LeftMargin-fm.stringWidth("0")-(int) Math.ceil(5*sfactor),iy0+fm.getHeight()/3);
        g.setColor(Color.black);

    }
    protected void plotRefPoint(Graphics g)
    {
        // Index of the data point used for the marker, clamped into the array. With the default
        // 901 points over 0 to 900 and xRef 45: i = 901*450/900, which truncates to 450.
        int i=(int)(NumPoints*xRef*10.0/(x[x.length-1]-x[0]));
        if(i<0)i=0; if(i>=NumPoints) i=NumPoints-1;

        // The marker sits at xRef*10 on the x axis and at the height of y[i], with a white stem
        // down to the y = 0 row.
        int xRefPoint=(int) MaestroA.mapper(xRef*10.0,getSize().width-RightMargin,LeftMargin,xmax,xmin);
        int yRefPoint=(int) MaestroA.mapper(y[i],TopSep,getSize().height-BottomSep,ymax,ymin);
        int iy0=(int) MaestroA.mapper(0,TopSep,getSize().height-BottomSep,ymax,ymin);

        g.setColor(Color.red);
        Graphics2D g2=(Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

        g.setColor(Color.white);
        g.drawLine(xRefPoint,yRefPoint,xRefPoint,iy0);

        g.setColor(Color.red);
        MaestroG.fillCircle(xRefPoint,yRefPoint, (int) Math.ceil(6*sfactor),g);
        g.setColor(Color.black);
        MaestroG.drawCircle(xRefPoint,yRefPoint, (int) Math.ceil(6*sfactor),g);

        // Antialiasing is switched off again, so drawing after this call is not affected.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);

    }

    protected void plotPoints(Graphics g)
    {
        ignition();
        Graphics2D g2=(Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        // Line thickness is rounded up, so any positive sfactor gives at least one pixel.
        int dn = (int) Math.ceil(1*sfactor);
        // Joins each consecutive pair of points, so NumPoints points give NumPoints-1 segments.
        for (int j=0;j<NumPoints-1;j++)
            MaestroG.drawLineThick(g,xx[j],yy[j],xx[j+1],yy[j+1],dn,Color.gray);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    protected void drawTitle(Graphics g)
    {
       	// These metrics come from the font in effect before this method, and they position the
       	// title and the x label.
       	FontMetrics fm = g.getFontMetrics();
        Graphics2D g2=(Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(ColorHeader);
        g.setFont( new Font("Serif", Font.BOLD, s11 ) );
        // Y label at the top-left corner, x label centred below the axis in red, title centred in
        // the top margin.
        g.drawString(YLabel,(int) Math.ceil(15*sfactor),(int) Math.ceil(20*sfactor));
		g.setColor(Color.red);
        g.setFont( new Font("Serif", Font.BOLD, s11 ) );
        g.drawString(XLabel,(getSize().width-fm.stringWidth(XLabel))/2,getSize().height-BottomSep+3*fm.getHeight()/2);
        g.setColor(ColorHeader);
  	  	g.drawString(TITLE,(getSize().width-fm.stringWidth(TITLE))/2,TopSep/2);
        g.setFont( new Font("SanSerif", Font.PLAIN, s11 ) );
        g.setColor(Color.black);

        g.drawString(X1,LeftMargin-(int) Math.ceil(6*sfactor),getSize().height-BottomSep + 3*fm.getHeight()/2);
        g.drawString(X2,getSize().width-RightMargin-fm.stringWidth(X2)+(int) Math.ceil(15*sfactor),getSize().height-BottomSep + 3*fm.getHeight()/2);
        g.drawLine(getSize().width-RightMargin,getSize().height-BottomSep,getSize().width-RightMargin,getSize().height-BottomSep+(int) Math.ceil(6*sfactor));

        g.drawLine(LeftMargin-(int) Math.ceil(6*sfactor),TopSep-(int) Math.ceil(1*sfactor),LeftMargin,TopSep-(int) Math.ceil(1*sfactor));
        // Range labels end at LeftMargin when they fit and are then shifted left by 17 scaled
        // pixels. With sfactor 1 and a 30-pixel label, x = max(4, 30) - 17 = 13.
        g.drawString(Y1,Math.max((int) Math.ceil(4*sfactor),LeftMargin-fm.stringWidth(Y1))-(int) Math.ceil(17*sfactor),getSize().height-BottomSep+(int) Math.ceil(5*sfactor));
        g.drawString(Y2,Math.max((int) Math.ceil(4*sfactor),LeftMargin-fm.stringWidth(Y2))-(int) Math.ceil(17*sfactor),TopSep+(int) Math.ceil(4*sfactor));
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.black);
    }

    protected void drawAxis(Graphics g)
    {
        // The vertical axis runs from half the top margin to 6 scaled pixels below the baseline.
        // The horizontal axis runs from 6 pixels left of LeftMargin to 10 past the right margin,
        // and each axis ends in an arrow.
        VPos = getSize().height-BottomSep;
        g.setColor(Color.black);
        g.drawLine(LeftMargin,TopSep/2,LeftMargin,getSize().height-BottomSep+(int) Math.ceil(6*sfactor));
       	MaestroG.drawArrow(LeftMargin,TopSep/2,5,g);
        g.drawLine(LeftMargin-(int) Math.ceil(6*sfactor),VPos, getSize().width-RightMargin+(int) Math.ceil(10*sfactor),VPos);
       	MaestroG.drawArrow(getSize().width-RightMargin+(int) Math.ceil(10*sfactor),VPos,7,g);
    }
}
