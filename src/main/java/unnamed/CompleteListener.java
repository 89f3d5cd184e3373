/*
 * Generic single-method callback that receives one result of type T.
 */
package unnamed;

public interface CompleteListener<T> {
    void onComplete(T t);
}
