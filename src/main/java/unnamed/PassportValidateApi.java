package unnamed;

import io.reactivex.disposables.Disposable;

import com.rxjava.rxlife.RxLife;

import com.google.gson.Gson;

import java.util.Map;

public class PassportValidateApi extends BaseApi {
    private static void reportFailure(ApiRequestCallback apiRequestCallback, ResponseError error) throws Exception {
        apiRequestCallback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Sends the error code and message to the callback. Any throwable is rethrown unchanged
     * instead of wrapped.
     */
    public static void safeReportFailure(ApiRequestCallback apiRequestCallback, ResponseError error) {
        try {
            reportFailure(apiRequestCallback, error);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public Disposable validateGeeCheck(CaptchaResult captchaResult, ApiRequestCallback<String> apiRequestCallback) {
        // Unlike the BaseApi calls that pass a bare path, the full URL is built here from
        // getBaseUrl(). The captcha result's fields go out as the JSON body.
        return getApi(HttpRequestBuilder.forMediaUrl(getBaseUrl() + "/qiutx-passport/app/v4/validate/gee/check")).addParams(new Gson().fromJson(new Gson().toJson(captchaResult), Map.class)).getSerialBean(String.class).as(RxLife.asOnMain(apiRequestCallback.getScope())).subscribe(str -> apiRequestCallback.onSuccess(str), new GeeCheckErrorConsumer(apiRequestCallback));
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
