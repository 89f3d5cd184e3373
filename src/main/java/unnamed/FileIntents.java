/*
 * Builds a view intent for a local file, shared through the FileProvider with the given authority,
 * with a MIME type guessed from the file's extension and read access granted to the receiving app.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Intents that open a file in another app, through the app's FileProvider.
 */
public final class FileIntents {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public Intent getOpenFileIntent(File file, String authorities, boolean newTask) {
            Uri uri = FileProvider.getUriForFile(AppUtils.getContext(), authorities, file);
            String name = file.getName();
            // Takes the text after the last dot; a name with no dot gives lastIndexOf -1, so the
            // whole name becomes the extension, e.g. "README" gives "readme".
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // An extension MimeTypeMap does not know falls back to the wildcard type.
            intent.setDataAndType(uri, type == null ? "*/*" : type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (newTask) {
                // Needed when the intent is started from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }
    }
}
