/*
 * A first-in, first-out queue that refuses any item equal to one still waiting. Once an item is
 * polled, an equal item may be added again.
 */
package unnamed;

import java.util.LinkedList;

public class UniqueQueue<T> {
    private final LinkedList<T> items = new LinkedList<>();

    private boolean contains(T newItem) {
        return items.contains(newItem);
    }

    public T poll() {
        return items.poll();
    }

    public void clear() {
        items.clear();
    }

    public boolean addIfAbsent(T newItem) {
        if (contains(newItem)) {
            return false;
        }
        return items.add(newItem);
    }
}
