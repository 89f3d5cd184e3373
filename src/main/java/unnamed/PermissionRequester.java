/*
 * Requests permissions from a Fragment under a request code and reports a Boolean result through
 * the callback.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface PermissionRequester {

    void request(Fragment fragment, String[] permissions, int requestCode, PermissionCallback<Boolean> callback);

}
