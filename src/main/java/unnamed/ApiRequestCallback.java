package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * A DataCallback whose owner is called its scope.
 */
public abstract class ApiRequestCallback<T> extends DataCallback<T> {

    public ApiRequestCallback(LifecycleOwner scope) {
        super(scope);
    }

    public LifecycleOwner getScope() {
        return getOwner();
    }
}
