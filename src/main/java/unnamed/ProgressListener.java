/*
 * Callback that receives a progress value as a float.
 */
package unnamed;

/**
 * 进度回调
 */
public interface ProgressListener {
    void onProgress(float progress);
}
