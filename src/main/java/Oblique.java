/*
 * Builds the application window, places every panel and canvas at fixed design coordinates scaled
 * by the state's sfactor, and routes menu and button events to them. All views share one
 * Oblique_State. UPDATE copies the input fields into it, recomputes it and replots every view. The
 * component buttons set the Incident, Reflected and Total flags and refill the field map. START
 * runs a daemon thread that advances the state's phase and repaints the map and clock until the
 * clock's IsStop flag is raised by STOP or by closing the window.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The start: one window that creates the model and every view and joins them. Left: the view
 * menu above the vector diagram, the transverse field or the instructions. Right: input, output
 * with the power reflection graph, and the graph strip.
 */
public class Oblique extends Frame implements ActionListener, ItemListener, Runnable {

    /**
     * Field initializers run before the constructor body, so state and its sfactor already exist
     * when s() and place() first use them.
     */
    final Oblique_State state = new Oblique_State();
    ObliqueControlPanel control;
    ObliqueCanvas canvas;
    Instructions instructions;
    ObliqueControlPanel2 panel2;
    StartStopClock clock;
    Draw2DCanvasB map;
    Palette palette;
    ObliqueInputPanel input;
    ObliqueOutputPanel output;
    ObliqueGraphCanvasC graphC;
    ObliqueControlGraph controlGraph;
    ObliqueGraphCanvas graph, traGraph;
    ObliqueGraphCanvasB graphB;
    ObliqueGraphCanvasD graphD;
    private Thread animation;
    private Insets in;

    public static void main(String[] args) {
        new Oblique().setVisible(true);
    }

