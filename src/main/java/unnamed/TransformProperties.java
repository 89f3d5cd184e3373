package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

/**
 * Holds optional transform animation values. Every field may be null, and the no-argument
 * constructor leaves all nine null.
 */
public class TransformProperties implements ContentSource {
    @Nullable
    private final PointProperty anchorPoint;
    @Nullable
    private final ValueProperty<PointF, PointF> position;
    @Nullable
    private final ScaleProperty rotation;
    @Nullable
    private final FloatKeyframe scale;
    @Nullable
    private final IntegerKeyframe skew;
    @Nullable
    private final FloatKeyframe skewAngle;
    @Nullable
    private final FloatKeyframe opacity;
    @Nullable
    private final FloatKeyframe startOpacity;
    @Nullable
    private final FloatKeyframe endOpacity;

    /**
     * Builds an instance with no transform values at all. Every getter then returns null.
     */
    public TransformProperties() {
        this((PointProperty)null, (ValueProperty)null, (ScaleProperty)null, (FloatKeyframe)null, (IntegerKeyframe)null, (FloatKeyframe)null, (FloatKeyframe)null, (FloatKeyframe)null, (FloatKeyframe)null);
    }

    public TransformProperties(@Nullable PointProperty anchorPoint, @Nullable ValueProperty<PointF, PointF> position, @Nullable ScaleProperty rotation, @Nullable FloatKeyframe scale, @Nullable IntegerKeyframe skew, @Nullable FloatKeyframe skewAngle, @Nullable FloatKeyframe opacity, @Nullable FloatKeyframe startOpacity, @Nullable FloatKeyframe endOpacity) {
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

    /**
     * Always returns null, because this source produces no render content of its own.
     */
    @Override
    @Nullable
    public RenderContent toContent(com.airbnb.lottie.a drawable, com.airbnb.lottie.model.layer.a layer) {
        return null;
    }

    /**
     * Each call builds a new TransformAnimation that reads its values from this object.
     */
    public TransformAnimation createTransform() {
        return new TransformAnimation(this);
    }

    @Nullable
    public PointProperty getAnchorPoint() {
        return this.anchorPoint;
    }

    @Nullable
    public FloatKeyframe getOpacity() {
        return this.opacity;
    }

    @Nullable
    public IntegerKeyframe getSkew() {
        return this.skew;
    }

    @Nullable
    public ValueProperty<PointF, PointF> getPosition() {
        return this.position;
    }

    @Nullable
    public FloatKeyframe getScale() {
        return this.scale;
    }

    @Nullable
    public ScaleProperty getRotation() {
        return this.rotation;
    }

    @Nullable
    public FloatKeyframe getStartOpacity() {
        return this.startOpacity;
    }

    @Nullable
    public FloatKeyframe getEndOpacity() {
        return this.endOpacity;
    }

    @Nullable
    public FloatKeyframe getSkewAngle() {
        return this.skewAngle;
    }
}
