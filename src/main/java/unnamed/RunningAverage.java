package unnamed;

public class RunningAverage {
    /**
     * The running sum, not the mean. The mean is sum divided by count.
     */
    private float sum;
    private int count;

   public void add(float value) {
        sum += value;
        count++;
        // halve both values before the counter overflows
        if (count == Integer.MAX_VALUE) {
            sum /= 2;
            count /= 2;
       }
    }
}
