/*
 * Tests the wave calculation without a window. Each test sets medium and incidence fields on a
 * state, calls ignition to compute the coefficients and the graph arrays, and compares them with
 * closed-form optics results. They cover normal incidence, Brewster and critical angles, energy
 * balance, lossy media, the standing wave and the field map.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class Oblique_StateTest {

    private static final double EPS = 1e-9;

    /**
     * Medium 1 keeps its default values, and only medium 2, the polarization and the angle are set
     * before ignition recomputes everything.
     */
    private static Oblique_State state(double er2, double sigma2, boolean parallel, double deg) {
        Oblique_State s = new Oblique_State();
        s.epsilon_r2 = er2;
        s.conductivity2 = sigma2;
        s.isPolarizationParallel = parallel;
        s.theta1_deg = deg;
        s.ignition();
        return s;
    }

    @Test
    void normalIncidenceGivesImpedanceContrastInBothPolarizations() {
        for (boolean parallel : new boolean[] {true, false}) {
            Oblique_State s = state(4, 0.05, parallel, 0);
            // At 0 degrees both polarizations reduce to (η2 - η1)/(η2 + η1), and the real part of
            // the transmission coefficient is one more than that of the reflection coefficient.
            Complex expected = Complex.Divide(Complex.Subtract(s.wave_impedance2, s.wave_impedance1),
                    Complex.Add(s.wave_impedance2, s.wave_impedance1));
            assertEquals(expected.Real(), s.Reflection_Coef.Real(), EPS);
            assertEquals(expected.Imaginary(), s.Reflection_Coef.Imaginary(), EPS);
            assertEquals(1 + s.Reflection_Coef.Real(), s.Transmission_Coef.Real(), EPS);
        }
    }

    @Test
    void parallelReflectionVanishesAtTheBrewsterAngleAndPerpendicularDoesNot() {
        Oblique_State s = state(4, 0, true, 0);
        // With a relative permittivity of 4, tan θB = sqrt(4) = 2, so θB ≈ 63.43 degrees.
        // Perpendicular polarization reports -1 because it has no Brewster angle.
        assertEquals(Math.toDegrees(Math.atan(2)), s.total_angle, EPS);
        s.theta1_deg = s.total_angle;
        s.ignition();
        assertEquals(0, s.Reflection_Coef.Magnitude(), EPS);
        assertEquals(-1, state(4, 0, false, 30).total_angle);
    }

    @Test
    void pastTheCriticalAngleAllIsReflectedAndTheTransmittedWaveRunsAlongTheInterface() {
        for (boolean parallel : new boolean[] {true, false}) {
            Oblique_State s = new Oblique_State();
            s.epsilon_r1 = 4;
            s.epsilon_r2 = 1;
            s.isPolarizationParallel = parallel;
            s.theta1_deg = 45;
            s.ignition();
            // From εr = 4 into εr = 1, the critical angle is asin(sqrt(1/4)) = 30 degrees. At 45
            // degrees the reflection is total and complex, and θ2 is pinned at π/2.
            assertEquals(30, s.totalR_angle, EPS);
            assertEquals(1, s.Reflection_Coef.Magnitude(), EPS);
            assertEquals(Math.PI / 2, s.theta2, EPS);
            assertNotEquals(0, s.Reflection_Coef.Imaginary(), EPS);
        }
        // Going into the denser medium there is no critical angle, which is reported as 90.
        assertEquals(90, state(4, 0, true, 45).totalR_angle);
    }

    @Test
    void losslessInterfaceConservesPower() {
        for (boolean parallel : new boolean[] {true, false}) {
            Oblique_State s = state(2.5, 0, parallel, 50);
            double r = Math.pow(s.Reflection_Coef.Magnitude(), 2);
            // The transmitted share is scaled by the impedance ratio and the beam-width ratio
            // cosθ2/cosθ1, so that with no loss the two shares add to 1.
            double t = Math.pow(s.Transmission_Coef.Magnitude(), 2) * s.wave_impedance1.Real() / s.wave_impedance2.Real()
                    * Math.cos(s.theta2) / Math.cos(s.theta1);
            assertEquals(1, r + t, EPS);
            assertEquals(Math.asin(Math.sin(s.theta1) / Math.sqrt(2.5)), s.theta2, EPS);
        }
    }

    @Test
    void lossyMediumHasComplexImpedanceAndNoBrewsterAngle() {
        Oblique_State s = state(4, 0.1, true, 30);
        // A conductivity of 0.1 gives medium 2 a positive imaginary impedance, so there is neither
        // a Brewster nor a critical angle, and |Γ| never drops to zero at any angle.
        assertTrue(s.wave_impedance2.Imaginary() > 0);
        assertEquals(-1, s.total_angle);
        assertEquals(90, s.totalR_angle);
        assertTrue(MaestroA.getMin(s.refCM_array) > 0.01);
    }

    @Test
    void graphArraysAgreeWithTheCoefficientsAtTheSameAngle() {
        Oblique_State s = state(3, 0.02, false, 37.5);
        // x_deg holds hundredths of a degree, so index 375 is 37.5 degrees and index 900 is 90
        // degrees.
        int i = 375;
        assertEquals(3750, s.x_deg[i]);
        assertEquals(9000, s.x_deg[900]);
        assertEquals(s.Reflection_Coef.Magnitude(), s.refCM_array[i], EPS);
        assertEquals(s.Reflection_Coef.Real(), s.refCR_array[i], EPS);
        assertEquals(s.Reflection_Coef.Imaginary(), s.refCI_array[i], EPS);
        assertEquals(Math.pow(s.Reflection_Coef.Magnitude(), 2), s.ref_array[i], EPS);
        assertEquals(s.Transmission_Coef.Magnitude(), s.traCM_array[i], EPS);
    }

    @Test
    void standingWaveFollowsTheCoefficients() {
        Oblique_State s = state(4, 0, true, 0);
        // 565 points span -2 to 2 in steps of 4/564, so index 282 is the interface and indexes 0
        // to 281 lie in medium 1.
        assertEquals(565, s.x_swp.length);
        assertEquals(-2, s.x_swp[0], EPS);
        assertEquals(2, s.x_swp[564], EPS);
        double[] medium1 = java.util.Arrays.copyOfRange(s.xarrayTot_M, 0, 282);
        double g = s.Reflection_Coef.Magnitude();
        assertEquals(1 + g, MaestroA.getMax(medium1), 1e-3);
        assertEquals(1 - g, MaestroA.getMin(medium1), 1e-3);
        // Index 400 is in lossless medium 2, where the magnitude stays at |T_H|.
        assertEquals(s.Transmission_CoefH.Magnitude(), s.xarrayTot_M[400], EPS);

        // a lossy medium 2 damps the transmitted field; perpendicular takes the length of (Hx, Hz)
        Oblique_State lossy = state(4, 0.5, false, 20);
        assertTrue(lossy.xarrayTot_M[564] < lossy.xarrayTot_M[300]);
        assertEquals(lossy.Transmission_CoefH.Magnitude() * Math.hypot(lossy.cosgeom2.Magnitude(), lossy.singeom2.Magnitude()),
                lossy.xarrayTot_M[282], EPS);
    }

    @Test
    void fieldMapHoldsWhatTheFlagsChoose() {
        Oblique_State s = state(4, 0, false, 30);
        s.phase = 0.7;
        int j = s.height / 2, i = s.width / 2 - 50; // x = 0, z = -lambda1
        s.fillMap();
        double incident = s.myarray[j][i];
        // The amplitude is 300. At z = -λ1 the incident phase gains 2π·cosθ1 and the reflected
        // phase loses it.
        assertEquals(300 * Math.cos(0.7 + 2 * Math.PI * Math.cos(s.theta1)), incident, 1e-6);
        double[] medium2 = s.myarray[j].clone();

        s.Incident = false;
        s.Reflected = true;
        s.fillMap();
        double reflected = s.myarray[j][i];
        Complex r = s.Reflection_Coef;
        double p = 0.7 - 2 * Math.PI * Math.cos(s.theta1);
        assertEquals(300 * (r.Real() * Math.cos(p) - r.Imaginary() * Math.sin(p)), reflected, 1e-6);

        s.Reflected = false;
        s.Total = true;
        s.fillMap();
        assertEquals(incident + reflected, s.myarray[j][i], 1e-9);
        // Columns from the middle onward are medium 2, which stays the same whichever flags are
        // chosen.
        for (int k = s.width / 2; k <= s.width; k++) assertEquals(medium2[k], s.myarray[j][k], 1e-12);
    }
}
