package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.match.vm.MatchListVM;

/**
 * Binds a MatchListVM and a refresh flag. Subscription goes to MatchListVM.handleSubscribe, and
 * errors and values go to ConsumerDefaults.
 */
public final /* synthetic */ class MatchListConsumer implements Consumer {
    public final /* synthetic */ MatchListVM viewModel;
    public final /* synthetic */ boolean refresh;

    public /* synthetic */ MatchListConsumer(MatchListVM matchListVM, boolean refresh) {
        this.viewModel = matchListVM;
        this.refresh = refresh;
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this, e);
    }

    @Override
    public void accept(Object o) throws Exception {
        ConsumerDefaults.accept(this, o);
    }

    @Override
    public final void onSubscribe(Disposable handle) {
        MatchListVM.handleSubscribe(this.viewModel, this.refresh, handle);
    }
}
