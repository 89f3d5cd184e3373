package unnamed;

/**
 * One bar of a chart: its value, and the value shown while the chart animates in.
 */
public class ChartEntry {
    private final float value;
    private float shownValue;

    public ChartEntry(float value) {
        this.value = value;
        this.shownValue = value;
    }

    public void animate(float progress) {
        shownValue = value * progress;
    }

    public void finish() {
        shownValue = value;
    }

    public float getShownValue() {
        return shownValue;
    }
}
