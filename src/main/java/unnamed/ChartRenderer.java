package unnamed;

/**
 * Draws a chart from its settings.
 */
public interface ChartRenderer {
}
