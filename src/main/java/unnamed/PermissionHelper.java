package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Wraps an Activity or Fragment host. The factories choose an implementation by API level and host
 * type.
 */
public abstract class PermissionHelper<T> {
    private T host;

    @NonNull
    public static PermissionHelper<? extends Activity> forActivity(Activity activity) {
        // Below API 23, permissions are granted at install time, so the pre-Marshmallow host is
        // used.
        if (Build.VERSION.SDK_INT < 23) {
            return new PreMarshmallowPermissionHost<>(activity);
        }
        // AppCompatActivity is a subclass of Activity, so it must be tested before falling back.
        if (activity instanceof AppCompatActivity) {
            return new AppCompatPermissionHelper((AppCompatActivity) activity);
        }
        return new ActivityPermissionHelper(activity);
    }

    @NonNull
    public static PermissionHelper<Fragment> forFragment(Fragment fragment) {
        if (Build.VERSION.SDK_INT < 23) {
            return new PreMarshmallowPermissionHost<>(fragment);
        }
        return new FragmentPermissionHelper(fragment);
    }

    public abstract Context getContext();

    public abstract void requestPermissions(int i, @NonNull String... strArr);

    public abstract boolean shouldShowRationale(@NonNull String str);

    public abstract void showRationale(@NonNull String str, @NonNull String str2, @NonNull String str3, @StyleRes int i, int i2, @NonNull String... strArr);

    public PermissionHelper(@NonNull T t) {
        this.host = t;
    }

    /**
     * True if any permission needs a rationale. An empty list gives false.
     */
    private boolean shouldShowRationaleAny(@NonNull String... strArr) {
        for (String str : strArr) {
            if (shouldShowRationale(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * i2 is the request code. If any one permission needs a rationale, the rationale is shown
     * instead of requesting.
     */
    public void requestPermissionsWithRationale(@NonNull String str, @NonNull String str2, @NonNull String str3, @StyleRes int i, int i2, @NonNull String... strArr) {
        if (shouldShowRationaleAny(strArr)) {
            showRationale(str, str2, str3, i, i2, strArr);
        } else {
            requestPermissions(i2, strArr);
        }
    }

    @NonNull
    public T getTarget() {
        return this.host;
    }
}
