/*
 * Permission helper for a host on which runtime permission requests must not happen: the rationale
 * query always answers false, and both request paths throw IllegalStateException. getContext
 * resolves the host when it is an Activity or a Fragment and throws for any other host type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;

class PreMarshmallowPermissionHost<T> extends PermissionHelper<T> {

  public PreMarshmallowPermissionHost(@NonNull T host) {
    super(host);
  }

  @Override
  public boolean shouldShowRationale(@NonNull String perm) {
    // Always false, so any caller that checks this first never reaches showRationale.
    return false;
  }

  @Override
  public void showRationale(
      @NonNull String rationale,
      @NonNull String positiveButton,
      @NonNull String negativeButton,
      @StyleRes int theme,
      int requestCode,
      @NonNull String... perms) {
    throw new IllegalStateException(
        "Should never be requesting permissions on API < 23!");
  }

  @Override
  public Context getContext() {
    // An Activity is its own Context. A Fragment's getContext may return null when the fragment is
    // not attached.
    if (getTarget() instanceof Activity) {
      return (Activity) getTarget();
    } else if (getTarget() instanceof Fragment) {
      return ((Fragment) getTarget()).getContext();
    } else {
      throw new IllegalStateException("Unknown host: " + getTarget());
    }
  }

  @Override
  public void requestPermissions(int requestCode, @NonNull String... perms) {
    throw new IllegalStateException(
        "Should never be requesting permissions on API < 23!");
  }
}
