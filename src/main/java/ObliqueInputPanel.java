/*
 * Lays out seven text fields in a two-row grid, a polarization choice and an UPDATE button with a
 * null layout and state-scaled sizes; paint() draws the symbol labels beside the fields.
 * showValues() copies the state's inputs into the widgets, and apply() parses them back, keeping
 * the state's value for any text that fails its range check.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**
 * Input panel: the constants of both media, the frequency, the polarization and the angle of
 * incidence, with an UPDATE button whose listener the start adds. apply() puts the fields into the
 * state.
 */
public class ObliqueInputPanel extends Panel {
Oblique_State     state;

private static final Color bgcolor=Color.lightGray.brighter();

public TextField epsilon_r1, mu_r1, epsilon_r2, mu_r2, conductivity2, frequency, theta;
public Choice polarization;
public Button bupdate;

public ObliqueInputPanel(Oblique_State state){
	setLayout(null);
	setBackground(bgcolor);
	this.state = state;

	Label titlelabel=new Label("Input",Label.LEFT);
	titlelabel.setFont(new Font("Sanserif",Font.BOLD,state.font16));
	titlelabel.setForeground(Color.blue.darker());
	add(titlelabel);
	titlelabel.setBounds(state.s5,state.s2,state.s70,state.s17);

	polarization=new Choice();
	polarization.addItem(" Parallel (TM)");
	polarization.addItem(" Perpendicular (TE)");
	polarization.setFont(new Font("SanSerif",Font.ITALIC,state.font11));
	polarization.setBounds(state.s85,state.s5,state.s200,state.s22);
	polarization.setBackground(bgcolor.brighter());
	add(polarization);

	bupdate=new Button("UPDATE");
	bupdate.setFont(new Font("SanSerif",Font.PLAIN,state.font12));
	bupdate.setBackground(new Color(240,240,255));
	bupdate.setBounds(state.s500,state.s5,state.s80,state.s22);
	add(bupdate);

	epsilon_r1=field(0,state.s35);
	mu_r1=field(1,state.s35);
	epsilon_r2=field(2,state.s35);
	mu_r2=field(3,state.s35);
	conductivity2=field(0,state.s65);
	frequency=field(1,state.s65);
	theta=field(2,state.s65);
	// The fields open showing the state's current values.
	showValues();
}

private TextField field(int column, int y){
	TextField f=new TextField();
	f.setFont(new Font("SanSerif",Font.PLAIN,state.font12));
	// Columns are 150 design pixels apart from x = 65, so column 2 starts at 365 when sfactor is
	// 1; label() uses the same columns offset by 10.
	f.setBounds(column*state.s150+state.s65,y,state.s80,state.s24);
	add(f);
	return f;
}

/**
 * Shows the values in force.
 */
public void showValues(){
	epsilon_r1.setText(""+state.epsilon_r1);
	mu_r1.setText(""+state.mu_r1);
	epsilon_r2.setText(""+state.epsilon_r2);
	mu_r2.setText(""+state.mu_r2);
	conductivity2.setText(""+state.conductivity2);
	frequency.setText(""+state.frequency);
	theta.setText(""+state.theta1_deg);
	// Index 0 means parallel, the same mapping apply() reads back.
	polarization.select(state.isPolarizationParallel ? 0 : 1);
}

/**
 * Puts every field into the state. A value that is not a number or is out of its range is
 * refused, and its field shows the value in force again.
 */
public void apply(){
	// Permittivities, permeabilities and frequency must be strictly positive. Conductivity may be
	// zero, and the angle may be anywhere from 0 to 90 inclusive.
	state.epsilon_r1=read(epsilon_r1,state.epsilon_r1,0,false,Double.MAX_VALUE);
	state.mu_r1=read(mu_r1,state.mu_r1,0,false,Double.MAX_VALUE);
	state.epsilon_r2=read(epsilon_r2,state.epsilon_r2,0,false,Double.MAX_VALUE);
	state.mu_r2=read(mu_r2,state.mu_r2,0,false,Double.MAX_VALUE);
	state.conductivity2=read(conductivity2,state.conductivity2,0,true,Double.MAX_VALUE);
	state.frequency=read(frequency,state.frequency,0,false,Double.MAX_VALUE);
	state.theta1_deg=read(theta,state.theta1_deg,0,true,90);
	state.isPolarizationParallel=polarization.getSelectedIndex()==0;
}

/**
 * Returns the parsed value when it is in range, otherwise the value in force. For example, "-1"
 * for a permittivity is refused, "NaN" fails every comparison, and "Infinity" exceeds
 * Double.MAX_VALUE, so all three are refused.
 */
private static double read(TextField field, double inForce, double min, boolean minAllowed, double max){
	try {
		double v=Double.parseDouble(field.getText().trim());
		// && binds tighter than ||, so the minimum itself passes only when minAllowed is true.
		if((v>min || minAllowed && v==min) && v<=max) return v;
	} catch (NumberFormatException e) {
	}
	// A refused field is rewritten so it shows what the model keeps using.
	field.setText(""+inForce);
	return inForce;
}

public void paint(Graphics g){
	g.setColor(Color.black);
	g.drawRect(0,0,getSize().width-1,getSize().height-1);
	// Each label's baseline sits s17 below the top of its field.
	label(g,"\u03b5","r1","",0,state.s35);
	label(g,"\u03bc","r1","",1,state.s35);
	label(g,"\u03b5","r2","",2,state.s35);
	label(g,"\u03bc","r2","",3,state.s35);
	label(g,"\u03c3","2"," [S/m]",0,state.s65);
	label(g,"f","","  [Hz]",1,state.s65);
	label(g,"\u03b8","i","  [\u00ba]",2,state.s65);
}

private void label(Graphics g, String base, String sub, String rest, int column, int y){
	MaestroG.subscripter(base,sub,rest,g,state.font12,column*state.s150+state.s10,y+state.s17);
}
}
