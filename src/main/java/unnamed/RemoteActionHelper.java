/*
 * Forwards the show-icon flag to the platform RemoteAction setter.
 */
package unnamed;

import android.app.RemoteAction;

public final class RemoteActionHelper {
    public static void setShouldShowIcon(RemoteAction action, boolean should) {
        action.setShouldShowIcon(should);
    }
}
