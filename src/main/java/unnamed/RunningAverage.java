package unnamed;

public class RunningAverage {
    /**
     * Holds the running sum, not the mean. The mean is average divided by count.
     */
    private float average;
    private int count;

   public void add(float value) {
        float total = average += value;
        int updated = count + 1;
        count = updated;
        // halve both values before the counter overflows
        if (updated == Integer.MAX_VALUE) {
            average = total / 2;
            count = updated / 2;
       }
    }
}
