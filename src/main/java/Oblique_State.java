/**
 * The model: a plane wave in medium 1 (lossless, z < 0) meets the interface z = 0 with medium 2
 * (z > 0) at the angle theta1; x runs along the interface, y out of the page. ignition()
 * recomputes every value and array below from the inputs.
 */
public class Oblique_State {

    /**
     * Vacuum permittivity and permeability in SI units; relative inputs are multiplied by them.
     */
    private static final double EPS0 = 8.854187817e-12;
    private static final double MU0 = 4e-7 * Math.PI;
    private static final int SW_POINTS = 565;

    // inputs
    public double epsilon_r1 = 1, mu_r1 = 1, conductivity1 = 0;
    public double epsilon_r2 = 4, mu_r2 = 1, conductivity2 = 0;
    public double frequency = 1e9;
    public boolean isPolarizationParallel = true;
    /** Angle of incidence in degrees; ignition() sets theta1 (rad) from it. */
    public double theta1_deg = 30;
    /**
     * In radians, derived from theta1_deg by ignition().
     */
    public double theta1;

    // results at theta1
    public Complex wave_impedance1, wave_impedance2;
    /**
     * The H-field coefficients are derived from the E-field ones: minus Γ for reflection, and
     * τ·η1/η2 for transmission.
     */
    public Complex Reflection_Coef, Transmission_Coef, Reflection_CoefH, Transmission_CoefH;
    public Complex cosgeom2, singeom2;
    /**
     * total_angle is the Brewster angle in degrees, or -1 when there is none; totalR_angle is the
     * critical angle, or 90 when there is none.
     */
    public double theta2, beta_ratio, total_angle, totalR_angle;
    public double wavelength1, wavelength2, wavelength1z, wavelength1x, wavelength2x;
    public double phase_velocity1, phase_velocity2, phase_velocity2_eff;
    public double phase_velocity1z, phase_velocity1x, phase_velocity2z, phase_velocity2x;
    public boolean IsVectorIn = true;
    public int palettereference;

    // graphs against the angle of incidence, in hundredths of a degree
    public double[] x_deg = new double[901];
    public double[] refCM_array = new double[901], refCR_array = new double[901], refCI_array = new double[901];
    public double[] ref_array = new double[901], traCM_array = new double[901];

    // standing wave along the normal, z from -2 to 2 wavelengths of medium 1
    public double[] x_swp = new double[SW_POINTS], xarrayTot_M = new double[SW_POINTS];

    // field map of the out-of-plane field: what medium 1 shows, and the animation phase
    public int width, height;
    /**
     * Sized [height + 1][width + 1] by ignition(); fillMap() writes every cell.
     */
    public double[][] myarray;
    public boolean Incident = true, Reflected = false, Total = false;
    public double phase;

    /**
     * Set by ignition() and read by solve() and fillMap(), so ignition() must run before either of
     * them.
     */
    private double beta1, kx;
    private Complex k2, k2z;

    // sizes and fonts, scaled by sfactor
    public double sfactor = 1.0;
    public int s1, s2, s3, s4, s5, s6, s7, s8, s10, s11, s12, s13, s15, s16, s17, s18, s19, s20,
        s21, s22, s24, s25, s26, s27, s28, s30, s34, s35, s37, s38, s40, s46, s50, s60, s63, s64,
        s65, s70, s75, s80, s85, s90, s95, s98, s100, s104, s106, s115, s150, s152, s153, s165,
        s175, s180, s200, s300, s390, s395, s400, s446, s450, s500, s550, s600;
    public int font10, font11, font12, font13, font14, font15, font16, font18;

    /**
     * Sizes come first because ignition() allocates myarray from width and height.
     */
    public Oblique_State() {
        refresh_size();
        ignition();
    }

