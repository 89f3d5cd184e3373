package unnamed;

import com.galvarel.app.base.common.callback.DataCallback;

public final class FollowConsumer implements ResultConsumer {
    public final DataCallback target;

    public FollowConsumer(DataCallback target) {
        this.target = target;
    }

    @Override
    public final void onSubscribe(uk0 d) {
        FollowHelper.onFollowSubscribe(this.target, d);
    }

    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults.accept(this, t);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this, e);
    }
}
