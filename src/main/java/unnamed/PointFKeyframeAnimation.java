/*
 * Interpolates a point between a keyframe's start and end values. A set value callback may supply
 * the point; otherwise x and y are mixed linearly by progress. Example: start (0,10), end (10,30)
 * at progress 0.25 gives (2.5,15).
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointFKeyframeAnimation extends KeyframeAnimation<PointF> {
    /**
     * One point is reused and returned on every call, so callers must copy it before the next
     * getValue.
     */
    private final PointF tempPoint = new PointF();

    public PointFKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float progress) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            PointF start = keyframe.startValue;
            PointF end = keyframe.endValue;
            if (this.valueCallback != null) {
                PointF value = this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, start, end, progress, getLinearCurrentKeyframeProgress(), getProgress());
                if (value != null) {
                    return value;
                }
            }
            this.tempPoint.set(start.x + (end.x - start.x) * progress, start.y + progress * (end.y - start.y));
            return this.tempPoint;
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
