package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;

/**
 * Lottie's transform animation over the values of a TransformProperties, taken in its
 * constructor's order.
 */
public class TransformAnimation extends TransformKeyframeAnimation {
    public TransformAnimation(TransformProperties p) {
        super(new AnimatableTransform(p.getAnchorPoint(), p.getPosition(), p.getRotation(), p.getScale(), p.getSkew(), p.getSkewAngle(), p.getOpacity(), p.getStartOpacity(), p.getEndOpacity()));
    }
}
