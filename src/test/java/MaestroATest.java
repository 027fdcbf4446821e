import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MaestroATest {

    @Test
    void graphAndTableNumberRules() {
        // the graphs put the largest value at the top pixel (TopSep) and the smallest at the bottom
        assertEquals(40, MaestroA.mapper(5, 40, 260, 5, -5), 1e-12);
        // 0 is halfway between 5 and -5, so it maps to (40+260)/2 = 150.
        assertEquals(150, MaestroA.mapper(0, 40, 260, 5, -5), 1e-12);
        assertEquals(0.283, MaestroA.rounder(0.28286, 3), 1e-12);
        assertEquals(-0.283, MaestroA.rounder(-0.28286, 3), 1e-12);
        double[] a = {-2, 0.5, 3};
        // The upper bound comes first; values outside it are clamped.
        MaestroA.confiner(a, 1, 0);
        assertArrayEquals(new double[] {0, 0.5, 1}, a);
        assertEquals("0.5 - j 0.25", new Complex(0.5, -0.25).toString());
        assertEquals("-0.123457 + j 0.0", new Complex(-0.1234567, 0).toString());
    }
}