    public Oblique() {
        super("Oblique Incidence");
        setLayout(null);
        setBackground(Color.lightGray);
        // Creating the peer first makes getInsets return the real border sizes; before that AWT
        // reports zero insets.
        addNotify();
        in = getInsets();
        // The content area is 1220 by 938 design pixels; the insets are added so the borders do
        // not eat into it.
        setSize(s(1220) + in.left + in.right, s(938) + in.top + in.bottom);

        place(new TitlePanel("Oblique Incidence", "Plane Wave Reflection and Transmission", state), 5, 5, 1210, 45);
        place(control = new ObliqueControlPanel(state), 5, 55, 600, 44);
        place(canvas = new ObliqueCanvas(state), 5, 103, 600, 600);
        // Several components share bounds: canvas, instructions and the map group fill one slot,
        // and graph/graphB, traGraph and graphD fill another. showView and showGraphs keep one
        // group of each visible.
        place(instructions = new Instructions(state), 5, 103, 600, 600);
        place(panel2 = new ObliqueControlPanel2(state), 5, 103, 298, 34);
        place(clock = new StartStopClock(state), 305, 103, 300, 34);
        place(palette = new Palette(state), 578, 139, 27, 175);
        place(map = new Draw2DCanvasB(state), 5, 139, 600, 564);
        place(input = new ObliqueInputPanel(state), 610, 55, 605, 100);
        place(output = new ObliqueOutputPanel(state), 610, 160, 300, 290);
        place(graphC = new ObliqueGraphCanvasC(state), 915, 160, 300, 290);
        place(controlGraph = new ObliqueControlGraph(state), 610, 455, 605, 22);
        place(graph = new ObliqueGraphCanvas(state), 610, 481, 605, 224);
        place(graphB = new ObliqueGraphCanvasB(state), 610, 709, 605, 224);
        place(traGraph = new ObliqueGraphCanvas(state), 610, 481, 605, 452);
        place(graphD = new ObliqueGraphCanvasD(state), 610, 481, 605, 452);
        // traGraph is labelled and filled here with the transmission magnitudes the state
        // constructor already computed.
        traGraph.setLabels("Electric Field - Transmission Coefficient Magnitude", "| \u03c4 ( E ) |", "Angle of Incidence");
        traGraph.plot(state.x_deg, state.traCM_array);
        // The window opens on the vector diagram and the reflection graphs.
        showView(0);
        showGraphs(1);

        control.menuA.addItemListener(this);
        // All ten buttons share this frame's actionPerformed, which tells them apart by comparing
        // the event source.
        for (Button b : new Button[] {instructions.bupdate, controlGraph.button1, controlGraph.button2,
                controlGraph.button3, panel2.button1, panel2.button2, panel2.button3, clock.button1, clock.button2, input.bupdate}) {
            b.addActionListener(this);
        }
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Raising the flag ends the animation loop at its next check.
                clock.IsStop = true;
                dispose();
            }
        });
    }

    /**
     * Scales a design size and truncates it; with sfactor 1.5, 1220 becomes 1830.
     */
    private int s(int n) {
        return (int) (n * state.sfactor);
    }

    private void place(Component c, int x, int y, int w, int h) {
        add(c);
        // Offsets by the insets so design coordinates start at the content area's corner.
        c.setBounds(in.left + s(x), in.top + s(y), s(w), s(h));
    }

    /**
     * 0: vector diagram, 1: transverse field, 2: instructions, as menuA orders them.
     */
    private void showView(int item) {
        canvas.setVisible(item == 0);
        // These four make up the transverse-field view and are shown or hidden together.
        for (Component c : new Component[] {panel2, clock, map, palette}) c.setVisible(item == 1);
        instructions.setVisible(item == 2);
    }

    /**
     * 1: reflection, 2: transmission, 3: standing wave, as the graph buttons order them.
     */
    private void showGraphs(int n) {
        graph.setVisible(n == 1);
        graphB.setVisible(n == 1);
        traGraph.setVisible(n == 2);
        graphD.setVisible(n == 3);
        controlGraph.button1.setForeground(n == 1 ? Color.red : Color.black);
        controlGraph.button2.setForeground(n == 2 ? Color.red : Color.black);
        controlGraph.button3.setForeground(n == 3 ? Color.red : Color.black);
    }

    public void itemStateChanged(ItemEvent e) {
        showView(control.menuA.getSelectedIndex());
    }

    public void actionPerformed(ActionEvent e) {
        Object b = e.getSource();
        if (b == instructions.bupdate) {
            // Selecting the first menu item keeps the menu in step with the view shown.
            control.menuA.select(0);
            showView(0);
        } else if (b == controlGraph.button1 || b == controlGraph.button2 || b == controlGraph.button3) {
            showGraphs(b == controlGraph.button1 ? 1 : b == controlGraph.button2 ? 2 : 3);
        } else if (b == panel2.button1 || b == panel2.button2 || b == panel2.button3) {
            // Exactly one of the three flags becomes true, matching the button pressed.
            state.Incident = b == panel2.button1;
            state.Reflected = b == panel2.button2;
            state.Total = b == panel2.button3;
            panel2.button1.setForeground(state.Incident ? Color.red : Color.gray.brighter());
            panel2.button2.setForeground(state.Reflected ? Color.red : Color.gray.brighter());
            panel2.button3.setForeground(state.Total ? Color.red : Color.gray.brighter());
            // The map is refilled before the repaint so it shows the new component even while the
            // animation is stopped.
            state.fillMap();
            map.repaint();
        } else if (b == clock.button1) {
            // The flag is cleared before the thread starts; otherwise run() would leave its loop
            // at once.
            clock.IsStop = false;
            clock.repaint();
            clock.start();
            // A new thread starts only when none is running, so pressing START again does not add
            // a second loop. As a daemon, it does not keep the JVM alive after the window closes.
            if (animation == null || !animation.isAlive()) {
                animation = new Thread(this);
                animation.setDaemon(true);
                animation.start();
            }
        } else if (b == clock.button2) {
            // STOP only raises the flag; the thread finishes its current frame and then returns.
            clock.IsStop = true;
            clock.repaint();
        } else if (b == input.bupdate) {
            update();
        }
    }

    /**
     * UPDATE: the fields go into the state, the model is recomputed and every view is drawn again.
     */
    private void update() {
        // The order matters: fields into the state, then the model, then the plots that read its
        // arrays.
        input.apply();
        state.ignition();
        // The angle of incidence in tenths of a degree; 30° gives 300.
        double ref = state.theta1 * 1800. / Math.PI;
        graph.plot(state.x_deg, state.refCM_array);
        graph.setRefPoint(ref);
        graphB.plot(state.x_deg, state.refCR_array, state.refCI_array);
        graphB.setRefPoint(ref);
        graphC.plot(state.x_deg, state.ref_array);
        graphC.setRefPoint(ref);
        traGraph.plot(state.x_deg, state.traCM_array);
        traGraph.setRefPoint(ref);
        graphD.plot(state.x_swp, state.xarrayTot_M);
        graphD.setRefPoint(ref);
        panel2.setPolarization(state.isPolarizationParallel);
        for (Component c : new Component[] {panel2, canvas, map, output.pwocA, output.pwocB, output.pwocB2, output.pwocB3, output.pwocC}) {
            c.repaint();
        }
    }

    /**
     * The animation, while START is in force: the phase advances, the map is filled again and
     * drawn, and the clock hand turns.
     */
    public void run() {
        while (!clock.IsStop) {
            // Each frame advances the phase by 10°, so one field period takes 36 frames. With the
            // clock's default of 36 steps, the hand turns once per period.
            state.phase += 2 * Math.PI / 36;
            state.fillMap();
            map.repaint();
            clock.increment();
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                // An interrupt ends the thread without a further frame.
                return;
            }
        }
    }
}
