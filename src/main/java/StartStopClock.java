/*
 * A panel holding a START button, a STOP button and a ClockCanvas, where the public IsStop flag
 * decides which button is enabled. paint fills a white background and draws frames behind the
 * buttons: green behind an enabled START while stopped, red behind an enabled STOP while running,
 * and grey otherwise. Callers set IsStop, and a repaint brings the buttons in line with it. The
 * clock methods forward straight to the ClockCanvas.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class StartStopClock extends Panel{  
private static final Color bgcolor = new Color(180,180,180);	

public  Button     button1;
public  Button     button2;
public  boolean    IsStop;
public  ClockCanvas clockcanvas;

private Oblique_State     state;

public StartStopClock(Oblique_State state){
	this.state = state;

      setLayout(null);
	  setBackground(bgcolor);	

     button1  = new Button("START");
     button2  = new Button("STOP");
     button1.setBounds(state.s8,state.s8,state.s46,state.s18); button1.setBackground(Color.white);
     button2.setBounds(state.s63,state.s8,state.s46,state.s18); button2.setBackground(Color.white);
     button1.setBackground(Color.white);button2.setBackground(Color.white);
     button1.setForeground(Color.green.darker());button2.setForeground(Color.red.darker());
     button1.setFont(new Font("SanSerif",Font.PLAIN,state.font10));
     button2.setFont(new Font("SanSerif",Font.PLAIN,state.font10));

    clockcanvas = new ClockCanvas();
	clockcanvas.setBounds(state.s115,state.s3,state.s30,state.s30);

	add(button1);
	add(button2);
	add(clockcanvas);

	// The panel starts in the stopped state, matching what paint would set.
	IsStop=true;
	button1.setEnabled(true);
	button2.setEnabled(false);
}

public  void paint(Graphics g){
	g.setColor(Color.white);
	g.fillRect(0,0,getSize().width,getSize().height);
	g.setColor(Color.black);
	g.drawRect(0,0,getSize().width-1,getSize().height-1);
	if(IsStop){
		button1.setEnabled(true);
   	    button2.setEnabled(false);
   	    g.setColor(Color.green);
        // Each frame is 2 pixels larger than its button on every side, so it shows as a coloured
        // border.
        g.fillRect(state.s8-2,state.s8-2,state.s46+4,state.s18+4); 	
	}
    else{
		button1.setEnabled(false);
   	    button2.setEnabled(true);
   	    g.setColor(Color.gray);
        g.fillRect(state.s8-2,state.s8-2,state.s46+4,state.s18+4);   		
    }
    if(!IsStop){
   	    g.setColor(Color.red);
        g.fillRect(state.s63-2,state.s8-2,state.s46+4,state.s18+4);   		
    }else{
   	    g.setColor(Color.gray);
        g.fillRect(state.s63-2,state.s8-2,state.s46+4,state.s18+4); 	
    }
}

public void pause(boolean pause_value){
}

public void start(){
	 clockcanvas.start(); 
}
public void increment(){
	 clockcanvas.increment(); 
}
/**
 * setStatus, setSleepTime and reset are synchronized on this panel, so they don't interleave with
 * each other; start and increment are not synchronized.
 */
public synchronized void setStatus(int program_cycles, int plot_frequency, int time_steps){
	clockcanvas.setStatus(program_cycles, plot_frequency, time_steps);
}
public synchronized void setSleepTime(int sleeptime){
	clockcanvas.setSleepTime(sleeptime);
}

public synchronized void reset(){
	clockcanvas.reset();	
}
}