    public void refresh_size() {
        s1 = (int) (1 * sfactor); s2 = (int) (2 * sfactor); s3 = (int) (3 * sfactor);
        s4 = (int) (4 * sfactor); s5 = (int) (5 * sfactor); s6 = (int) (6 * sfactor);
        s7 = (int) (7 * sfactor); s8 = (int) (8 * sfactor); s10 = (int) (10 * sfactor);
        s11 = (int) (11 * sfactor); s12 = (int) (12 * sfactor); s13 = (int) (13 * sfactor);
        s15 = (int) (15 * sfactor); s16 = (int) (16 * sfactor); s17 = (int) (17 * sfactor);
        s18 = (int) (18 * sfactor); s19 = (int) (19 * sfactor); s20 = (int) (20 * sfactor);
        s21 = (int) (21 * sfactor); s22 = (int) (22 * sfactor); s24 = (int) (24 * sfactor);
        s25 = (int) (25 * sfactor); s26 = (int) (26 * sfactor); s27 = (int) (27 * sfactor);
        s28 = (int) (28 * sfactor); s30 = (int) (30 * sfactor); s34 = (int) (34 * sfactor);
        s35 = (int) (35 * sfactor); s37 = (int) (37 * sfactor); s38 = (int) (38 * sfactor);
        s40 = (int) (40 * sfactor); s46 = (int) (46 * sfactor); s50 = (int) (50 * sfactor);
        s60 = (int) (60 * sfactor); s63 = (int) (63 * sfactor); s64 = (int) (64 * sfactor);
        s65 = (int) (65 * sfactor); s70 = (int) (70 * sfactor); s75 = (int) (75 * sfactor);
        s80 = (int) (80 * sfactor); s85 = (int) (85 * sfactor); s90 = (int) (90 * sfactor);
        s95 = (int) (95 * sfactor); s98 = (int) (98 * sfactor); s100 = (int) (100 * sfactor);
        s104 = (int) (104 * sfactor); s106 = (int) (106 * sfactor); s115 = (int) (115 * sfactor);
        s150 = (int) (150 * sfactor); s152 = (int) (152 * sfactor); s153 = (int) (153 * sfactor);
        s165 = (int) (165 * sfactor); s175 = (int) (175 * sfactor); s180 = (int) (180 * sfactor);
        s200 = (int) (200 * sfactor); s300 = (int) (300 * sfactor); s390 = (int) (390 * sfactor);
        s395 = (int) (395 * sfactor); s400 = (int) (400 * sfactor); s446 = (int) (446 * sfactor);
        s450 = (int) (450 * sfactor); s500 = (int) (500 * sfactor); s550 = (int) (550 * sfactor);
        s600 = (int) (600 * sfactor); font10 = (int) (10 * sfactor); font11 = (int) (11 * sfactor);
        font12 = (int) (12 * sfactor); font13 = (int) (13 * sfactor); font14 = (int) (14 * sfactor);
        font15 = (int) (15 * sfactor); font16 = (int) (16 * sfactor); font18 = (int) (18 * sfactor);
        // After any refresh_size() that changes these, ignition() must run to reallocate myarray,
        // since fillMap() indexes up to width and height.
        width = s550;
        height = s550;
    }

