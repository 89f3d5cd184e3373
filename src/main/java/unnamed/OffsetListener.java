/*
 * Single callback that delivers two float percentages whenever an offset changes.
 */
package unnamed;

public interface OffsetListener {
    void onOffsetChanged(float arrayPercent, float rangePercent);
}
