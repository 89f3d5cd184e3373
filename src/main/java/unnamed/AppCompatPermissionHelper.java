package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Permission helper of an AppCompatActivity host.
 */
class AppCompatPermissionHelper extends ActivityPermissionHelper {

    AppCompatPermissionHelper(AppCompatActivity host) {
        super(host);
    }
}
