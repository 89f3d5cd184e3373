/*
 * Turns a Uri into a file system path. File URIs give their path directly. Content URIs from the
 * external storage, downloads and media document providers are mapped to a path or looked up in
 * the _data column through the ContentResolver. Every other Uri, including content URIs that are
 * not document URIs, yields null.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathUtils {

    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Uri contentUris;
        String path = null;

        if ("content".equals(uri.getScheme()) && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // Example: the id "primary:DCIM/a.jpg" gives the external storage directory plus
                // "/DCIM/a.jpg". Any other volume name leaves path null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory()
                            + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        Long.valueOf(id));
                path = queryDataPath(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Example: "image:17" queries the external images table with _id=17. A type other
                // than image, video or audio returns null at once.
                String[] split = docId.split(":");
                String type = split[0];
                if ("image".equals(type)) {
                    contentUris = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUris = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUris = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};
                path = queryDataPath(context, contentUris, selection, selectionArgs);
            }
        }
        return path;
    }

    /**
     * Reads the _data column of the first row. A null or empty cursor gives null,
     * getColumnIndexOrThrow throws if the column is absent, and the finally block closes the
     * cursor in every case.
     */
    private static String queryDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        String column = "_data";
        Cursor cursor = null;
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                path = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * The three providers are told apart only by the Uri's authority string.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
