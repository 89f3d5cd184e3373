/*
 * Passes each subscription handle, with the held DotaDetailVM, to its static handleSubscribe.
 * Errors and values go to the ConsumerDefaults helpers, so onSubscribe is the only method here
 * that uses the view model directly.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.galvarel.app.match.vm.dota.DotaDetailVM;

public final class DotaDetailConsumer implements Consumer {
    public final DotaDetailVM viewModel;

    public DotaDetailConsumer(DotaDetailVM dotaDetailVM) {
        this.viewModel = dotaDetailVM;
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.onError(this, th);
    }

    @Override
    public final void onSubscribe(Disposable handle) {
        DotaDetailVM.handleSubscribe(this.viewModel, handle);
    }

    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults.accept(this, t);
    }
}
