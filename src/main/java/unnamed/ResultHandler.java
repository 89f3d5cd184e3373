package unnamed;

public interface ResultHandler {

    /**
     * Receives the result data together with its status.
     */
    void onResult(ResultData resultData, ResultStatus resultStatus);
}
