/*
 * Renders a two-dimensional field held by an Oblique_State as a color image on an AWT Canvas, with
 * black and green guide lines drawn over it. Each paint or update runs updatePixels, which copies
 * state.myarray into a column-major buffer, clips each value to plus or minus state.s300 and marks
 * guide-line cells in a parallel marker grid. It then turns every cell into one ARGB pixel through
 * a blue-white-red table. The pixel array feeds a MemoryImageSource whose image is drawn at the
 * left indent, centered vertically. The Incident/Total and Reflected flags choose where the first
 * guide line is drawn, and the angles and field values are read from the shared state on every
 * repaint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

public class Draw2DCanvasB extends Canvas{

  private static final Color bgcolor = new Color(0,0,0);
  private Image im; 
  public int imax;
  private Image im_palette;
  /**
   * Rebuilt on every updatePixels call, so update works on the source of the image it has just
   * drawn.
   */
  private MemoryImageSource imageSource;
  /**
   * Row-major ARGB buffer with stride new_width: cell (i, j) lives at j*new_width+i.
   */
  private  int[] rgbPixels;
  private  int[] rgb_palette_Pixels;
  /**
   * Row stride of rgbPixels; rgbwidth+1 unless setWidth has changed it.
   */
  private int new_width;


  /**
   * 256-entry color table that field values are mapped into.
   */
  private Color[] colorArray;
  private Color[]colorArray2;

  private int rgbwidth = 603;
  private int rgbheight = 601;
  private int palette_width=20;
  private int palette_height=500;


  private int  LeftMargin =10;
  private int  RightMargin=20;
  private int  TopMargin=10;
  private int  BottomMargin=10;
  private int LeftImageIndent=1;
  private int  LeftPaletteIndent=670;

  private int Npoints;
  private Oblique_State  state;

  //constructor

  public Draw2DCanvasB( Oblique_State state_in) {

    this.state=state_in;
    // updatePixels reads state.myarray up to [rgbheight][rgbwidth] inclusive, so that array needs
    // at least rgbheight+1 rows of rgbwidth+1 values.
    this.rgbwidth=state.width;
    this.rgbheight=state.height;

    this.palette_width=state.s20;
    this.palette_height=state.s500;

    this.LeftMargin=state.s10;
    this.RightMargin=state.s20;

    this.TopMargin=state.s10;
    this.BottomMargin=state.s10;
    this.LeftImageIndent=state.s1;
    this.LeftPaletteIndent=state.s600+state.s70;


    
    setBackground(bgcolor);
    
    //width of memory image
    new_width=rgbwidth+1;
    // One extra column and row because the loops in updatePixels run from 0 to rgbwidth and
    // rgbheight inclusive; for 603 by 601 that is 604*602 = 363608 entries.
    rgbPixels= new int[(rgbwidth+1)*(rgbheight+1)];

    rgb_palette_Pixels= new int[palette_width*palette_height];
  
    colorArray= new Color[256];
    colorArray2= new Color[256];
  
 
    // Entries 0..126 ramp from pure blue toward white by raising red and green two steps per
    // index: 0 gives (0,0,255) and 126 gives (252,252,255).
    for(int i=0; i<127; i++) {
      colorArray[i]= new Color(2*i, 2*i, 255 );
    }
    
    // Entries 127..255 fall from white toward red by lowering green and blue one step per index:
    // 127 is white, 200 gives (255,182,182) and 255 gives (255,127,127).
    for(int i=127; i<256; i++) {
       colorArray[i]= new Color(255, 255-(i-127), 255-(i-127) );
    }
  

}


  /**
   * Every repaint rebuilds the whole image from the current state.
   */
  public void paint(Graphics g) {

    updatePixels(g);

  }


  /**
   * Marker codes: 0 shows the field color, 1 is black and 2 is green. Later writes to a cell win,
   * and the border rows are written last.
   */
  private void updatePixels(Graphics g){

      
        int Icolor=0;
        
        // Indexed [column][row]. Both grids start at zero, so if no branch below runs the field is
        // uniform and only the border rows are marked.
        double[][] fieldselectedA= new double[rgbwidth+1][rgbheight+1];
        int[][] markers= new int[rgbwidth+1][rgbheight+1];
      
        double minLevel=-state.s300;
        double maxLevel=state.s300;
        int image_center_R_value= rgbheight/2;
        int image_center_X_value= rgbwidth/2;

        // The angles are compared in radians, so the total reflection angle is converted from
        // degrees; 45 degrees becomes PI/4.
        double totalAngle= state.totalR_angle*Math.PI/180;
        
        
        // --> copy of pixel intensity
        if (state.Incident || state.Total) {
          
          for(int i=0; i< rgbwidth+1; i++) {
            for (int j=0; j< rgbheight+1; j++){
               
               // we copy intensity from j as Y value and from i as X value
               
              fieldselectedA[i][j]=  state.myarray[j][i];
              
              //markers
              // if either horizontal or vertical center line make marker =1, otherwise 0
              markers[i][j]=0;
              
              
              if (j==image_center_R_value) {
                markers[i][j]=1;
              }
              
              if (i==image_center_X_value) {
                markers[i][j]=1;
              }

              // clip the value to the displayed range
              if (fieldselectedA[i][j]>maxLevel) {
                // Clipping keeps every value between the two levels that the mapper is later given
                // alongside color indexes 255 and 0.
                fieldselectedA[i][j]=maxLevel;
              }
              if (fieldselectedA[i][j]<minLevel) {
                fieldselectedA[i][j]=minLevel;
              }
              
              // incident line (marker 2)
              if(state.theta1>=Math.PI/4) {//long side
                
                // Steep first line: one pixel per row, with the column offset from the row offset
                // times cot(theta1), drawn only at or below the center row because screen y grows
                // downward. For theta1 = PI/3 and a row 100 below center, cot is 0.577 and the
                // pixel lands 57 columns left of center. It is recomputed at every column, so when
                // column new_i resets its own cell to 0, the same iteration marks it again.
                int new_i=image_center_X_value - (int)((j-image_center_R_value)*Math.cos(state.theta1)/Math.sin(state.theta1));
                
                if(new_i>=0 && new_i<=rgbwidth) {
                  if (j>=image_center_R_value) {
                    markers[new_i][j]=2;
                  }
                }
              }

              if(state.theta1<Math.PI/4) {//short side

                // Shallow first line: one pixel per column left of center, so stepping along the
                // longer axis leaves no gaps. The row drops by tan(theta1) per column: with
                // tan(PI/6) = 0.577, column center-100 maps to row center+57.
                int new_j=image_center_R_value + (int)((image_center_X_value - i)*Math.sin(state.theta1)/Math.cos(state.theta1));

                if(new_j>=0 && new_j<=rgbheight) {
                  if (i<=image_center_X_value)  {
                    markers[i][new_j]=2;
                  }
                }
              }  

              // second line (marker 2); vertical once theta1 reaches the total reflection angle
              if(state.theta2>=Math.PI/4 || state.theta1>=totalAngle  ){//long side
                
                int new_i=0;
                // Once theta1 reaches the total reflection angle, the second line runs straight up
                // the center column instead of following theta2.
                if(state.theta1>=totalAngle) {
                  new_i=image_center_X_value;
                }
                else {
                  // Steep second line in the upper right: each row above center moves the column
                  // right by cot(theta2).
                  new_i=image_center_X_value + (int)((image_center_R_value - j )*Math.cos(state.theta2)/Math.sin(state.theta2));
                }
                
                if(new_i>=0 && new_i<=rgbwidth) {
                  if (j<=(image_center_R_value)) {
                    markers[new_i][j  ]=2;
                  }
                }
              }
            
              if(state.theta2<Math.PI/4) {//short side
                
                // Shallow second line: each column right of center raises the row by tan(theta2).
                int new_j = (image_center_R_value - (int)((i - image_center_X_value)*Math.sin(state.theta2)/Math.cos(state.theta2)));

                if(new_j>=0 && new_j<=rgbheight) {
                  if (i>=image_center_X_value) {
                    markers[i][new_j]=2;
                  }
                }
              }  
              
            }
          }
        }//if Incident or Total
        


       
       
        // Same steps as the branch above, but the first line is mirrored into the upper half.
        // Every cell is reset to 0 again here, so this pass replaces the earlier markers when both
        // branches run.
        if(state.Reflected) {
          
        for(int i=0; i< rgbwidth+1; i++) {
          for (int j=0; j< rgbheight+1; j++){
                  
                // we copy intensity from j as Y value and from i as X value
                  
                fieldselectedA[i][j]=  state.myarray[j][i];
                
                //markers
                // if either horizontal or vertical center line make marker =1, otherwise 0
                markers[i][j]=0;
                
                
                if (j==image_center_R_value) {
                  markers[i][j]=1;
                }
                
                if (i==image_center_X_value) {
                  markers[i][j]=1;
                }

                // clip the value to the displayed range
                if (fieldselectedA[i][j]>maxLevel) {
                  fieldselectedA[i][j]=maxLevel;
                }
                if (fieldselectedA[i][j]<minLevel) {
                  fieldselectedA[i][j]=minLevel;
                }
                
                // first line (marker 2), drawn in the upper half
                if(state.theta1>=Math.PI/4) {//long side
                  
                  // First line in the upper left: each row above center moves the column left by
                  // cot(theta1).
                  int new_i=image_center_X_value - (int)((image_center_R_value-j)*Math.cos(state.theta1)/Math.sin(state.theta1));
                  
                  if(new_i>=0 && new_i<=rgbwidth) {
                    if (j<=image_center_R_value) {
                      markers[new_i][j]=2;
                    }
                  }
                }

                if(state.theta1<Math.PI/4) {//short side

                  // Shallow form: each column left of center raises the row by tan(theta1), so
                  // both lines sit above the center row.
                  int new_j=image_center_R_value - (int)((image_center_X_value - i)*Math.sin(state.theta1)/Math.cos(state.theta1));

                  if(new_j>=0 && new_j<=rgbheight) {
                    if (i<=image_center_X_value)  {
                      markers[i][new_j]=2;
                    }
                  }
                }  

                // second line (marker 2); vertical once theta1 reaches the total reflection angle
                if(state.theta2>=Math.PI/4 || state.theta1>=totalAngle  ){//long side
                  
                  int new_i=0;
                  if(state.theta1>=totalAngle) {
                    new_i=image_center_X_value;
                    
                  }
                  else {
                    new_i=image_center_X_value + (int)((image_center_R_value - j )*Math.cos(state.theta2)/Math.sin(state.theta2));
                  }
                  if(new_i>=0 && new_i<=this.rgbwidth) {
                    
                    if ( j<=(image_center_R_value)) {
                      markers[new_i][j]=2;
                    }
                  }
                }
              
                if(state.theta2<Math.PI/4) {//short side
                  
                  int new_j = (image_center_R_value - (int)((i - image_center_X_value)*Math.sin(state.theta2)/Math.cos(state.theta2)));

                  if(new_j>=0 && new_j<=rgbheight) {
                    if (i>=image_center_X_value) {
                      markers[i][new_j]=2;
                    }
                  }
                }  
                
              }
            }
            
          }//if Reflected
        
        //horizontal border lines near the top and bottom of the image
        for(int i=0; i< rgbwidth+1; i++) {
          for (int j=0; j< rgbheight+1; j++){
              // Rows 12 and rgbheight-14 become black rules across the full width. They are
              // written after the angle lines, so they cover those lines where the two cross.
              if(j == rgbheight-14) {
                markers[i][j]=1 ;
              }     
              if(j == 12) {
                markers[i][j]=1 ;
              }     
          }
        }
    
           
        for(int i=0; i< rgbwidth+1; i++) {
          for (int j=0; j< rgbheight+1; j++){
          
          //depending on markers we select different colors
        
         if (markers[i][j]==0){//reading data from value
           
           // MaestroA.mapper is given maxLevel with 255 and minLevel with 0, so high values take
           // entries on the red side of the table and low values take entries on the blue side.
           Icolor=(int)MaestroA.mapper(fieldselectedA[i][j], 255, 0,  maxLevel, minLevel);
           // With the default stride of 604, cell (10, 2) goes to offset 2*604+10 = 1218.
           rgbPixels[j*new_width+i]= colorArray[Icolor].getRGB();
         }
         else{ //markers
           if(markers[i][j]==1){
                 
                 rgbPixels[j*new_width+i]= new Color(0,0,0).getRGB();
           }
           
           else if(markers[i][j]==2){ 
             
             rgbPixels[j*new_width+i]= new Color(0,255,0).getRGB();
           }
        }
      }//j  
    }//i


    // Only the first rgbheight rows of the buffer are handed to the image. setAnimated lets a
    // later newPixels call push changed pixels into this same image.
    imageSource = new MemoryImageSource(new_width, rgbheight,rgbPixels,0,new_width);
    imageSource.setAnimated(true);
    imageSource.setFullBufferUpdates(false);
    im = createImage(imageSource);
    // Centered vertically: a 700-pixel-high canvas with rgbheight 601 gives a top offset of 49.
    g.drawImage(im,LeftImageIndent,(getSize().height-rgbheight)/2,this);

   }

  
  
  /**
   * Draws the current image again without recomputing it.
   */
  private void drawImage(Graphics g) { 
       g.drawImage(im,LeftImageIndent,(getSize().height-rgbheight)/2,this);
  }



  private void drawPalette(Graphics g){
        
      // blue --> white --> red palette
      
    for(int j=0; j<256; j++) {
            colorArray2[j]= new Color(0,0,255);
    }

    for(int j=256; j<256*2; j++) {
     colorArray2[j]= new Color(j-256,j-256,255);
    }

    for(int j=256*2; j<256*3; j++) {
     colorArray2[j]= new Color(255,255-(j-256*2),255-(j-256*2) );
    }

    for(int j=256*3; j<256*4; j++) {
     colorArray2[j]= new Color(255,0,0);
    }

    for(int i=0; i<palette_width; i++){
          for (int j=0; j<palette_height; j++){
            int cnintcheck=(palette_height-1-j)*1023/(palette_height-1);
            if(cnintcheck<0){cnintcheck=0;}
            if(cnintcheck>1023){cnintcheck=1023;}
            rgb_palette_Pixels[j*palette_width+i]= colorArray2[cnintcheck].getRGB();
          }
     }
              
   }



   /**
    * Changes the row stride and reallocates the buffer. A multiplier of 2 with rgbwidth 603 gives
    * (int)301.5+1 = 302, and the new buffer is filled on the next repaint.
    */
   public void setWidth(double multiplier){
            this.new_width=(int)(rgbwidth/multiplier)+1;
            rgbPixels = new int[new_width*(rgbheight+1)];
   }


   /**
    * Replaces the default update so the background is not cleared first. updatePixels already
    * draws a fresh image; newPixels then pushes the buffer through its source and drawImage draws
    * it once more.
    */
   public void update(Graphics g){

      updatePixels(g);
      imageSource.newPixels(0, 0, new_width, rgbheight);
      drawImage(g);

   }

   
}
