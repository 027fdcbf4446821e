/*
 * Opens the real window for each test and drives it through the AWT event queue, pressing buttons,
 * choosing menu items and clicking canvases. Each test then checks the shared state object, which
 * components are visible and the painted pixels. Event dispatch and painting run inside
 * invokeAndWait. The teardown stops the clock before it disposes of the window.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the whole window as a user does: fields, buttons, menus and clicks. Needs a display.
 */
class ObliqueTest {

    /**
     * A fresh window for every test, created and shown on the event-dispatch thread.
     */
    private Oblique f;

    @BeforeEach
    void open() throws Exception {
        EventQueue.invokeAndWait(() -> {
            f = new Oblique();
            f.setVisible(true);
        });
    }

    @AfterEach
    void close() throws Exception {
        // Setting the stop flag before dispose keeps the animation from running against a window
        // that is being torn down.
        f.clock.IsStop = true;
        EventQueue.invokeAndWait(f::dispose);
    }

    private static void press(Button b) throws Exception {
        // Dispatches the action straight to the button, so its listeners run just as for a click,
        // without needing mouse input or focus.
        EventQueue.invokeAndWait(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
    }

    private static void choose(Choice c, int item) throws Exception {
        EventQueue.invokeAndWait(() -> {
            c.select(item);
            // Choice.select does not notify item listeners, so the change event is dispatched by
            // hand with the newly selected label.
            c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getSelectedItem(), ItemEvent.SELECTED));
        });
    }

    private static int[] picture(Component c) throws Exception {
        // A one-element array carries the result out of the lambda, which cannot assign to a local
        // variable.
        int[][] shot = new int[1][];
        EventQueue.invokeAndWait(() -> shot[0] = snap(c));
        return shot[0];
    }

    /** One paint of c, on the calling thread. */
    private static int[] snap(Component c) {
        BufferedImage im = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Paints into an off-screen image so that two states can be compared pixel for pixel.
        c.paint(im.getGraphics());
        return im.getRGB(0, 0, im.getWidth(), im.getHeight(), null, 0, im.getWidth());
    }

    @Test
    void updateTakesTheFieldsRefusesBadValuesAndPlotsEveryGraphAgain() throws Exception {
        EventQueue.invokeAndWait(() -> {
            f.input.epsilon_r2.setText("9");
            f.input.theta.setText("45");
            f.input.conductivity2.setText("abc");
            f.input.frequency.setText("-3");
            // Item 1 is the perpendicular polarization, which the later assertion on the flag
            // checks.
            f.input.polarization.select(1);
        });
        press(f.input.bupdate);
        Oblique_State s = f.state;
        assertEquals(9, s.epsilon_r2);
        assertEquals(Math.PI / 4, s.theta1, 1e-12);
        assertFalse(s.isPolarizationParallel);
        // Entries that cannot be used are replaced and written back to their fields: the text
        // "abc" becomes 0 and a frequency of -3 becomes 1e9.
        assertEquals(0, s.conductivity2);
        assertEquals(1e9, s.frequency);
        assertEquals("0.0", f.input.conductivity2.getText());
        assertEquals("1.0E9", f.input.frequency.getText());
        // This is the perpendicular coefficient divided through by n = 3, for 45 degrees and a
        // relative permittivity of 9. cos2 = sqrt(1 - 0.5/9) ≈ 0.9718 and a = cos45/3 ≈ 0.2357, so
        // the real part is ≈ -0.61.
        double cos2 = Math.sqrt(1 - 0.5 / 9), a = Math.sqrt(0.5) / 3;
        assertEquals((a - cos2) / (a + cos2), s.Reflection_Coef.Real(), 1e-12);

        assertArrayEquals(s.refCM_array, f.graph.y);
        assertArrayEquals(s.refCR_array, f.graphB.y);
        assertArrayEquals(s.refCI_array, f.graphB.y2);
        assertArrayEquals(s.ref_array, f.graphC.y);
        assertArrayEquals(s.traCM_array, f.traGraph.y);
        assertArrayEquals(s.xarrayTot_M, f.graphD.y);
        // After a 45-degree update, both graphs place their reference point at x = 450.
        assertEquals(450, f.graph.xRef, 1e-9);
        assertEquals(450, f.graphD.xRef, 1e-9);

        // 91 degrees is refused. The same state object keeps 45 degrees, and the field is
        // rewritten to show it.
        EventQueue.invokeAndWait(() -> f.input.theta.setText("91"));
        press(f.input.bupdate);
        assertEquals(45, s.theta1_deg);
        assertEquals("45.0", f.input.theta.getText());
    }

    @Test
    void clickingTheVectorDiagramTogglesThePowerFlowView() throws Exception {
        assertTrue(f.canvas.isVisible());
        // The first picture is only a warm-up paint, so before and after compare like with like.
        picture(f.canvas); // the first paint leaves the canvas's rendering hints as later paints find them
        int[] before = picture(f.canvas);
        EventQueue.invokeAndWait(() -> f.canvas.dispatchEvent(
                new MouseEvent(f.canvas, MouseEvent.MOUSE_CLICKED, 0, 0, 200, 200, 1, false)));
        int[] after = picture(f.canvas);
        // A click on the diagram must change what it draws, and a second click must give back the
        // exact original pixels.
        assertFalse(java.util.Arrays.equals(before, after));
        EventQueue.invokeAndWait(() -> f.canvas.dispatchEvent(
                new MouseEvent(f.canvas, MouseEvent.MOUSE_CLICKED, 0, 0, 200, 200, 1, false)));
        assertArrayEquals(before, picture(f.canvas));
    }

    @Test
    void transverseFieldShowsWhatTheButtonsChoose() throws Exception {
        // Menu item 1 swaps the vector diagram for the field map together with its clock, colour
        // palette and buttons.
        choose(f.control.menuA, 1);
        for (Component c : new Component[] {f.panel2, f.clock, f.map, f.palette}) assertTrue(c.isVisible());
        assertFalse(f.canvas.isVisible());

        Oblique_State s = f.state;
        int j = s.height / 2, i = s.width / 4;
        double incident = s.myarray[j][i];
        press(f.panel2.button2);
        assertTrue(s.Reflected && !s.Incident && !s.Total);
        assertEquals(Color.red, f.panel2.button2.getForeground());
        assertEquals(Color.gray.brighter(), f.panel2.button1.getForeground());
        double reflected = s.myarray[j][i];
        press(f.panel2.button3);
        assertTrue(s.Total && !s.Incident && !s.Reflected);
        // At the same sample point, the total field equals the sum of the incident and reflected
        // values read after the earlier presses.
        assertEquals(incident + reflected, s.myarray[j][i], 1e-9);

        int[] shown = picture(f.map);
        // Changing this width setting leaves the map's next paint identical to the last one.
        f.map.setWidth(1);
        assertArrayEquals(shown, picture(f.map));
    }

    @Test
    void startRunsTheAnimationAndStopHaltsIt() throws Exception {
        choose(f.control.menuA, 1);
        Oblique_State s = f.state;
        double value = s.myarray[10][10];
        int[] clockFace = picture(f.clock.clockcanvas);
        press(f.clock.button1);
        // The half second gives the animation time to step the phase, change the field and move
        // the clock face.
        Thread.sleep(500);
        assertFalse(f.clock.IsStop);
        assertTrue(s.phase > 0);
        assertNotEquals(value, s.myarray[10][10]);
        assertFalse(java.util.Arrays.equals(clockFace, picture(f.clock.clockcanvas)));

        press(f.clock.button2);
        assertTrue(f.clock.IsStop);
        // The first wait lets any step already under way finish, so the phase read 300 ms apart
        // must be unchanged.
        Thread.sleep(300);
        double phase = s.phase;
        Thread.sleep(300);
        assertEquals(phase, s.phase);
    }

    @Test
    void instructionsOpenFromTheMenuAndCloseBackToTheVectorDiagram() throws Exception {
        // Item 2 opens the instructions. Closing them reselects the first menu item, whose label
        // begins with a space.
        choose(f.control.menuA, 2);
        assertTrue(f.instructions.isVisible());
        assertFalse(f.canvas.isVisible());
        press(f.instructions.bupdate);
        assertFalse(f.instructions.isVisible());
        assertTrue(f.canvas.isVisible());
        assertEquals(" Vector Diagrams", f.control.menuA.getSelectedItem());
    }

    @Test
    void outputMenuShowsOneCanvasPerItem() throws Exception {
        ObliqueOutputPanel o = f.output;
        // The menu items show pwocA, pwocB3, pwocB and pwocC in that order. pwocB2 must stay
        // hidden for all four, and the item label is used as the failure message.
        Component[] shown = {o.pwocA, o.pwocB3, o.pwocB, o.pwocC};
        for (int item = 0; item < shown.length; item++) {
            choose(o.c1, item);
            for (Component c : new Component[] {o.pwocA, o.pwocB, o.pwocB2, o.pwocB3, o.pwocC}) {
                assertEquals(c == shown[item], c.isVisible(), o.c1.getSelectedItem());
            }
        }
    }

    @Test
    void graphButtonsShowTheirGraphs() throws Exception {
        press(f.controlGraph.button2);
        // Button 2 leaves only the transmission graph, and it holds the transmission magnitudes.
        // The pressed button turns red while the others go black.
        assertTrue(f.traGraph.isVisible() && !f.graph.isVisible() && !f.graphB.isVisible() && !f.graphD.isVisible());
        assertEquals("Electric Field - Transmission Coefficient Magnitude", f.traGraph.TITLE);
        assertArrayEquals(f.state.traCM_array, f.traGraph.y);
        assertEquals(Color.red, f.controlGraph.button2.getForeground());
        assertEquals(Color.black, f.controlGraph.button1.getForeground());

        press(f.controlGraph.button3);
        assertTrue(f.graphD.isVisible() && !f.traGraph.isVisible());
        press(f.controlGraph.button1);
        assertTrue(f.graph.isVisible() && f.graphB.isVisible() && !f.graphD.isVisible());
        assertTrue(f.graphC.isVisible());
    }

    @Test
    void graphsScaleToEveryPointUnlessARangeIsSet() throws Exception {
        double[] x = {0, 100, 200};
        EventQueue.invokeAndWait(() -> {
            f.graph.plot(x, new double[] {5, 1, 2});
            f.graphB.plot(x, new double[] {-5, 1, 2}, new double[] {9, 0, 1});
            f.graphD.plot(x, new double[] {-3, 1, 2});
        });
        // Each graph is painted before its limits are read.
        for (Component c : new Component[] {f.graph, f.graphB, f.graphD}) picture(c);
        assertEquals(5, f.graph.ymax);
        assertEquals(-5, f.graphB.ymin);
        assertEquals(9, f.graphB.ymax);
        assertEquals(-3, f.graphD.ymin);

        // With a fixed range set, the limits follow it and not the data, whether it is set in one
        // call or end by end.
        f.graph.setYRange(2, -1);
        f.graphB.setYRange(2, -1);
        f.graphD.setYRangeMax(2);
        f.graphD.setYRangeMin(-1);
        for (Component c : new Component[] {f.graph, f.graphB, f.graphD}) picture(c);
        assertEquals(2, f.graph.ymax);
        assertEquals(-1, f.graph.ymin);
        assertEquals(2, f.graphB.ymax);
        assertEquals(-1, f.graphB.ymin);
        assertEquals(2, f.graphD.ymax);
        assertEquals(-1, f.graphD.ymin);

        f.graphC.setNoRange(false);
        // With the range rule turned off and all three values equal at -1, the graph must still
        // end up with ymax above ymin.
        EventQueue.invokeAndWait(() -> f.graphC.plot(x, new double[] {-1, -1, -1}));
        picture(f.graphC);
        assertTrue(f.graphC.ymax > f.graphC.ymin);
    }

    @Test
    void eachGraphDrawsItsReferencePointOnlyWhenAskedTo() throws Exception {
        int[] with = picture(f.graph);
        f.graph.plotRefPoint(false);
        assertFalse(java.util.Arrays.equals(with, picture(f.graph)));
        with = picture(f.graphB);
        f.graphB.plotRefPoint(false);
        assertFalse(java.util.Arrays.equals(with, picture(f.graphB)));
        with = picture(f.graphC);
        f.graphC.plotRefPoint(false);
        assertFalse(java.util.Arrays.equals(with, picture(f.graphC)));

        // graphD starts without its reference mark, so it is switched on here, while the other
        // three graphs have theirs switched off.
        f.graphD.setRefPoint(0);
        int[] without = picture(f.graphD);
        f.graphD.plotRefPoint(true);
        assertFalse(java.util.Arrays.equals(without, picture(f.graphD)));
        f.graphD.setTitle("Standing Wave", Color.blue);
        assertEquals("Standing Wave", f.graphD.TITLE);
    }

    @Test
    void powerGraphLabelsTheDataItWasJustGiven() throws Exception {
        picture(f.graphC);
        int[][] shots = new int[2][];
        EventQueue.invokeAndWait(() -> {
            // Both snapshots run in the same event-queue task as plot, so the first paint after
            // new data must already match a second paint.
            f.graphC.plot(new double[] {0, 4500}, new double[] {0.2, 0.4});
            shots[0] = snap(f.graphC);
            shots[1] = snap(f.graphC);
        });
        assertArrayEquals(shots[1], shots[0]);
    }
}
