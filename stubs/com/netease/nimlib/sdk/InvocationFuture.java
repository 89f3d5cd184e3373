/*
 * Stand-in for NetEase NIM's pending request (not served): its answer goes to the callback set.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
