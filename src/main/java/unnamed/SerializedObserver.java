/*
 * Wraps an Observer so that onNext, onError and onComplete from several threads reach it one at a
 * time. A caller that finds another emission in progress queues its signal and returns. The
 * emitting thread delivers that signal in drainQueue before clearing the emitting flag. Once
 * terminated, further items are dropped and late errors go to RxJavaPlugins.onError. Disposal goes
 * straight to the upstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver<T> implements Observer<T>, Disposable {

    final Observer<? super T> downstream;
    /**
     * When false, an error that arrives during an emission is placed first in the queue instead of
     * appended after queued items.
     */
    final boolean delayErrors;

    Disposable upstream;

    /**
     * True while one thread is calling downstream, so other callers queue instead; read and
     * written under the lock.
     */
    boolean emitting;
    /**
     * Signals waiting for the emitting thread; created lazily in chunks of 4.
     */
    AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Read without the lock as a fast path and checked again under the lock.
     */
    volatile boolean terminated;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer<? super T> downstream, boolean delayErrors) {
        this.downstream = downstream;
        this.delayErrors = delayErrors;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Accepts only the first Disposable. Downstream receives this wrapper, so its dispose goes
        // through dispose below.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (terminated) {
            return;
        }
        if (t == null) {
            // A null item cancels upstream and is turned into an error.
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        // Called outside the lock so slow downstream work doesn't block other producers;
        // drainQueue then delivers what they queued meanwhile.
        downstream.onNext(t);

        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (terminated) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (terminated) {
                reportError = true;
            } else {
                if (emitting) {
                    // Set at once so later signals stop, even though the draining thread delivers
                    // the error itself later.
                    terminated = true;
                    AppendOnlyLinkedArrayList<Object> q = this.queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        this.queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    if (delayErrors) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }

                terminated = true;
                emitting = true;
                reportError = false;
            }
        }
        // An error after termination goes to RxJavaPlugins.onError rather than downstream.
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    this.queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            // emitting stays true after termination, so nothing else is delivered afterwards.
            terminated = true;
            emitting = true;
        }
        downstream.onComplete();
    }

    void drainQueue() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // accept returns true once a terminal signal is delivered, which ends the loop with
            // emitting still set.
            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        // dispose and isDisposed need onSubscribe to have set upstream first.
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
