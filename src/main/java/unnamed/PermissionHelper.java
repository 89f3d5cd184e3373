/*
 * Puts an Activity or Fragment host behind one permission API. The static factories pick an
 * implementation from the API level and the host type. requestPermissionsWithRationale uses the
 * subclasses' shouldShowRationale to choose between showing a rationale dialog and requesting
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class PermissionHelper<T> {
    private T host;

    /**
     * Below API 23 every activity gets the same pre-Marshmallow host. From 23 on,
     * AppCompatActivity is tested first because it is also an Activity and would otherwise fall
     * through to the plain helper.
     */
    @NonNull
    public static PermissionHelper<? extends Activity> forActivity(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new PreMarshmallowPermissionHost<>(activity);
        }
        if (activity instanceof AppCompatActivity) {
            return new AppCompatPermissionHelper((AppCompatActivity) activity);
        }
        return new ActivityPermissionHelper(activity);
    }

    @NonNull
    public static PermissionHelper<Fragment> forFragment(Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new PreMarshmallowPermissionHost<>(fragment);
        }
        return new FragmentPermissionHelper(fragment);
    }

    public abstract Context getContext();

    public abstract void requestPermissions(int requestCode, @NonNull String... perms);

    public abstract boolean shouldShowRationale(@NonNull String perm);

    public abstract void showRationale(@NonNull String rationale, @NonNull String positiveButton, @NonNull String negativeButton, @StyleRes int theme, int requestCode, @NonNull String... perms);

    public PermissionHelper(@NonNull T host) {
        this.host = host;
    }

    /**
     * Stops at the first permission that needs a rationale; an empty list yields false, so the
     * request goes straight to requestPermissions.
     */
    private boolean shouldShowRationaleAny(@NonNull String... perms) {
        for (String perm : perms) {
            if (shouldShowRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * If any one permission needs a rationale, the rationale is shown
     * instead of requesting.
     */
    public void requestPermissionsWithRationale(@NonNull String rationale, @NonNull String positiveButton, @NonNull String negativeButton, @StyleRes int theme, int requestCode, @NonNull String... perms) {
        if (shouldShowRationaleAny(perms)) {
            showRationale(rationale, positiveButton, negativeButton, theme, requestCode, perms);
        } else {
            requestPermissions(requestCode, perms);
        }
    }

    /**
     * Returns the host given to the constructor.
     */
    @NonNull
    public T getTarget() {
        return this.host;
    }
}
