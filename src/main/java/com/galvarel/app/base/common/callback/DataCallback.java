package com.galvarel.app.base.common.callback;

import androidx.lifecycle.LifecycleOwner;

/**
 * A request's result handler, bound to the lifecycle of the screen that asked: its request ends
 * when that owner is destroyed.
 */
public abstract class DataCallback<T> {

    private final LifecycleOwner owner;

    public DataCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public abstract void onSuccess(T data);

    public void onFailed(int code, String msg) {
    }
}
