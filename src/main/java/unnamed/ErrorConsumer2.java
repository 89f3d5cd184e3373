package unnamed;

/**
 * Each method only forwards to LiveApi or ConsumerDefaults and holds no state.
 */
public final class ErrorConsumer2 implements zb3 {
    @Override
    public final void b(uk0 disposable) {
        LiveApi.watchUrl(disposable);
    }

    @Override
    public void a(Throwable e) throws Exception {
        ConsumerDefaults.handleError(this, e);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.accept(this, obj);
    }
}
