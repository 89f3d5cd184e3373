package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A resource holding a drawable; subclasses tell its size and how to release it.
 */
public abstract class WrappedResource<T extends Drawable> implements Resource<T> {
    protected final T resource;

    public WrappedResource(T resource) {
        if (resource == null) {
            throw new NullPointerException("Drawable must not be null!");
        }
        this.resource = resource;
    }

    @Override
    public T get() {
        return resource;
    }
}
