import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class ObliqueGraphCanvasD extends
        GraphCanvasD { 
	
	private static final Color bgcolor = new Color(236, 236, 236);

    private Image im;
    private Graphics buf;
    private Oblique_State state;


    public ObliqueGraphCanvasD( Oblique_State state ) {
        
        this.state = state;
        
        setBackground(bgcolor);

        // set yRange for standing wave pattern
        setYRangeMax(600);
        setYRangeMin(0);
        
        // hide the zero line
        plotZeroLine(false);
        
        setNoRange(false);

        // Called before plotting, so the standing-wave arrays in state are filled before x_swp and
        // xarrayTot_M are read.
        state.ignition(); 
        // set title (blank - we are using labels instead)
        this.setTitle("",Color.blue);

        // set labels
        setLabels("Magnetic Field - Standing Wave Pattern (Normal to Interface)", "| H | / Ho",
                "z-coordinate");
        
        // send array to GraphCanvasD
        // this allows plot of solution on this canvas
        plot(state.x_swp,state.xarrayTot_M);
        
        // set (s)caling (factor)
        setSfactor(state.sfactor);

    }

    
}
