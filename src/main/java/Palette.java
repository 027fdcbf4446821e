/*
 * Draws a vertical colour scale: a gradient from saturated blue at the bottom, through white, to
 * saturated red at the top. A plus sign sits above it and an underscore mark below, with a
 * horizontal divider and a white border around the canvas. The gradient is rebuilt as a new image
 * from a pixel array on every paint and update, using sizes taken from the shared Oblique_State.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

public class Palette extends Canvas {

private static final Color bgcolor = new Color(0,0,0);

private Image im;

private MemoryImageSource    mis;
private int[]               rgbPixels;

 private Color[] colorArray;
 private Color[] colorArray2;
 private int width;
 public  int imax;
 private int height;
 private int palette_width;
 private int palette_height;
 private int LeftMargin;
 private int RightMargin;
 private int TopMargin;
 private int BottomMargin;
 private int LeftImageIndent;
 private int LeftPaletteIndent;
 private int Npoints;

private Image im_palette;
private int[] rgb_palette_Pixels;
private int new_width ;

private Oblique_State state;

public Palette(Oblique_State state){
	this.state = state;
   setBackground(bgcolor);
	width           = state.s500+state.s90;
   height          = state.s500+state.s64;
 palette_width  = state.s10;
 palette_height = state.s150;
 LeftMargin     = state.s10;
 RightMargin    = state.s20;
 TopMargin      = state.s20; 
 BottomMargin   = state.s10;
 LeftImageIndent   = state.s8;
 LeftPaletteIndent = state.s20;

  new_width = width+1;
  rgbPixels = new int[ (width+1) * (height+1) ];
  rgb_palette_Pixels   = new int[palette_width*palette_height];

   colorArray    = new Color[256];
   colorArray2   = new Color[256];
	
	// Entries 0 to 126 run from blue to near white as (2i,2i,255); entries 127 to 255 run from
	// white toward red, ending at (255,127,127).
	for(int i = 0; i < 127; i++){
			colorArray[i] = new Color(2*i,2*i,255 );
	}
	
	for(int i = 127; i <256; i++){
		colorArray[i] = new Color(255,255-(i-127),255-(i-127) );
	}
}

public void paint(Graphics g){
	 drawPalette(g); 
}

private void drawPalette(Graphics g1 ){
	
	Font font  = new Font("Sanserif",Font.PLAIN,state.font12);
	
//    palette: blue to white to red, with saturated ends
				for(int i = 0; i <127; i++){
					colorArray2[i] = new Color(2*i,2*i,255 );
				}
					// Without these overrides the top entry would be (255,127,127), a pink,
					// instead of pure red.
					for(int i = 0; i <4; i++){
						colorArray2[i] = new Color(0,0,255 );
					}
					
					for(int i = 127; i <256; i++){
						colorArray2[i] = new Color(255,255-(i-127),255-(i-127) );
					}
					for(int i = 253; i <256; i++){
						colorArray2[i] = new Color(255,0,0 );
					}
	 	for(int i = 0; i < palette_width; i++ ) {
			for(int j = 0; j < palette_height; j++ ) {
				
				// Row j=0 (top) maps to 255 and the last row maps to 0. If palette_height were
				// 150, the middle row j=75 would give 74*255/149=126, which is near white
				// (252,252,255).
				int value = (palette_height-1-j)*255/(palette_height-1);
				// The clamps keep the index inside the 256-entry colour array.
				if(value<0){ value = 0;}
				if(value>255){ value = 255;}
				// Row-major index, matching the scan size palette_width passed to
				// MemoryImageSource.
				rgb_palette_Pixels[ i + palette_width*j ] = colorArray2[value].getRGB();
				
			}
		}

 im_palette = createImage(new MemoryImageSource(palette_width, 
      palette_height, rgb_palette_Pixels, 0, palette_width));
	g1.drawImage(im_palette,state.s5,state.s10,this);	

	g1.setColor(Color.white);
	g1.setFont(font);

	g1.drawString("+",state.s6,state.s10);
    g1.drawString("_",state.s7,state.s165);
	
	g1.drawLine(state.s2,state.s85,(getSize().width)-state.s3,state.s85);
	
	g1.drawRect(0  ,0, 
        getSize().width-state.s1,getSize().height-state.s1);  
}

public void setWidth(double multiplier){
  new_width = (int)( width/(multiplier) );
   rgbPixels = new int[ (int) ( width/(multiplier)*height )];
}

/**
 * Overriding update skips the default background clear and draws the scale straight over the old
 * one.
 */
public void update(Graphics g){
  drawPalette(g);
}
}
