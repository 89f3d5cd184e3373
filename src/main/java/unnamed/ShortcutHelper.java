package unnamed;

import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutHelper {

    /**
     * This is a simple wrapper for {@link ShortcutManager#getShortcuts(int)}.
     */
    public static List getShortcuts(ShortcutManager shortcutManager, int matchFlags) {
        // ShortcutManager.getShortcuts(int) exists only from API level 30; the list comes back
        // raw.
        return shortcutManager.getShortcuts(matchFlags);
    }
}
