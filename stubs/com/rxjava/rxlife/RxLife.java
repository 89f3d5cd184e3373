/*
 * Stand-in for RxLife (com.rxjava.rxlife), which no registry serves: it ends a request's
 * subscription when its lifecycle owner is destroyed, handing the work on to the served
 * AutoDispose library.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public final class RxLife {

    private RxLife() {
    }

    /**
     * Binds to the owner's lifecycle; with no owner the subscription is not bound.
     */
    public static <T> AutoDisposeConverter<T> as(LifecycleOwner owner) {
        return AutoDispose.autoDisposable(owner == null ? ScopeProvider.UNBOUND : AndroidLifecycleScopeProvider.from(owner));
    }
}
