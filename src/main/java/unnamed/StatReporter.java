package unnamed;

/**
 * Marks when the app's background start began, as kind 0 of StatsReporter's arrivals, so the
 * list data's arrivals can be measured from it.
 */
public class StatReporter {

    public void start() {
        StatsReporter.record(0, System.currentTimeMillis());
    }
}
