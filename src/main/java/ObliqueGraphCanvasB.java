import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Graph of the real and imaginary parts of the reflection coefficient against angle.
 */
public class ObliqueGraphCanvasB extends
        GraphCanvasB { 
	
	private static final Color bgcolor = new Color(236, 236, 236);

    private Image im;
    private Graphics buf;
    private Oblique_State state;

    // margins -- pixels
    private static final int LeftMargin = 10;
    private static final int RightMargin = 10;
    private static final int TopMargin = 10;
    private static final int BottomMargin = 10;

    public ObliqueGraphCanvasB(Oblique_State state) {
        
        this.state = state;
        
        setBackground(bgcolor);
        
        // show the zero line
        plotZeroLine(true);
        
        // show refPoint (a vertical line)
        plotRefPoint(true);
        
  
        // set labels
        setLabels("Electric Field - Reflection Coefficient", "\u0393 ( E )",
                "Angle of Incidence");
        
        // set RefPoint
        setRefPoint(state.theta1*1800./Math.PI);
        
        // send arrays to GraphCanvasB
        // this allows plot of solution on this canvas
        plot(state.x_deg,state.refCR_array,state.refCI_array);
        
        // set (s)caling (factor)
        setSfactor(state.sfactor);
     }

    
}
