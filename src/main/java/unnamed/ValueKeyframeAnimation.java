/*
 * Animates a two-component Vector2Value between a keyframe's start and end values by keyframe
 * progress. A value callback, when set, may supply the value instead; otherwise x and y are
 * linearly interpolated into one reused object.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ValueKeyframeAnimation extends KeyframeAnimation<Vector2Value> {
  /**
   * Shared across calls, so a caller that keeps a result past the next getValue must copy it.
   */
  private final Vector2Value reusableValue = new Vector2Value();

  public ValueKeyframeAnimation(List<Keyframe<Vector2Value>> keyframes) {
    super(keyframes);
  }

  @Override
  public Vector2Value getValue(Keyframe<Vector2Value> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    Vector2Value startValue = keyframe.startValue;
    Vector2Value endValue = keyframe.endValue;
    if (valueCallback != null) {
      Vector2Value value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
          startValue, endValue, keyframeProgress, getLinearCurrentKeyframeProgress(),
          getProgress());
      // A null from the callback falls back to interpolation.
      if (value != null) {
        return value;
      }
    }
    // For example, start x 0, end x 10 and progress 0.25 give x 2.5; y is computed the same way.
    reusableValue.set(
        MiscUtils.lerp(startValue.getX(), endValue.getX(), keyframeProgress),
        MiscUtils.lerp(startValue.getY(), endValue.getY(), keyframeProgress));
    return reusableValue;
  }
}
