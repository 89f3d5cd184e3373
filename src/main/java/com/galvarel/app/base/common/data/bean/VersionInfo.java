package com.galvarel.app.base.common.data.bean;

/**
 * The newest version of the app for the build's channel.
 */
public class VersionInfo {
    private int versionCode;
    private String title;
    private String downloadUrl;
    private boolean forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
