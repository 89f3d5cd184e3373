/*
 * Lets the shared permission flow run from a Fragment: context, requests and rationale checks all
 * go through the fragment, so the request's results come back to that fragment rather than to its
 * activity.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;

/**
 * Permission helper of a Fragment host: the results reach the fragment.
 */
class FragmentPermissionHelper extends PermissionHelper<Fragment> {

    FragmentPermissionHelper(Fragment host) {
        super(host);
    }

    @Override
    public Context getContext() {
        // Null while the fragment is not attached.
        return getTarget().getContext();
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... perms) {
        // The platform call takes the permissions first and the request code second, the reverse
        // of this method's parameters.
        getTarget().requestPermissions(perms, requestCode);
    }

    @Override
    public boolean shouldShowRationale(@NonNull String perm) {
        return getTarget().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public void showRationale(@NonNull String rationale, @NonNull String positiveButton, @NonNull String negativeButton, @StyleRes int theme, int requestCode, @NonNull String... perms) {
        // Uses the same rationale dialog code as the activity helper, passing this helper so its
        // requestPermissions is the one called.
        ActivityPermissionHelper.showRationaleDialog(this, rationale, positiveButton, negativeButton, theme, requestCode, perms);
    }
}
