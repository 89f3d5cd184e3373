/*
 * Fixed-size array of weak references filled front to back under a lock; nothing removes entries,
 * so cleared references still hold their slots.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakReferencePool<T> {
    private WeakReference<T>[] refs;
    private int capacity;
    private int lastIndex = -1;

    public WeakReferencePool() {
        this(5);
    }

    public WeakReferencePool(int maxSize) {
        this.capacity = maxSize;
        this.refs = new WeakReference[maxSize];
    }

    public synchronized boolean add(T obj) {
        // 已满
        if (this.lastIndex != -1 && lastIndex >= refs.length - 1) {
            return false;
        }else{
            lastIndex++;
            refs[lastIndex] = new WeakReference<>(obj);
            return true;
        }
    }
}
