package unnamed;

/**
 * Holds a ConversionInfo and passes it, with each ReportResponse, to the reporter. Errors and
 * plain values go to ConsumerDefaults2.
 */
public final class ConversionErrorConsumer implements ThrowingConsumer {
    public final ConversionInfo presenter;

    public ConversionErrorConsumer(ConversionInfo conversionInfo) {
        this.presenter = conversionInfo;
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults2.onError(this, th);
    }

    @Override
    public final void onResponse(ReportResponse reportResponse) {
        YoudaoConversionReporter.report(this.presenter, reportResponse);
    }

    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults2.accept(this, t);
    }
}
