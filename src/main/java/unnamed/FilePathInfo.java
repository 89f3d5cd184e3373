/*
 * Pairs a file path string with an Android Uri. Gson maps the two fields to the names path and
 * uri, and setters let both change after construction.
 */
package unnamed;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class FilePathInfo {
    @SerializedName("path")
    private String path;
    @SerializedName("uri")
    private Uri uri;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public FilePathInfo(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
