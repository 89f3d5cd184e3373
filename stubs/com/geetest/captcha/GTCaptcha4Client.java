/*
 * Stand-in for GeeTest's captcha SDK (GT4, com.geetest.captcha) and its captcha service, which no
 * registry here serves: verifyWithCaptcha shows a plain dialog, the user's tap on its button
 * passes the check, and the result (lot_number, captcha_output, pass_token, gen_time) goes to the
 * success listener as JSON. The service keeps each result it gave until the app's server
 * validates it, once.
 */
package com.geetest.captcha;

import android.app.AlertDialog;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    /** The results given and not yet validated, by lot number. */
    private static final Map<String, String[]> ISSUED = new ConcurrentHashMap<>();

    private final Context context;
    private OnSuccessListener listener;

    private GTCaptcha4Client(Context context) {
        this.context = context;
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client(context);
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
        return this;
    }

    public void verifyWithCaptcha() {
        new AlertDialog.Builder(context).setTitle("安全验证").setMessage("请点击按钮完成验证")
                .setPositiveButton("点击验证", (dialog, which) -> listener.onSuccess(true, issue()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    private static String issue() {
        String[] result = {UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), String.valueOf(System.currentTimeMillis() / 1000)};
        ISSUED.put(result[0], result);
        try {
            return new JSONObject().put("lot_number", result[0]).put("captcha_output", result[1])
                    .put("pass_token", result[2]).put("gen_time", result[3]).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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
