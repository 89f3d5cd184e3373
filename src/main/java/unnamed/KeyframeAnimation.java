package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Animation over keyframes whose value and keyframe types agree (Lottie keeps its own such base
 * package-private). The value at the current progress comes from the subclass's getValue for the
 * keyframe that holds that progress.
 */
public abstract class KeyframeAnimation<T> {
    protected final List<Keyframe<T>> keyframes;
    protected LottieValueCallback<T> valueCallback;
    private float progress;

    KeyframeAnimation(List<Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract T getValue(Keyframe<T> keyframe, float keyframeProgress);

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(LottieValueCallback<T> valueCallback) {
        this.valueCallback = valueCallback;
    }

    /**
     * The first keyframe holding the progress; before the first or past the last keyframe, that one.
     */
    protected Keyframe<T> getCurrentKeyframe() {
        for (Keyframe<T> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        return progress < keyframes.get(0).getStartProgress() ? keyframes.get(0) : keyframes.get(keyframes.size() - 1);
    }

    /**
     * How far the progress is through the current keyframe, 0 to 1, before its interpolator.
     */
    float getLinearCurrentKeyframeProgress() {
        Keyframe<T> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        float fraction = (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
        return Math.max(0f, Math.min(1f, fraction));
    }

    public T getValue() {
        Keyframe<T> keyframe = getCurrentKeyframe();
        float linear = getLinearCurrentKeyframeProgress();
        return getValue(keyframe, keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear));
    }
}
