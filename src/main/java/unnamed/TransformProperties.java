/*
 * Lottie content model holding the animatable values of one transform, each possibly null; the
 * fields are final, so the references never change after construction. toContent yields no Content
 * of its own, and createTransform builds a new TransformAnimation from this instance on each call.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class TransformProperties implements ContentModel {
    @Nullable
    private final AnimatablePathValue anchorPoint;
    @Nullable
    private final AnimatableValue<PointF, PointF> position;
    @Nullable
    private final AnimatableScaleValue rotation;
    @Nullable
    private final AnimatableFloatValue scale;
    @Nullable
    private final AnimatableIntegerValue skew;
    @Nullable
    private final AnimatableFloatValue skewAngle;
    @Nullable
    private final AnimatableFloatValue opacity;
    @Nullable
    private final AnimatableFloatValue startOpacity;
    @Nullable
    private final AnimatableFloatValue endOpacity;

    /**
     * Every property null; readers of the getters must treat all nine as absent.
     */
    public TransformProperties() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Argument order must match the field order: scale, skewAngle, opacity, startOpacity and
     * endOpacity share the type AnimatableFloatValue, so swapping two of them still compiles and
     * silently moves values.
     */
    public TransformProperties(@Nullable AnimatablePathValue anchorPoint, @Nullable AnimatableValue<PointF, PointF> position, @Nullable AnimatableScaleValue rotation, @Nullable AnimatableFloatValue scale, @Nullable AnimatableIntegerValue skew, @Nullable AnimatableFloatValue skewAngle, @Nullable AnimatableFloatValue opacity, @Nullable AnimatableFloatValue startOpacity, @Nullable AnimatableFloatValue endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    @Nullable
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // Always null here, so any caller of toContent must accept a missing Content.
        return null;
    }

    /**
     * Each call returns a fresh TransformAnimation; two calls give two separate objects, both
     * built from this instance.
     */
    public TransformAnimation createTransform() {
        return new TransformAnimation(this);
    }

    /**
     * Each getter returns the stored reference unchanged, null when the constructor received null.
     */
    @Nullable
    public AnimatablePathValue getAnchorPoint() {
        return this.anchorPoint;
    }

    @Nullable
    public AnimatableFloatValue getOpacity() {
        return this.opacity;
    }

    @Nullable
    public AnimatableIntegerValue getSkew() {
        return this.skew;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getPosition() {
        return this.position;
    }

    @Nullable
    public AnimatableFloatValue getScale() {
        return this.scale;
    }

    @Nullable
    public AnimatableScaleValue getRotation() {
        return this.rotation;
    }

    /**
     * startOpacity and endOpacity are stored independently of opacity; none is computed from
     * another here.
     */
    @Nullable
    public AnimatableFloatValue getStartOpacity() {
        return this.startOpacity;
    }

    @Nullable
    public AnimatableFloatValue getEndOpacity() {
        return this.endOpacity;
    }

    @Nullable
    public AnimatableFloatValue getSkewAngle() {
        return this.skewAngle;
    }
}