    public void ignition() {
        theta1 = Math.toRadians(theta1_deg);
        double omega = 2 * Math.PI * frequency;
        double eps1 = epsilon_r1 * EPS0, mu1 = mu_r1 * MU0, mu2 = mu_r2 * MU0;
        // Conductivity enters as a complex permittivity ε' − jσ/ω; with zero conductivity ε2 is
        // real.
        Complex eps2 = new Complex(epsilon_r2 * EPS0, -conductivity2 / omega);
        // With the defaults (1 GHz, εr1 = 1), β1 is about 20.96 rad/m and λ1 about 0.30 m.
        beta1 = omega * Math.sqrt(mu1 * eps1);
        wave_impedance1 = new Complex(Math.sqrt(mu1 / eps1), 0);
        k2 = Complex.Multiply(omega, Complex.Sqrt(Complex.Multiply(mu2, eps2)));
        // With the defaults, η1 is about 376.7 Ω and η2 = η1/2, about 188.4 Ω.
        wave_impedance2 = Complex.Sqrt(Complex.Divide(new Complex(mu2, 0), eps2));

        // solve() reads beta1, k2 and both impedances, so it must follow their assignment.
        Complex[] c = solve(theta1);
        Reflection_Coef = c[0];
        Transmission_Coef = c[1];
        k2z = c[2];
        Reflection_CoefH = Complex.Multiply(-1, Reflection_Coef);
        Transmission_CoefH = Complex.Divide(Complex.Multiply(Transmission_Coef, wave_impedance1), wave_impedance2);
        // The tangential wavenumber is the same on both sides of the interface.
        kx = beta1 * Math.sin(theta1);
        cosgeom2 = Complex.Divide(k2z, k2);
        singeom2 = Complex.Divide(new Complex(kx, 0), k2);
        // Uses only the real part of k2z; with the defaults, sin θ2 = 0.5/2, so θ2 ≈ 14.48°.
        theta2 = Math.atan2(kx, k2z.Real());
        beta_ratio = Math.hypot(kx, k2z.Real()) / beta1;

        total_angle = -1;
        totalR_angle = 90;
        // Both angles are computed only for a lossless medium 2; otherwise they keep the values
        // meaning none.
        if (conductivity2 == 0) {
            double e = epsilon_r1 / epsilon_r2, m = mu_r1 / mu_r2;
            // e and m are the ε and μ ratios. For parallel polarization with equal μ, sin² = 1/(1
            // + e); the defaults give e = 0.25, sin² = 0.8 and θB ≈ 63.43°. A zero denominator
            // yields NaN or infinity, which fails the range test, so the angle stays -1.
            double sin2 = isPolarizationParallel ? (1 - e / m) / (1 - e * e) : (1 - m / e) / (1 - m * m);
            if (sin2 >= 0 && sin2 <= 1) total_angle = Math.toDegrees(Math.asin(Math.sqrt(sin2)));
            double n = epsilon_r2 * mu_r2 / (epsilon_r1 * mu_r1);
            // n is (n2/n1)²; for example, εr1 = 4 and εr2 = 1 give n = 0.25 and θc = 30°.
            if (n < 1) totalR_angle = Math.toDegrees(Math.asin(Math.sqrt(n)));
        }

        wavelength1 = 2 * Math.PI / beta1;
        wavelength2 = 2 * Math.PI / k2.Real();
        phase_velocity1 = omega / beta1;
        phase_velocity2 = omega / k2.Real();
        phase_velocity2_eff = omega / Math.hypot(kx, k2z.Real());
        // At normal incidence sin θ1 is 0, so this and the other values divided by it, or by kx,
        // become infinite.
        wavelength1z = wavelength1 / Math.sin(theta1);
        wavelength1x = wavelength1 / Math.cos(theta1);
        wavelength2x = 2 * Math.PI / k2z.Real();
        phase_velocity1z = phase_velocity1 / Math.sin(theta1);
        phase_velocity1x = phase_velocity1 / Math.cos(theta1);
        phase_velocity2z = omega / kx;
        phase_velocity2x = omega / k2z.Real();

        // 901 angles from 0° to 90° in 0.1° steps, for the current media and polarization; i = 300
        // is 30° with x_deg = 3000.
        for (int i = 0; i < x_deg.length; i++) {
            Complex[] a = solve(Math.toRadians(i / 10.0));
            x_deg[i] = 10 * i;
            refCM_array[i] = a[0].Magnitude();
            refCR_array[i] = a[0].Real();
            refCI_array[i] = a[0].Imaginary();
            // Power reflectance |Γ|².
            ref_array[i] = refCM_array[i] * refCM_array[i];
            traCM_array[i] = a[1].Magnitude();
        }

        // |H| / |H incident| at x = 0: incident plus reflected in medium 1, transmitted in medium 2
        double c1 = beta1 * Math.cos(theta1);
        // The 565 samples are spread evenly from -2 (i = 0) to 2 (i = 564) wavelengths of medium
        // 1.
        for (int i = 0; i < SW_POINTS; i++) {
            x_swp[i] = -2 + 4.0 * i / (SW_POINTS - 1);
            double z = x_swp[i] * wavelength1;
            if (z < 0) {
                // e is the incident factor e^(−j c1 z); multiplying ΓH by its conjugate gives the
                // reflected factor e^(+j c1 z).
                Complex e = new Complex(Math.cos(c1 * z), -Math.sin(c1 * z));
                Complex r = Complex.Multiply(Reflection_CoefH, new Complex(e.Real(), -e.Imaginary()));
                double sum = Complex.Add(e, r).Magnitude();
                // For perpendicular polarization, the cos θ1-weighted sum and the sin θ1-weighted
                // difference are combined as the root of their squares.
                xarrayTot_M[i] = isPolarizationParallel ? sum
                        : Math.hypot(Math.cos(theta1) * sum, Math.sin(theta1) * Complex.Subtract(e, r).Magnitude());
            } else {
                // Since Im k2z ≤ 0 and z ≥ 0, the exponential never exceeds 1, so the transmitted
                // value decays or stays flat.
                double t = Transmission_CoefH.Magnitude() * Math.exp(k2z.Imaginary() * z);
                xarrayTot_M[i] = isPolarizationParallel ? t : t * Math.hypot(cosgeom2.Magnitude(), singeom2.Magnitude());
            }
        }

        myarray = new double[height + 1][width + 1];
        fillMap();
    }

