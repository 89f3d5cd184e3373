package unnamed;

public final class DisposableBinder implements Consumer<Disposable> {
    public final ActionTarget target;

    public DisposableBinder(ActionTarget target) {
        this.target = target;
    }

    @Override
    public final void consume(Disposable disposable) {
        RxUtils.addDisposable(target, disposable);
    }
}
