/*
 * Builds an output panel with a title label, a drop-down choice and five output canvases placed on
 * the same rectangle, only one of which is visible at a time. The panel listens to its own choice,
 * and itemStateChanged shows the canvas matched to the selected item text while hiding the rest,
 * so the choice works like a tab switch. All positions and font sizes come from the sizing fields
 * of the Oblique_State passed to the constructor, and that same state object is handed to every
 * canvas.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ObliqueOutputPanel extends Panel implements ItemListener{
Oblique_State     state;
	
private static final Color bgcolor=Color.lightGray.brighter();
private static final Font labfont=new Font("Sanserif",Font.PLAIN,12);
private Font titlefont=new Font("Sanserif",Font.BOLD,16);
Label     titlelabel;

private Complex temp;

public Choice        c1;        
ObliqueOutputCanvasA      pwocA;
ObliqueOutputCanvasB2      pwocB;
ObliqueOutputCanvasB2      pwocB2;
ObliqueOutputCanvasB3      pwocB3;
ObliqueOutputCanvasC		pwocC;

public ObliqueOutputPanel(Oblique_State state){
		// With a null layout nothing gets a size unless setBounds is called, so every child below
		// is placed by hand.
		setLayout(null);
		setBackground(bgcolor);
		this.state = state;
	
    titlelabel=new Label("Output",Label.LEFT);
	 // Replaces the fixed 16-point title font with one sized from state.font16.
	 titlefont=new Font("Sanserif",Font.BOLD,state.font16);
	titlelabel.setFont(titlefont);
	titlelabel.setForeground(Color.blue.darker());
	add(titlelabel);
	titlelabel.setBounds(state.s5,state.s2,state.s70,state.s17);
	
	c1=new Choice();
	c1.addItem(" Refraction Behavior 1");
	c1.addItem(" Refraction Behavior 2");
	c1.addItem(" Propagation Data");
		c1.addItem(" Field Phasors at (0,0,0)");
	c1.setFont(new Font("SanSerif",Font.ITALIC,state.font11));
	c1.setBounds(state.s85,state.s5,state.s200,state.s22);
	c1.setBackground(bgcolor.brighter());
	add(c1);
	
	Panel p1=new Panel();
	p1.setBackground(Color.cyan);
	p1.setBounds(state.s153,state.s4,state.s104,state.s24);
	 p1=new Panel();
	p1.setBackground(Color.black);
	p1.setBounds(state.s152,state.s3,state.s106,state.s26); 
	
	pwocA  = new ObliqueOutputCanvasA(state); 
	add(pwocA); 
	pwocB  = new ObliqueOutputCanvasB2(state); 
	add(pwocB); 
	pwocB2  = new ObliqueOutputCanvasB2(state); 
	add(pwocB2); 
pwocB3  = new ObliqueOutputCanvasB3(state); 
	add(pwocB3); 
   pwocC  = new ObliqueOutputCanvasC(state); 
	add(pwocC);
	// The five canvases share one rectangle (s200+s98-1 wide, s200+s85 high), so visibility alone
	// decides which one the user sees.
	pwocA.setBounds(state.s1,state.s1,state.s200+state.s98-1,state.s200+state.s85);
	pwocB.setBounds(state.s1,state.s1,state.s200+state.s98-1,state.s200+state.s85);
	pwocB2.setBounds(state.s1,state.s1,state.s200+state.s98-1,state.s200+state.s85);
	pwocB3.setBounds(state.s1,state.s1,state.s200+state.s98-1,state.s200+state.s85);
	pwocC.setBounds(state.s1,state.s1,state.s200+state.s98-1,state.s200+state.s85);
		// The starting visibility matches the choice's default first item, Refraction Behavior 1.
		pwocA.setVisible(true);
	pwocB.setVisible(false);	
	pwocB2.setVisible(false);	
		pwocB3.setVisible(false);	
			pwocC.setVisible(false);	

	// The listener is added only after all five canvases exist, so a selection can never reach a
	// null field.
	c1.addItemListener(this);	
}

/**
 * Draws nothing itself; all output comes from the visible child canvas.
 */
public void paint(Graphics g){
}

/**
 * Each branch sets all five visibilities, not only the chosen one, so exactly one canvas stays
 * visible whatever was shown before. For example, Field Phasors at (0,0,0) shows pwocC,
 * Propagation Data shows pwocB and Refraction Behavior 2 shows pwocB3. An item text matching no
 * branch leaves the current canvas as it is.
 */
public void itemStateChanged(ItemEvent ie) {
	ItemSelectable selec=ie.getItemSelectable();
	  if(ie.getSource()==c1)
	  {
	  	if( selec.getSelectedObjects()[0]==" Refraction Behavior 1")
      {	pwocA.setVisible(true);
	pwocB.setVisible(false);	
	pwocB2.setVisible(false);
	pwocB3.setVisible(false);
	pwocC.setVisible(false);
		
	}
	else if(selec.getSelectedObjects()[0]==" Propagation Data")
		{	pwocA.setVisible(false);
	pwocB.setVisible(true);
	pwocB2.setVisible(false);
	pwocB3.setVisible(false);
	pwocC.setVisible(false);	}
	else if(selec.getSelectedObjects()[0]==" Propagation Data 2")
		{	pwocA.setVisible(false);
	pwocB.setVisible(false);
	pwocB3.setVisible(false);
	pwocB2.setVisible(true);
	pwocC.setVisible(false);	}
		else if(selec.getSelectedObjects()[0]==" Refraction Behavior 2")
		{	pwocA.setVisible(false);
	pwocB.setVisible(false);
	pwocB2.setVisible(false);
	pwocB3.setVisible(true);		
		pwocC.setVisible(false);	}	
			else if(selec.getSelectedObjects()[0]==" Field Phasors at (0,0,0)")
		{	pwocA.setVisible(false);
	pwocB.setVisible(false);
	pwocB2.setVisible(false);
	pwocB3.setVisible(false);
	pwocC.setVisible(true);		}	

	
	}
}
}