    /**
     * Fills myarray with 300 Re{F e^(j phase)}, F the out-of-plane field over the incident
     * amplitude (Hy with the H coefficients for parallel, Ey with the E coefficients for
     * perpendicular): in medium 1 the incident and/or reflected wave as the flags say, in medium
     * 2 the transmitted wave. Rows run down along -x, columns along z, lambda1/50 apart.
     */
    public void fillMap() {
        // Grid cells are λ1/50 apart, so 550 cells span 11 wavelengths at sfactor 1. c1 is the
        // normal component of the incident wavenumber.
        double d = wavelength1 / 50, c1 = beta1 * Math.cos(theta1);
        Complex r = isPolarizationParallel ? Reflection_CoefH : Reflection_Coef;
        Complex t = isPolarizationParallel ? Transmission_CoefH : Transmission_Coef;
        // In medium 1 the normal wavenumbers are the real values ±c1: the incident wave moves
        // toward +z and the reflected wave back.
        Complex one = new Complex(1, 0), ki = new Complex(c1, 0), kr = new Complex(-c1, 0);
        for (int j = 0; j <= height; j++) {
            // Row height/2 is x = 0, and x grows upward; psi carries the shared e^(−j kx x) phase.
            double psi = phase - kx * (height / 2 - j) * d;
            for (int i = 0; i <= width; i++) {
                // Column width/2 is the interface; z = 0 falls on the transmitted side.
                double z = (i - width / 2) * d;
                double v = z >= 0 ? wave(t, k2z, z, psi)
                        : (Incident || Total ? wave(one, ki, z, psi) : 0) + (Reflected || Total ? wave(r, kr, z, psi) : 0);
                myarray[j][i] = 300 * v;
            }
        }
    }

    /**
     * Re{amp e^(j(psi - kz z))}, with kz complex.
     */
    private static double wave(Complex amp, Complex kz, double z, double psi) {
        double p = psi - kz.Real() * z;
        // Re{(ar + j ai)(cos p + j sin p)} = ar cos p − ai sin p, and e^(−j(kr + j ki)z)
        // contributes the factor e^(ki z).
        return Math.exp(kz.Imaginary() * z) * (amp.Real() * Math.cos(p) - amp.Imaginary() * Math.sin(p));
    }

    /**
     * Electric-field reflection and transmission coefficients and k2z (the root with Im <= 0) at
     * the angle of incidence th (rad), for the current polarization.
     */
    private Complex[] solve(double th) {
        double k = beta1 * Math.sin(th);
        // kz² = k2² − kx², where kx is the phase-matched tangential wavenumber.
        Complex kz = Complex.Sqrt(Complex.Subtract(Complex.Multiply(k2, k2), new Complex(k * k, 0)));
        // The root is flipped so that Im kz ≤ 0 and the field decays into z > 0. Beyond the
        // critical angle in a lossless medium, Sqrt of (−x, 0) returns (0, +√x), which becomes (0,
        // −√x).
        if (kz.Imaginary() > 0) kz = Complex.Multiply(-1, kz);
        Complex cos1 = new Complex(Math.cos(th), 0), cos2 = Complex.Divide(kz, k2);
        // Γ = (a − b)/(a + b) and τ = 2 η2 cos θ/(a + b). With the defaults at normal incidence, a
        // = 188.4 and b = 376.7, giving Γ = −1/3 and τ = 2/3.
        Complex a = Complex.Multiply(wave_impedance2, isPolarizationParallel ? cos2 : cos1);
        Complex b = Complex.Multiply(wave_impedance1, isPolarizationParallel ? cos1 : cos2);
        Complex sum = Complex.Add(a, b);
        return new Complex[] {Complex.Divide(Complex.Subtract(a, b), sum),
                Complex.Divide(Complex.Multiply(2 * Math.cos(th), wave_impedance2), sum), kz};
    }
}
