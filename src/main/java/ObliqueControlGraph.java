/*
 * Builds a fixed-position panel of controls for choosing among reflection coefficient,
 * transmission coefficient and standing wave views, and between vector diagram and field amplitude
 * display. The constructor creates two exclusive checkbox groups, two drop-down menus and three
 * buttons, and keeps them in public fields so other code can reach them. Button sizes and font
 * come from the shared Oblique_State. Of these components, only the buttons are added as children
 * here, and paint draws a sunken border.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class ObliqueControlGraph extends
        Panel {
    private static final Color bgcolor = new Color(225, 225, 225);

    private static final Font labfont = new Font("SanSerif", Font.PLAIN, 10);

    private static final Font labfont2 = new Font("SanSerif", Font.PLAIN, 12);

    private static final Font arrowfont = new Font("SanSerif", Font.PLAIN, 25);

    public Checkbox c1;

    public Checkbox c2;

    public Checkbox c3;

    public Checkbox c4;

    public Checkbox c5;

    public Checkbox c6;

    CheckboxGroup cgrp;

    CheckboxGroup cgrp2;

    public Choice menuA;

    public Choice menuB;

    private final Oblique_State state;
    
    public Button button1;

    public Button button2;

    public Button button3;
    
    public ObliqueControlGraph(Oblique_State state) {
        this.state = state;

        setBackground(bgcolor);
        // With no layout manager, each child keeps exactly the bounds set by its setBounds call,
        // so those numbers are the whole layout.
        this.setLayout(null);

        // this is for reflection, transmission or standing wave
        cgrp = new CheckboxGroup();
        // c1, c2 and c5 share cgrp, so checking one clears the others; c1 starts checked.
        c1 = new Checkbox("| Reflection Coefficient \u0393 |", cgrp, true);
        c2 = new Checkbox("| Transmission Coefficient \u03c4 |", cgrp, false);
        c5 = new Checkbox("Standing Wave", cgrp, false);

        c1.setBackground(bgcolor);
        c2.setBackground(bgcolor);
        c1.setFont(labfont);
        c2.setFont(labfont);
        
        c5.setBackground(bgcolor);
        c5.setFont(labfont);
       
        // this is for Vector Diagram or Component
        cgrp2 = new CheckboxGroup();
        c3 = new Checkbox("Vector Diagram", cgrp2, true);
        c4 = new Checkbox("\u22a5  Field Amplitude", cgrp2, false);

        c3.setBackground(bgcolor);
        c4.setBackground(bgcolor);
        c3.setFont(labfont);
        c4.setFont(labfont);

        // setup the upper menu (selection of Vector Diagrams etc.)
        menuA = new Choice();
        menuA.addItem(" Vector Diagrams");
        menuA.addItem(" Transverse Field");
        menuA.addItem(" Instructions");

        menuA.setBackground(bgcolor.brighter());
        menuA.setFont(labfont2);

        // second menu for choosing type of graph
        menuB = new Choice();
        menuB.addItem(" Reflection");
        menuB.addItem(" Transmission");
        menuB.addItem(" \u22a5 Standing Wave");
        menuB.setBounds(150, 10, 130, 16);

        menuB.setBackground(bgcolor.brighter());
        
        c1.setBounds(40, 2, 200, 20);
        c2.setBounds(250, 2, 200, 20);
        c5.setBounds(460, 2, 125, 20);
        
        button1 = new Button("| Reflection Coefficient |");
        button2 = new Button("| Transmission Coefficient |");
        button3 = new Button("Standing Wave");
        button1.setBackground(new Color(250,250,250));
        button2.setBackground(new Color(250,250,250));
        button3.setBackground(new Color(250,250,250));
        // button1 alone starts red, matching c1 being the initially checked one of the same three
        // choices.
        button1.setForeground(Color.red);
        button2.setForeground(Color.black);
        button3.setForeground(Color.black);
        button1.setFont(new Font("SanSerif", Font.ITALIC, state.s11));
        button2.setFont(new Font("SanSerif", Font.ITALIC, state.s11));
        button3.setFont(new Font("SanSerif", Font.ITALIC, state.s11)); 
        // Bounds come from state so the buttons follow its sizes; if each sN held N, the three
        // 180-wide buttons would start at x 20, 210 and 400, leaving 10-pixel gaps.
        button1.setBounds(state.s20, state.s2, state.s180, state.s18);
        button2.setBounds(state.s200+state.s10, state.s2, state.s180, state.s18);
        button3.setBounds(state.s400, state.s2, state.s180, state.s18); 
        add(button1);
        add(button2);
        add(button3);
    }


    @Override
    public void paint(Graphics g) {
        Dimension dim = getSize();
        // The outline covers width+1 by height+1 pixels, so subtracting one keeps the whole border
        // inside the panel; false draws it sunken.
        g.draw3DRect(0, 0, dim.width - 1, dim.height - 1, false);
    }


}
