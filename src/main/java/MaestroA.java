/**
 * Number helpers for the graphs and tables: linear mapping, rounding, clamping, extremes.
 */
public class MaestroA {

    /**
     * Maps value linearly so that max goes to outAtMax and min to outAtMin.
     */
    public static double mapper(double value, double outAtMax, double outAtMin, double max, double min) {
        // Equal max and min divide by zero, giving NaN or Infinity. Example: mapper(5, 100, 0, 10,
        // 0) = 50.
        return outAtMin + (value - min) * (outAtMax - outAtMin) / (max - min);
    }

    /**
     * Rounds value to the given number of decimal places.
     */
    public static double rounder(double value, int places) {
        double p = Math.pow(10, places);
        // Halves round toward +infinity: 2.5 goes to 3 but -2.5 goes to -2. rounder(1.23456789, 6)
        // = 1.234568.
        return Math.floor(value * p + 0.5) / p;
    }

    /**
     * Clamps every value of the array to [min, max], in place.
     */
    public static void confiner(double[] array, double max, double min) {
        for (int i = 0; i < array.length; i++) {
            array[i] = Math.max(min, Math.min(max, array[i]));
        }
    }

    public static double getMax(double[] array) {
        // An empty array throws ArrayIndexOutOfBoundsException. A NaN element makes the result
        // NaN.
        double m = array[0];
        for (double v : array) m = Math.max(m, v);
        return m;
    }

    public static double getMin(double[] array) {
        double m = array[0];
        for (double v : array) m = Math.min(m, v);
        return m;
    }
}
