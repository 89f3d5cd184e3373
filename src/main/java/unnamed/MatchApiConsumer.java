package unnamed;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.common.callback.DataCallback;

/**
 * Passes each subscription handle, with the bound callback, to MatchHttpApi.handleSubscribe.
 * Errors and values go to ConsumerDefaults.
 */
public final class MatchApiConsumer implements SubscribeConsumer {
    public final DataCallback callback;

    public MatchApiConsumer(DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.onError(this, th);
    }

    @Override
    public final void onSubscribe(SubscribeHandle handle) {
        MatchHttpApi.handleSubscribe(this.callback, handle);
    }

    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults.accept(this, t);
    }
}
