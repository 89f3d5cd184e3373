/*
 * Holds one value set at construction and returned by getValue; the class offers no way to change
 * it.
 */
package unnamed;

public class ValueHolder<T> {

    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
