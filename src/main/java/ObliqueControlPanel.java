/*
 * Builds a white, fixed-position panel whose visible control is the menuA drop-down for choosing
 * vector diagrams, transverse field or instructions. The constructor also creates two checkbox
 * groups, menuB and an arrow label, but of these only menuA is added as a child. The others stay
 * reachable through the public fields. menuA takes its bounds and font size from the shared
 * Oblique_State, while menuB keeps fixed pixel bounds. paint draws a sunken border.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class ObliqueControlPanel extends 
        Panel {
    private static final Color bgcolor = new Color(255, 255, 255);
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
    private Oblique_State state;

    public ObliqueControlPanel(Oblique_State state) {
        this.state = state;
        
        setBackground(bgcolor);
        this.setLayout(null);
        
        // arrow label (created but not added to the panel)
        Label arrow = new Label("\u27a9", Label.CENTER);
        arrow.setFont(arrowfont);
        arrow.setBounds(270, 8, 20, 20);
        
        // this is for reflection, transmission or standing wave
        cgrp = new CheckboxGroup();
        c1 = new Checkbox("Plot \u0393", cgrp, true);
        c2 = new Checkbox("Plot \u03c4", cgrp, false);
        c5 = new Checkbox("Plot Standing Wave", cgrp, false);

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
        // It is added before setBounds; under the null layout this order is harmless, because the
        // bounds set next are kept as given.
        add(menuA);
        menuA.setBounds(state.s50,state.s10,state.s200,state.s24);
        menuA.setFont(new Font("SanSerif", Font.ITALIC, state.font12));

        // On pure white, brighter() cannot raise channels already at 255, so this background stays
        // white.
        menuA.setBackground(bgcolor.brighter());

        // second menu for choosing type of graph
        menuB = new Choice();
        menuB.addItem(" Reflection");
        menuB.addItem(" Transmission");
        menuB.addItem(" \u22a5 Standing Wave");
        menuB.setBounds(150, 10,130, 16);

        menuB.setBackground(bgcolor.brighter());
    }

    @Override
    public void paint(Graphics g) {
        Dimension dim = getSize();
        // The outline spans width+1 by height+1 pixels, so the minus one keeps it inside the
        // panel.
        g.draw3DRect(0, 0, dim.width - 1, dim.height - 1, false);
    }


}
