/*
 * Data callback built with a lifecycle owner, which it passes unchanged to DataCallback.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.galvarel.app.base.common.callback.DataCallback;

public abstract class BaseCallback<T> extends DataCallback<T> {

    public BaseCallback(LifecycleOwner owner) {
        super(owner);
    }
}
