package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * A DataCallback that also hears of a request's failure as it happens, before it is reported.
 */
public abstract class StringCallback2<T> extends DataCallback<T> {

    public StringCallback2(LifecycleOwner owner) {
        super(owner);
    }

    public void onRequestError(ResponseError error) {
    }
}
