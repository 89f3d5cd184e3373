/*
 * Stand-in for RxLife (com.rxjava.rxlife), which no registry serves: it ends a request's
 * subscription when its lifecycle owner is destroyed, handing that work on to the served
 * AutoDispose library, and delivers the results on the main thread.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxLife {

    private RxLife() {
    }

    /**
     * Binds to the owner's lifecycle and observes on the main thread; with no owner the
     * subscription is not bound.
     */
    public static <T> ObservableConverter<T, ObservableSubscribeProxy<T>> asOnMain(LifecycleOwner owner) {
        ScopeProvider scope = owner == null ? ScopeProvider.UNBOUND : AndroidLifecycleScopeProvider.from(owner);
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.<T>autoDisposable(scope));
    }
}
