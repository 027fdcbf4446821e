/**
 * Complex number a + j b, with the static arithmetic the model and the output canvases use.
 */
public class Complex {

    private final double re;
    private final double im;

    public Complex(double re, double im) {
        this.re = re;
        this.im = im;
    }

    public double Real() { return re; }

    public double Imaginary() { return im; }

    public double Magnitude() { return Math.hypot(re, im); }

    public static double Real(Complex c) { return c.re; }

    public static double Imaginary(Complex c) { return c.im; }

    public static Complex Add(Complex a, Complex b) {
        return new Complex(a.re + b.re, a.im + b.im);
    }

    public static Complex Subtract(Complex a, Complex b) {
        return new Complex(a.re - b.re, a.im - b.im);
    }

    public static Complex Multiply(Complex a, Complex b) {
        return new Complex(a.re * b.re - a.im * b.im, a.re * b.im + a.im * b.re);
    }

    public static Complex Multiply(double d, Complex c) {
        return new Complex(d * c.re, d * c.im);
    }

    public static Complex Divide(Complex a, Complex b) {
        // Divides by |b|², so a zero b gives NaN or Infinity rather than an exception. Example: (1
        // + j)/(1 - j) gives d = 2 and the result j.
        double d = b.re * b.re + b.im * b.im;
        return new Complex((a.re * b.re + a.im * b.im) / d, (a.im * b.re - a.re * b.im) / d);
    }

    /**
     * Principal square root: the real part is never negative, and the imaginary part takes the
     * sign of the argument's imaginary part (+ for a zero one).
     */
    public static Complex Sqrt(Complex c) {
        double r = c.Magnitude();
        // Example: Sqrt(-4) has r = 4, a real part of sqrt(0) = 0 and an imaginary part of +2,
        // giving 2j.
        double im = Math.sqrt((r - c.re) / 2);
        return new Complex(Math.sqrt((r + c.re) / 2), c.im < 0 ? -im : im);
    }

    public String toString() {
        // The imaginary part is rounded before the sign test, so -1e-9 prints as "+ j 0.0" rather
        // than "- j 0.0".
        double i = MaestroA.rounder(im, 6);
        return MaestroA.rounder(re, 6) + (i < 0 ? " - j " + (-i) : " + j " + i);
    }
}
