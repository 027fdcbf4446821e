/*
 * Shows a fixed help page with a title, an "Input" section, a "Displayed Information" section and
 * a credits block, plus a CLOSE button. Positions, fonts and the bullet image size all come from
 * scaled fields of the shared state object. The bullet image is loaded and scaled once in the
 * constructor, before any paint, because every bullet row of drawCanvas draws it. Painting uses an
 * off-screen image created on the first paint, as in the graph canvas. The button is public so
 * other code can attach its action.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Instructions extends Panel {
/**
 * Source of the scaled sizes and font sizes used for layout.
 */
private Oblique_State state;
 private static final Color bgcolor=new Color(255,255,245);
 public TextField epsilon;
 private Paint paint;
 private Image im;
 private Graphics buf;
 public Button bupdate;
 private BufferedImage bullet;
 /**
  * A null layout means every child is placed by setBounds in absolute pixels.
  */
 public Instructions(Oblique_State state ) {
  this.state=state;
  setLayout( null );
 
  getImages();
  setBackground(bgcolor);
  bupdate=new Button("CLOSE");
  bupdate.setFont(new Font("SanSerif",Font.PLAIN,state.font12)  );
  bupdate.setBackground(new Color(240,240,255));
  add(bupdate);
  // Button box: x = s400+s35, y = s500+s25, size s70 by s27.
  int xs=state.s400+state.s35; int ys=state.s500+state.s25; int w=state.s70; int h=state.s27;
  bupdate.setBounds(xs,ys,w,h);
  // The two panels are added after the button, so AWT stacks them beneath it. Being 1 and 2 pixels
  // larger on each side, they show as a cyan ring inside a black ring around the button.
  Panel p1=new Panel(); p1.setBackground(Color.cyan); add(p1);
  p1.setBounds(xs-1,ys-1,w+2,h+2);
  Panel p3=new Panel(); p3.setBackground(Color.black); add(p3);
  p3.setBounds(xs-2,ys-2,w+4,h+4);
 }
 /**
  * Reads bullet.png from beside the class and redraws it with bilinear interpolation into a new
  * image whose size is the original times state.sfactor, truncated. An IOException is printed and
  * leaves bullet unset.
  */
 private void getImages(){
     try {
      BufferedImage tmp=ImageIO.read(getClass().getResource("bullet.png"));
      int bw=(int)(state.sfactor*tmp.getWidth());
      int bh=(int)(state.sfactor*tmp.getHeight());
  
     bullet=new BufferedImage(bw,bh,BufferedImage.TYPE_INT_RGB);
        
        Graphics2D g2d=bullet.createGraphics();
        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                             RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    
          g2d.drawImage(tmp, 0, 0, bw, bh, 
                 0, 0, tmp.getWidth(), 
                 tmp.getHeight(), null);
          g2d.dispose();
     } catch (IOException e) {
      e.printStackTrace();
     }
 }

 /**
  * The first paint creates the buffer at the current size. Each paint redraws into it and then
  * copies it to the screen.
  */
 public void paint(Graphics g) // overrides Panel paint
 {
  if(im == null){
   im = createImage(getSize().width, getSize().height);
   buf = im.getGraphics();
   drawCanvas(buf);
  }else {
   drawCanvas(buf);
  }
  g.drawImage(im, 0, 0, null );
 }
 
 public void update(Graphics g){paint(g);}


/**
 * Clears the on-screen area at once, then asks for a repaint, which redraws the full page from the
 * buffer.
 */
public void clear() {
  getGraphics().clearRect(0,0,getSize().width,getSize().height);repaint();
}


