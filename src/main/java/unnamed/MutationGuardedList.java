/*
 * ArrayList whose overridden add, addAll, clear, remove, removeAll, removeRange, retainAll and set
 * first call checkMutable and only then delegate to ArrayList. A subclass vetoes a change by
 * throwing from checkMutable, and because the check comes before the superclass call the list is
 * left untouched when it throws. Read methods are not overridden and never trigger the check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class MutationGuardedList<E> extends ArrayList<E> {

    public MutationGuardedList(int initialCapacity) {
        super(initialCapacity);
    }

    // Invoked before every modification of the list.
    public abstract void checkMutable();

    /**
     * The check runs before ArrayList validates the index, so a throwing checkMutable wins over an
     * IndexOutOfBoundsException for a bad index.
     */
    @Override
    public void add(int index, E element) {
        checkMutable();
        super.add(index, element);
    }

    @Override
    public boolean add(E element) {
        checkMutable();
        return super.add(element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(index, collection);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(collection);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public E remove(int index) {
        checkMutable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object object) {
        checkMutable();
        return super.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        checkMutable();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public E set(int index, E element) {
        checkMutable();
        return super.set(index, element);
    }
}
