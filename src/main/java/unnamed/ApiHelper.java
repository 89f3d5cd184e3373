package unnamed;

import io.reactivex.disposables.Disposable;

public final class ApiHelper {

    private ApiHelper() {
    }

    /**
     * A request with no caller to tie it to: it runs to its end.
     */
    public static void onSubscribe(Disposable disposable) {
        RxUtils.addDisposable(null, disposable);
    }
}
