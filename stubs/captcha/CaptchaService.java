/*
 * Stand-in for the captcha service that the sign-in screen checks the user with, an outside
 * sign-in service whose SDK can't be had here: a plain dialog whose button the user taps to pass
 * gives a CaptchaResult (lot number, output, pass token, time). The service keeps each result it
 * gave until the app's server checks it, once; a missing or altered field fails.
 */
package captcha;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CaptchaResult;

public final class CaptchaService {

    public interface Listener {
        void onPassed(CaptchaResult result);
    }

    /** The results given and not yet checked, by lot number. */
    private static final Map<String, String[]> ISSUED = new ConcurrentHashMap<>();

    private CaptchaService() {
    }

    /**
     * Shows the captcha; the listener gets its result once the user passed it.
     */
    public static void verify(Context context, Listener listener) {
        new AlertDialog.Builder(context).setTitle("安全验证").setMessage("请点击按钮完成验证")
                .setPositiveButton("点击验证", (dialog, which) -> listener.onPassed(issue()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    private static CaptchaResult issue() {
        String[] result = {UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), String.valueOf(System.currentTimeMillis() / 1000)};
        ISSUED.put(result[0], result);
        CaptchaResult captcha = new CaptchaResult();
        captcha.setLotNumber(result[0]);
        captcha.setCaptchaOutput(result[1]);
        captcha.setPassToken(result[2]);
        captcha.setGenTime(result[3]);
        return captcha;
    }

    /**
     * The service's check for the app's server: true for a result it gave, unaltered, once.
     */
    public static boolean validate(String lotNumber, String captchaOutput, String passToken, String genTime) {
        String[] result = lotNumber == null ? null : ISSUED.remove(lotNumber);
        return result != null && Objects.equals(result[1], captchaOutput) && Objects.equals(result[2], passToken)
                && Objects.equals(result[3], genTime);
    }
}
