/*
 * Makes poll, clear and addIfAbsent of UniqueQueue mutually exclusive through a private lock
 * object outside code cannot grab; inherited methods not overridden here run without that lock.
 */
package unnamed;

public class SynchronizedUniqueQueue<T> extends UniqueQueue<T> {
    private final Object lock = new Object();

    @Override
    public T poll() {
        T item;
        synchronized (this.lock) {
            item = super.poll();
        }
        return item;
    }

    @Override
    public void clear() {
        synchronized (this.lock) {
            super.clear();
        }
    }

    @Override
    public boolean addIfAbsent(T item) {
        boolean addIfAbsent;
        synchronized (this.lock) {
            addIfAbsent = super.addIfAbsent(item);
        }
        return addIfAbsent;
    }
}
