package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;

/**
 * Anchor point, position, rotation and scale of a transform; any of them may be null.
 */
public class TransformPair {
    public final AnimatablePointValue anchorPoint;
    public final AnimatablePointValue position;
    public final AnimatableFloatValue rotation;
    public final AnimatableFloatValue scale;

    public TransformPair(AnimatablePointValue anchorPoint, AnimatablePointValue position, AnimatableFloatValue rotation, AnimatableFloatValue scale) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
    }
}
