package unnamed;

/**
 * Hands a failed upload, with its reporter and event, to UploadReporter.logFailure.
 */
public final class UploadErrorConsumer implements ErrorInfoConsumer {
    public final UploadReporter reporter;
    public final UploadInfo uploadInfo;

    public UploadErrorConsumer(UploadReporter reporter, UploadInfo uploadInfo) {
        this.reporter = reporter;
        this.uploadInfo = uploadInfo;
    }

    @Override
    public void onError(ResponseError error) {
        UploadReporter.logFailure(reporter, uploadInfo, error);
    }
}
