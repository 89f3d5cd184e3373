package unnamed;

import com.galvarel.app.match.vm.MatchListVM;

/**
 * Binds a MatchListVM and a refresh flag. Subscription goes to MatchListVM.handleSubscribe, and
 * errors and values go to SubscribeConsumerDefaults.
 */
public final /* synthetic */ class MatchListConsumer implements SubscribeConsumer {
    public final /* synthetic */ MatchListVM viewModel;
    public final /* synthetic */ boolean refresh;

    public /* synthetic */ MatchListConsumer(MatchListVM matchListVM, boolean refresh) {
        this.viewModel = matchListVM;
        this.refresh = refresh;
    }

    @Override
    public void onError(Throwable e) throws Exception {
        SubscribeConsumerDefaults.onError(this, e);
    }

    @Override
    public void accept(Object o) throws Exception {
        SubscribeConsumerDefaults.accept(this, o);
    }

    @Override
    public final void onSubscribe(SubscriptionHandle handle) {
        MatchListVM.handleSubscribe(this.viewModel, this.refresh, handle);
    }
}
