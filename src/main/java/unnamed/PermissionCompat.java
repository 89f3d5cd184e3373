/*
 * Requests runtime permissions on API 23 and above; on older versions it reports the install-time
 * grant state through the same callback shape. Below API 23, an activity that does not implement
 * PermissionResultListener gets no result at all.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class PermissionCompat extends ContextCompat {

    public static void requestPermissionsCompat(final Activity activity, final String[] permissions, final int requestCode) {
        // From API 23 on, the activity requests the permissions at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        } else if (activity instanceof PermissionResultListener){
            // 兼容6.0以下
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                // Posting to the main looper delivers the result on the main thread after this
                // method has returned.
                @Override
                public void run() {
                    int[] grantPermissionResults = new int[permissions.length];
                    PackageManager pm = activity.getPackageManager();
                    String packageName = activity.getPackageName();
                    int permissionCount = permissions.length;
                    for (int i = 0; i < permissionCount; i++) {
                        // Each entry is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, in
                        // the same order as permissions.
                        grantPermissionResults[i] = pm.checkPermission(permissions[i], packageName);
                    }
                    ((PermissionResultListener) activity).onRequestPermissionsResult(requestCode, permissions, grantPermissionResults);
                }
            });
        }
    }

    public interface PermissionResultListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
