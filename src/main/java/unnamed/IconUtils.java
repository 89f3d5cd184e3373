/*
 * Reads the URI from an Android Icon by delegating to Icon.getUri.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public final class IconUtils {
    public static Uri getIconUri(Icon icon) {
        return icon.getUri();
    }
}
