/*
 * Stateless Consumer whose onError and accept defer to ConsumerDefaults, and whose onSubscribe
 * hands the Disposable to the static ScoreListVM.attachDisposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.score.ui.match.scorelist.vm.ScoreListVM;

public final class SubscribeScoreListConsumer implements Consumer {

    public SubscribeScoreListConsumer() {
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ConsumerDefaults.onError(this, throwable);
    }

    @Override
    public void accept(Object value) throws Exception {
        ConsumerDefaults.accept(this, value);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        ScoreListVM.attachDisposable(d);
    }
}
