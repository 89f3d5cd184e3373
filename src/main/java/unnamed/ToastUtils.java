package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts from anywhere, through the application context; empty text shows nothing.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(AppUtils.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(@StringRes int resId) {
        show(AppUtils.getString(resId));
    }
}
