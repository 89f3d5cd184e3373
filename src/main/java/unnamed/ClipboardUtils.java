/*
 * Static helpers that copy text to, read text from, and clear the system clipboard. Each one
 * returns quietly on a null context and logs any exception instead of throwing it.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {

    public static void clearClipboard(Context context) {
        if (context == null) {
            return;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.getPrimaryClip() != null) {
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                // The clip is replaced with empty plain text rather than removed, so a later
                // readClipboard returns "".
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyToClipboard(Context context, String copyString) {
        // Null or empty text is ignored, and the clipboard is left unchanged.
        if (context == null || TextUtils.isEmpty(copyString)) {
            return;
        }
        try {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", copyString));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" for a null context, a missing or empty clip, or any exception, so callers never
     * receive null.
     */
    public static String readClipboard(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.getPrimaryClip() != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                // A first item without text, such as a link, gives "".
                CharSequence charSequence = clipboard.getPrimaryClip().getItemAt(0).getText();
                if (!TextUtils.isEmpty(charSequence)) {
                    return charSequence.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
