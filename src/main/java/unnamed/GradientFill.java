package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.GradientType;

/**
 * Immutable description of a gradient fill parsed from an animation. toContent builds a new
 * GradientFillContent each time it is called.
 */
public class GradientFill implements ContentFactory {
    private final GradientType gradientType;
    private final Path.FillType fillType;
    
    private final AnimatablePointValue startPoint;
    private final IntegerKeyframeAnimation endPoint;
    private final AnimatableFloat startValue;
    private final AnimatableFloat endValue;
    private final String name;

    /**
     * May be null. The highlight length and angle can be absent from the source data.
     */
    @Nullable private final FloatKeyframe highlightLength;
    @Nullable private final FloatKeyframe highlightAngle;

  /**
   * When true, the fill is present in the model but marked as not to be shown.
   */
  private final boolean hidden;

    public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
                        AnimatablePointValue startPoint,
                        IntegerKeyframeAnimation endPoint,
                        AnimatableFloat startValue,
                        AnimatableFloat endValue, FloatKeyframe highlightLength,
                        FloatKeyframe highlightAngle, boolean hidden) {
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.startValue = startValue;
        this.endValue = endValue;
        this.name = name;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
        this.hidden = hidden;
    }

    /**
     * The returned content reads its settings from this object, so the fields here must not change
     * after construction.
     */
    @Override
    public ShapeContent toContent(com.airbnb.lottie.a lottieDrawable, com.airbnb.lottie.model.layer.a baseLayer) {
        return new GradientFillContent(lottieDrawable, baseLayer, this);
    }

    public AnimatableFloat getEndValue() {
        return endValue;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public AnimatablePointValue getStartPoint() {
        return startPoint;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public String getName() {
        return name;
    }

    public IntegerKeyframeAnimation getEndPoint() {
        return endPoint;
    }

    public AnimatableFloat getStartValue() {
        return startValue;
    }

    public boolean isHidden() {
        return hidden;
    }
}
