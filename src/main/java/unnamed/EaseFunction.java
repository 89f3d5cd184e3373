package unnamed;

/**
 * An easing curve: t the elapsed time, b the start value, c the change, d the duration.
 */
public interface EaseFunction {

    double easeInOut(double t, double b, double c, double d);

    double easeOut(double t, double b, double c, double d);
}
