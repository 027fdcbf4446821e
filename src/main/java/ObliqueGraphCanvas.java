import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Graph of reflection coefficient magnitude against angle of incidence.
 */
public class ObliqueGraphCanvas extends
        GraphCanvasA { 
	
	private static final Color bgcolor = new Color(236, 236, 236);

    private Image im;
    private Graphics buf;
    private Oblique_State state;

    // margins -- pixels
    private static final int LeftMargin = 10;
    private static final int RightMargin = 10;
    private static final int TopMargin = 10;
    private static final int BottomMargin = 10;

    public ObliqueGraphCanvas(Oblique_State state) {
        
        this.state = state;
        
        setBackground(bgcolor);
        
        // hide the zero line
        plotZeroLine(false);
        
        // show refPoint (a vertical line)
        plotRefPoint(true);
        
        // setRefPoint receives theta1 times 1800/pi, which is ten times its value in degrees. For
        // example, pi/4 gives 450, matching an axis in tenths of a degree.
        setNoRange(false);
        
        // set Labels
        setLabels("Electric Field - Reflection Coefficient Magnitude", "| \u0393 ( E ) |",
                "Angle of Incidence");
        
        // set RefPoint
        setRefPoint(state.theta1*1800./Math.PI);
        
        // send array to GraphCanvasA
        // this allows plot of solution on this canvas
        plot(state.x_deg,state.refCM_array);
        
        // set (s)caling (factor)
        setSfactor(state.sfactor);
      }

   
}
