/*
 * Stand-in for RongCloud push's event listener (io.rong.push), which no registry here serves:
 * only the members the app calls.
 */
package io.rong.push;

public interface PushEventListener {
    void onTokenReportResult(PushType reportType, int code, PushType finalType, String token);

    void onTokenReportResult(PushType reportType, int code, PushType finalType, String token, String message);
}
