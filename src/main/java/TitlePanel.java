/*
 * Paints a title bar with a bevelled frame, a light inner area, a bold title at the left and a
 * subtitle right-aligned with a drop shadow. Both strings are fixed in the constructor, and the
 * font size and offsets come from the shared Oblique_State.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class TitlePanel extends Panel{

private static final Color bgcolor = new Color(236,236,236);

String titulo;
String titulo2;

private Oblique_State state;
                                             
public TitlePanel(String titulo, String titulo2, Oblique_State state){ 
	this.state = state;
	this.titulo = titulo;
	this.titulo2= titulo2;
}


public void paint(Graphics g){
	g.getFontMetrics(); 
        // Black bottom and right edges with white top and left edges give a raised outer rim; the
        // inner pair 5 pixels in reverses the colours to form a sunken groove.
        g.setColor(Color.gray);
        g.fillRect( 0,0, getSize().width-1,getSize().height-1); 
	g.setColor(Color.black);
        g.drawLine(0,getSize().height-1,getSize().width-1,getSize().height-1);
        g.drawLine(getSize().width-1,0,getSize().width-1,getSize().height-1);
	g.setColor(Color.white);
        g.drawLine(0,0,getSize().width-1,0);
        g.drawLine(0,0,0,getSize().height-1);
	g.setColor(Color.black);
	g.drawLine(5,5,getSize().width-6,5);
	g.drawLine(5,5,5,getSize().height-6);
	g.setColor(Color.white);
	g.drawLine(5,getSize().height-5,getSize().width-5,getSize().height-5);
	g.drawLine(getSize().width-5,5,getSize().width-5,getSize().height-5);
	// Fills the area inside the groove, leaving the bevel lines visible.
	g.setColor(bgcolor);
	g.fillRect( 6,6, getSize().width-11,getSize().height-11);  
	
      // Antialiasing is turned on only for the text and turned off again at the end of paint.
      Graphics2D g2d=(Graphics2D)g;
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

      g.setFont( new Font("SanSerif",Font.BOLD,state.font15));
      FontMetrics fm1 = g.getFontMetrics();

	  g.setColor(Color.black);
      g.drawString(titulo,state.s12,state.s21);
	
      // subtitle drawn twice, offset by one pixel, for a shadow effect
      	g.setColor(Color.lightGray);
      // The x position is the panel width minus the string width minus s20, so the text ends s20
      // from the right edge. The grey copy lands one pixel right and below the dark red one.
      g.drawString(titulo2,getSize().width -fm1.stringWidth(titulo2)-state.s20,state.s38);
           g.setColor(Color.red.darker());
       g.drawString(titulo2,getSize().width -fm1.stringWidth(titulo2)-state.s21,state.s37);

      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
}

}
