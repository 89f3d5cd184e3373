/*
 * Stand-in for NetEase NIM's SDK options (not served): kept, nothing in process reads them.
 */
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
    public boolean useXLog;
}
