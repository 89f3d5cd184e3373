package com.galvarel.app.match.vm.dota;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The data of an esports (Dota) match detail screen: its requests end when the screen's view
 * model is cleared.
 */
public class DotaDetailVM extends ViewModel {

    private final CompositeDisposable requests = new CompositeDisposable();

    public static void handleSubscribe(DotaDetailVM viewModel, Disposable disposable) {
        viewModel.requests.add(disposable);
    }

    @Override
    protected void onCleared() {
        requests.clear();
    }
}
