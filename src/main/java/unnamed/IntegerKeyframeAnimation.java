package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Values come from a new IntegerKeyframeAnimation of Lottie's built over the keyframes.
 */
public class IntegerKeyframeAnimation extends AnimatableIntegerValue {

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
    return new com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation(getKeyframes());
  }
}
