/*
 * A small bordered panel holding three checkboxes in one CheckboxGroup, so at most one field
 * choice is selected at a time, with "H y" selected first. A null layout places them in fixed
 * pixel boxes along the top. setPolarization stores a flag that paint reads.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class ObliqueBoundaryControlPanel extends Panel
{
	private static final Color bgcolor = new Color(246,246,246);
	private static final Font labfont =new Font("SanSerif", Font.PLAIN, 10);
	public Checkbox c1,c2,c3,c4;
	public CheckboxGroup cgrp,cgrp2;
    private boolean isPolarizationParallel=true; // default 
	public ObliqueBoundaryControlPanel(Oblique_State state)
	{
		super();
		setBackground(bgcolor);
		setLayout(null);
		cgrp=new CheckboxGroup();
		// Passing true here makes c1 the group's initial selection.
		c1=new Checkbox("H y",cgrp,true);
		c2=new Checkbox("E z",cgrp,false);
		c3=new Checkbox("E x",cgrp,false);
		
		c1.setBackground(bgcolor);
		c2.setBackground(bgcolor);
		c3.setBackground(bgcolor);
		c1.setFont(labfont);
		c2.setFont(labfont);
		c3.setFont(labfont);
		add(c1); add(c2);add(c3);
		c1.setBounds(5,3,65,13);
		c2.setBounds(70,3,65,13);
		c3.setBounds(145,3,55,13);
		
	}

	public void paint(Graphics g)
	{
		g.setColor(Color.black);
		g.drawRect(0,0,getSize().width-1,getSize().height-1);
       if(isPolarizationParallel)
		{
        }
	}
    
    /**
     * Only stores the flag and does not call repaint, so the change shows on the next paint.
     */
    public void setPolarization(boolean p) {
        isPolarizationParallel=p;
                
    }

}
