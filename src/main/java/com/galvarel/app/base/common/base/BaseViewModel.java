package com.galvarel.app.base.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.BaseApi;
import unnamed.HttpRequestBuilder;

/**
 * A view model whose requests live as long as it does: each one started through onScopeStart is
 * disposed when the view model is cleared.
 */
public class BaseViewModel extends AndroidViewModel {

    private static final BaseApi API = new BaseApi();
    private final CompositeDisposable scope = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Binds a request to this view model's scope.
     */
    public void onScopeStart(Disposable disposable) {
        scope.add(disposable);
    }

    /**
     * The request with the app's headers.
     */
    public HttpRequestBuilder getRxHttp(HttpRequestBuilder builder) {
        return API.getApi(builder);
    }

    @Override
    protected void onCleared() {
        scope.clear();
    }
}
