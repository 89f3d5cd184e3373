package unnamed;

/**
 * Passes the ReportResponse and its SaveSource to SaveHelper; value and error use
 * ConsumerDefaults2.
 */
public final class SaveConsumer implements ThrowingConsumer {
    public final SaveSource target;

    public SaveConsumer(SaveSource target) {
        this.target = target;
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults2.onError(this, e);
    }

    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults2.accept(this, t);
    }

    @Override
    public final void onSubscribe(ReportResponse d) {
        SaveHelper.onSaveSubscribe(this.target, d);
    }
}
