package com.galvarel.app.match.vm.kog;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The data of an esports (KOG) match detail screen: its requests end when the screen's view
 * model is cleared.
 */
public class KogDetailVM extends ViewModel {

    private final CompositeDisposable requests = new CompositeDisposable();

    public static void handleSubscribe(KogDetailVM viewModel, Disposable disposable) {
        viewModel.requests.add(disposable);
    }

    @Override
    protected void onCleared() {
        requests.clear();
    }
}
