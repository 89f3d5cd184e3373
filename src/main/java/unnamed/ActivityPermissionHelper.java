/*
 * Binds the permission helper's steps to an Activity: the context, the request and the rationale
 * check all use the target Activity. The rationale dialog is static and takes any
 * PermissionHelper, and its positive button calls that helper's requestPermissions with the same
 * request code and permissions.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.app.ActivityCompat;

/**
 * Permission helper of a plain Activity host.
 */
class ActivityPermissionHelper extends PermissionHelper<Activity> {

    ActivityPermissionHelper(Activity host) {
        super(host);
    }

    @Override
    public Context getContext() {
        return getTarget();
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... perms) {
        PermissionCompat.requestPermissionsCompat(getTarget(), perms, requestCode);
    }

    @Override
    public boolean shouldShowRationale(@NonNull String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getTarget(), perm);
    }

    @Override
    public void showRationale(@NonNull String rationale, @NonNull String positiveButton, @NonNull String negativeButton, @StyleRes int theme, int requestCode, @NonNull String... perms) {
        showRationaleDialog(this, rationale, positiveButton, negativeButton, theme, requestCode, perms);
    }

    /**
     * Shows the rationale; its positive button makes the request, its negative one drops it.
     */
    static void showRationaleDialog(final PermissionHelper<?> helper, String rationale, String positiveButton, String negativeButton, @StyleRes int theme, final int requestCode, final String... perms) {
        // The dialog cannot be cancelled, so the user must pick a button; the negative button has
        // no listener, so declining only closes the dialog and makes no request.
        new AlertDialog.Builder(helper.getContext(), theme)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog, which) -> helper.requestPermissions(requestCode, perms))
                .setNegativeButton(negativeButton, null)
                .show();
    }
}
