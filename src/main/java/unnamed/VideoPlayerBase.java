/*
 * Abstract contract for a video player, with no shared state or logic of its own. Subclasses
 * supply setup, playback control, recording, frame input and output, and display settings. Nothing
 * here enforces a call order, so any required sequence, such as initialising before playing, is
 * defined by each subclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public abstract class VideoPlayerBase {
    public abstract void resetPlayer();

    public abstract boolean handleIntent(Intent intent);

    public abstract boolean isPlaying();

    /**
     * Takes a raw frame buffer read from the given offset, along with dimensions and a color
     * format code; the layout the data must follow is set by each subclass.
     */
    public abstract void feedFrame(int type, int width, int height, byte[] data, int offset, int colorFormat);

    public abstract void startRecording();

    public abstract void stopRecording();

    public abstract void setMute(boolean mute);

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract String getFilePath();

    public abstract String getUrl();

    public abstract void setCoverImages(Bitmap bitmap, Bitmap bitmap4);

    /**
     * Receives a Context and PlayerOptions; which options are honoured and when they take effect
     * depends on the implementing class.
     */
    public abstract void initPlayer(Context context, PlayerOptions options);

    public abstract boolean isReady();

    public abstract void setLooping(boolean enable);

    public abstract void pausePlayback();

    public abstract void resumePlayback();

    public abstract void seekTo(int position);

    public abstract void releaseResources();

    public abstract void updateSize(int width, int width2, boolean maintainAspectRatio,
                                    boolean heightHint);

    public abstract void setVolume(int level);

    public abstract void setProgress(int progress);

    public abstract void attachView(Activity activity, View view);

    public abstract void setListener(PlayerListener listener);

    public abstract void setRotation(int degrees);

    public abstract void setAspectRatio(int ratio);

    public abstract void setFullscreen(boolean fullscreen);

    public abstract void setBrightness(int brightness);

    public abstract void setTimeRange(int startMs, int endMs, boolean unused);

    public abstract void setPlaybackState(int volume, boolean isPlaying);

    public abstract void setTitle(String title);

    /**
     * Takes a bitmap, a target Rect and numeric parameters; how each value is applied to the
     * output is up to the subclass.
     */
    public abstract void drawFrame(Bitmap bitmap, Rect rect, float volume, float rotation, int position);
}
