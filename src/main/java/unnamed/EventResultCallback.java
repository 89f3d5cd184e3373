/*
 * Single-method callback that hands over a ResultData and an accompanying string.
 */
package unnamed;

public interface EventResultCallback {
    void onEventResult(ResultData resultData, String str);
}
