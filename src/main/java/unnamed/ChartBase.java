package unnamed;

/**
 * A chart's model: its axis value formatters, and the animation of its entries.
 */
public abstract class ChartBase {
    private ChartFormatter leftFormatter;
    private ChartFormatter rightFormatter;

    public void setLeftFormatter(ChartFormatter formatter) {
        this.leftFormatter = formatter;
    }

    public void setRightFormatter(ChartFormatter formatter) {
        this.rightFormatter = formatter;
    }

    /**
     * Shows the entries at progress, 0 to 1, of their entry animation.
     */
    public abstract void animateProgress(float progress);

    /**
     * Shows the entries at their full values.
     */
    public abstract void finish();
}
