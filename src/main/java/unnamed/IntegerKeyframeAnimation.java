package unnamed;

import java.util.List;

/**
 * Values come from a new IntegerValueProvider built over the keyframes.
 */
public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public ValueProvider<Integer, Integer> createValueProvider() {
    return new IntegerValueProvider(keyframes);
  }
}
