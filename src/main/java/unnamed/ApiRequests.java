package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.galvarel.app.base.common.callback.DataCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Requests made at start, with no screen to tie them to: their subscriptions are kept together
 * until prepare() begins the next round.
 */
public class ApiRequests extends BaseApi {
    private static CompositeDisposable disposables = new CompositeDisposable();
    private Context context;

    /**
     * Ends what the last round still runs and begins a new one.
     */
    public void prepare() {
        disposables.dispose();
        disposables = new CompositeDisposable();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The server's settings for the customer-service chat and live covers.
     */
    @SuppressLint("CheckResult")
    public void getEchatConfig(ActionTarget<EchatConfig> target) {
        io.reactivex.functions.Consumer<Disposable> hook = new SubscribeDisposableConsumer();
        getApi(HttpRequestBuilder.forUrl("/qiutx-support/echat/config"))
                .getSerialBean(EchatConfig.class)
                .doOnSubscribe(hook)
                .subscribe(target::onSuccess, new CallbackConsumer(target));
    }

    public static void subscribe(DataCallback callback, Disposable disposable) {
        RxUtils.addDisposable(callback, disposable);
    }

    public static void attachDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
