/*
 * Abstract base holding a single public, reassignable value set at construction.
 */
package unnamed;

public abstract class MutableValueHolder<T> {
   public T value;

   public MutableValueHolder(T value) {
      this.value = value;
   }
}