public void drawCanvas( Graphics g) { 
 Graphics2D g2=(Graphics2D)g; 
 g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
   RenderingHints.VALUE_ANTIALIAS_ON);
  g.clearRect(0,0,getSize().width,getSize().height);
  g.setColor(Color.black); 
  g.drawRect(0,0,getSize().width-1,getSize().height-1);
 g.setFont(new Font("SanSerif",Font.BOLD,state.font16)  ); g.drawString("Instructions",15,25);
 
 //input
 g.setColor(Color.red); 
 g.setFont(new Font("SanSerif",Font.BOLD,state.font15)  ); g.drawString("Input",state.s15,state.s60);
 g.setColor(Color.black);
 g.setFont(new Font("SanSerif",Font.PLAIN,state.font14)  ); 
 int s=state.s20;
 // Each row draws the bullet with its bottom on the text baseline y, then draws the text just to
 // its right and moves down by s. The *subscript*, *italicize*, *bold* and similar markers in the
 // strings are handled by STR.displayString, not by drawString.
 int y=state.s80;g.drawImage(bullet,state.s15,y-bullet.getHeight(),this);STR.displayString(" ε*subscript*r1*end-subscript* and μ*subscript*r1*end-subscript* of medium 1 (lossless)",g,state.s15+bullet.getWidth(),y);y+=s;
 g.drawImage(bullet,state.s15,y-bullet.getHeight(),this);STR.displayString(" ε*subscript*r2*end-subscript* and μ*subscript*r2*end-subscript* of medium 2 (lossless or lossy)",g,state.s15+bullet.getWidth(),y);y+=s;
 g.drawImage(bullet,state.s15,y-bullet.getHeight(),this);STR.displayString(" Wave frequency *italicize*f*end-italicize*",g,state.s15+bullet.getWidth(),y);y+=s;
 g.drawImage(bullet,state.s15,y-bullet.getHeight(),this);STR.displayString(" Polarization of incident wave (parallel or perpendicular)",g,state.s15+bullet.getWidth(),y);y+=s;
 g.drawImage(bullet,state.s15,y-bullet.getHeight(),this);STR.displayString(" Incidence angle",g,state.s15+bullet.getWidth(),y);
 
 //displayed info
 y=state.s100+5*s;
 g.setColor(Color.red); 
 g.setFont(new Font("SanSerif",Font.BOLD,state.font15)  ); g.drawString("Displayed Information",state.s15,y);
 g.setColor(Color.black);
 g.setFont(new Font("SanSerif",Font.PLAIN,state.font14)  ); 
 y+=s;
 g.drawImage(bullet,state.s15,y-bullet.getHeight(),this);STR.displayString(" Vector diagram of electric and magnetic fields",g,state.s15+bullet.getWidth(),y);y+=s;
 g.drawImage(bullet,state.s15,y-bullet.getHeight(),this);STR.displayString(" Components of *bold*E*end-bold* and *bold*H*end-bold* of incident, reflected and transmitted waves",g,state.s15+bullet.getWidth(),y);y+=s;
 g.drawImage(bullet,state.s15,y-bullet.getHeight(),this);STR.displayString(" Plots of *italicize*Γ*end-italicize* and*italicize* τ*end-italicize* versus incidence angle",g,state.s15+bullet.getWidth(),y);
 // copyright statement
 drawCopyRight(g);
}
 

/**
 * The credits start s70 above the bottom edge, with three lines spaced s20 apart. r1 is the width
 * of the platform line measured as plain text. It sets where the horizontal rule ends and where
 * the vertical rule drops, forming a bracket above and to the right of the text.
 */
public void drawCopyRight(Graphics g) {
 int y=state.s20;
 int r=getSize().height-state.s70;
 int col=0;
 int r1=0;
 g.setColor(Color.black);
 g.setColor(Color.black);
 g.setFont(new Font("SanSerif",Font.PLAIN,state.font14)  );
 FontMetrics fm = g.getFontMetrics();
 g.drawString("Application Design: Jane Doe",col+state.s10,r+y);
r1=fm.stringWidth("Interactive JavaTM platform:  www.appsite.example");

 STR.displayString("Interactive Java*superscript*TM*end-superscript* platform:  www.appsite.example",g,col+state.s10,r+2*y);
 r1+=state.s10;
 g.drawString("All Rights Reserved",col+state.s10, r+3*y);
 g.drawLine( col,r+state.s5,col+r1+state.s10,r+state.s5);
 g.drawLine( col+r1+state.s10,r+state.s5,col+r1+state.s10,r+4*y);
}
}
