package unnamed;

/**
 * Holds a ConversionInfo and passes it, with each ResponseError, to the reporter. Errors and
 * plain values go to ErrorInfoConsumers.
 */
public final class ConversionErrorConsumer implements ErrorInfoConsumer {
    public final ConversionInfo conversionInfo;

    public ConversionErrorConsumer(ConversionInfo conversionInfo) {
        this.conversionInfo = conversionInfo;
    }

    @Override
    public void onThrowable(Throwable th) throws Exception {
        ErrorInfoConsumers.dispatchThrowable(this, th);
    }

    @Override
    public final void onError(ResponseError error) {
        YoudaoConversionReporter.report(this.conversionInfo, error);
    }

    @Override
    public void accept(Object t) throws Exception {
        ErrorInfoConsumers.dispatchAccept(this, t);
    }
}
