package unnamed;

public abstract class ValueHolder2<T> {
   /**
    * Public and mutable; the constructor only sets the initial value.
    */
   public T value;

   public ValueHolder2(T value) {
      this.value = value;
   }
}
