package unnamed;

/**
 * Called with a ResultData and an accompanying string value.
 */
public interface ResultCallback2 {
    void onEventResult(ResultData resultData, String str);
}
