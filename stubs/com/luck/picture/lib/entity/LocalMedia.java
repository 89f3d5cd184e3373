/*
 * Stand-in for LocalMedia of PictureSelector (com.luck.picture.lib), which no registry here
 * serves (it is published on JitPack): one image or video of the device's media store, as the
 * picker (MediaSelector) hands it back. Only the members the app calls.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final long id;
    private final String path;
    private final String realPath;
    private final String mimeType;
    private final long size;
    private final long duration;

    public LocalMedia(long id, String path, String realPath, String mimeType, long size, long duration) {
        this.id = id;
        this.path = path;
        this.realPath = realPath;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    /** The content URI, as text. */
    public String getPath() {
        return path;
    }

    /** The file's path on the device. */
    public String getRealPath() {
        return realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }

    /** Milliseconds; 0 for an image. */
    public long getDuration() {
        return duration;
    }
}
