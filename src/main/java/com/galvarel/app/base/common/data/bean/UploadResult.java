package com.galvarel.app.base.common.data.bean;

/**
 * An uploaded image's url, with the index the caller gave the upload.
 */
public class UploadResult {
    private final int index;
    private final String url;

    public UploadResult(int index, String url) {
        this.index = index;
        this.url = url;
    }
}
