import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class ObliqueGraphCanvasC extends
        GraphCanvasC { 
	
	private static final Color bgcolor = new Color(236, 236, 236);

    private Image im;
    private Graphics buf;
    private Oblique_State state;
  
    public ObliqueGraphCanvasC(Oblique_State state) {
        
        this.state = state;
        setBackground(bgcolor);

        // set yRange for "power reflection coefficient"
        setYRangeMax(1); 
        setYRangeMin(0);

        // hide the zero line
        plotZeroLine(false);
        
        // show refPoint (a vertical line)
        plotRefPoint(true);
        
  
        // set labels
        setLabels("Power Reflection Coefficient", " R ",
                "Angle of Incidence");
        
        // set RefPoint
        setRefPoint(state.theta1*1800./Math.PI);
        
        // send array to GraphCanvasC
        // this allows plot of solution on this canvas
        plot(state.x_deg,state.ref_array);
        
        // set (s)caling (factor)
        setSfactor(state.sfactor);

     }

    
}
