/*
 * Stand-in for DanmakuFlameMaster's bullet comment (not served): what it shows, when it enters,
 * and where it was last drawn.
 */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public int borderColor;
    public float textSize;
    public byte priority;
    public boolean isLive;
    public Object tag;
    public float paintWidth;
    public float paintHeight;
    private long time;
    private float left;
    private float top;

    public BaseDanmaku(int type) {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public void layout(float left, float top) {
        this.left = left;
        this.top = top;
    }
}
