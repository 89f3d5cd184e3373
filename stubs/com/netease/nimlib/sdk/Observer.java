/*
 * Stand-in for NetEase NIM's event observer type (not served).
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
