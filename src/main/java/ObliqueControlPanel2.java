/*
 * Builds a panel for picking the incident, reflected or total field. The choices appear as three
 * buttons, each framed by a one-pixel black panel, and the same three choices are also built as an
 * exclusive checkbox group. Button and frame positions and the font size come from the shared
 * Oblique_State. paint outlines the panel and draws a field symbol whose letter, mark and color
 * depend on the polarization flag, which setPolarization changes. The controls are public fields,
 * so other code can reach and restyle them.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

// Panel for choosing between incident, reflected, or total fields
public class ObliqueControlPanel2 extends Panel {

    private static final Color bgcolor = new Color(246,246,246);
    private static final Font labfont = new Font("SanSerif", Font.PLAIN, 10);
    public Checkbox c1;
    public Checkbox c2;
    public Checkbox c3;
    public Checkbox c4;
    public CheckboxGroup cgrp, cgrp2;
    private boolean isPolarizationParallel = true; // parallel or perpendicular
    private Oblique_State state;
    public Button button1;
    public Button button2;
    public Button button3;
    public Panel pb1;
    public Panel pb2;
    public Panel pb3;
    public ObliqueControlPanel2(Oblique_State state) {
        this.state = state;
        setBackground(bgcolor);
        this.setLayout(null);

        // choice of incident or reflected or total

        cgrp = new CheckboxGroup();
        c1 = new Checkbox("Incident", cgrp, true);
        c2 = new Checkbox("Reflected", cgrp, false);
        c3 = new Checkbox("Total", cgrp, false);

        c1.setBackground(bgcolor);
        c2.setBackground(bgcolor);
        c3.setBackground(bgcolor);

        c1.setFont(labfont);
        c2.setFont(labfont);
        c3.setFont(labfont);

        c1.setBounds(2, 5, 73, 20);
        c2.setBounds(75, 5, 78, 20);
        c3.setBounds(153, 5, 60, 20);
       button1 = new Button("Incident");
       button2 = new Button("Reflected");
       button3 = new Button("Total");
       button1.setBackground(Color.white);
       button2.setBackground(Color.white);
       button3.setBackground(Color.white);
       // Incident starts red and the other two light gray, matching c1 being the initially checked
       // box.
       button1.setForeground(Color.red);
       button2.setForeground(Color.gray.brighter());
       button3.setForeground(Color.gray.brighter());
       button1.setFont(new Font("SanSerif", Font.PLAIN, state.s10));
       button2.setFont(new Font("SanSerif", Font.PLAIN, state.s10));
       button3.setFont(new Font("SanSerif", Font.PLAIN, state.s10)); 
       button1.setBounds(state.s25, state.s5, state.s65, state.s20);
       button2.setBounds(state.s95, state.s5, state.s75, state.s20);
       button3.setBounds(state.s175, state.s5, state.s50, state.s20); 
       add(button1);
       add(button2);
       add(button3);

        // black panels framing the buttons
        pb1 = new Panel();
        pb1.setBackground(Color.black);
        // Each frame is one pixel larger than its button on every side; for example, a button at x
        // s25 with width s65 gets a frame at s25-1 with width s65+2.
        pb1.setBounds(state.s25-1, state.s5-1, state.s65+2, state.s20+2);
        pb2 = new Panel();
        pb2.setBackground(Color.black);
        pb2.setBounds(state.s95-1, state.s5-1, state.s75+2, state.s20+2);
        pb3 = new Panel();
        pb3.setBackground(Color.black);
        pb3.setBounds(state.s175-1, state.s5-1, state.s50+2, state.s20+2);
        // The frames are added after the buttons, and AWT paints later-added children beneath
        // earlier ones. The buttons therefore stay on top and only the one-pixel black rim shows,
        // whereas adding the frames first would hide the buttons.
        add(pb1);
        add(pb2);
        add(pb3);
     
    }

    @Override
    public void paint(Graphics g1) {
        Graphics2D g = (Graphics2D) g1;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.black);
        // The outline covers width+1 by height+1 pixels, so the minus one keeps it inside the
        // panel.
        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
        // Parallel polarization gets a blue H with a // mark and perpendicular gets a dark magenta
        // E with a ⊥ mark. Both are passed with state.font12 and the s5, s19 sizes to
        // MaestroG.subscripterBsubsup2.
        if (isPolarizationParallel == true) {
        	g.setColor(Color.blue);
        	MaestroG.subscripterBsubsup2("H", "//", "i", "", g, state.font12,state.s5,state.s19);
        }
        else {
        	g.setColor(Color.magenta.darker());
        	MaestroG.subscripterBsubsup2("E", "\u22a5", "i", "", g, state.font12,state.s5,state.s19);
        }
    }
    
    public void setPolarization(boolean ip) {
    	// This only stores the flag, so the symbol changes on the next paint; nothing here
    	// requests a repaint.
    	isPolarizationParallel = ip;
    }
    

}
