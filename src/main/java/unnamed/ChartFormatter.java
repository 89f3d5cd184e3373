package unnamed;

/**
 * Formats the values of a chart axis.
 */
public interface ChartFormatter {
}
