package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.galvarel.app.base.common.callback.DataCallback;

/**
 * A DataCallback that also hears of a request's failure as it happens, before it is reported.
 */
public abstract class DownloadCallback<T> extends DataCallback<T> {

    public DownloadCallback(LifecycleOwner owner) {
        super(owner);
    }

    public void onRequestError(ResponseError error) {
    }
}
