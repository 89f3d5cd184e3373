package unnamed;

/**
 * The renderer a chart has until another is set.
 */
public class DefaultChartRenderer implements ChartRenderer {
}
