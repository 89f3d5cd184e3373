/*
 * Cubic easing curves, where t is the elapsed time, b the start value, c the total change and d
 * the duration.
 */
package unnamed;

public class EaseCubic implements EaseFunction {
    @Override
    public double easeInOut(double t, double b, double c, double d) {
        if ((t/=d/2) < 1) return c/2*t*t*t + b;
        return c/2*((t-=2)*t*t + 2) + b;
    }

    @Override
    public double easeOut(double t, double b, double c, double d) {
        return c*((t=t/d-1)*t*t + 1) + b;

    }
}
