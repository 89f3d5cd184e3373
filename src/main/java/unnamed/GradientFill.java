package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.GradientFillContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Immutable description of a gradient fill parsed from an animation. toContent builds a new
 * GradientFillContent each time it is called, drawn from Lottie's own model of these values.
 * The values go in Lottie's order: startPoint holds the gradient colors, endPoint the opacity,
 * startValue and endValue the start and end points.
 */
public class GradientFill implements ContentModel {
    private final GradientType gradientType;
    private final Path.FillType fillType;
    
    private final AnimatableGradientColorValue startPoint;
    private final IntegerKeyframeAnimation endPoint;
    private final AnimatablePointValue startValue;
    private final AnimatablePointValue endValue;
    private final String name;

    /**
     * May be null. The highlight length and angle can be absent from the source data.
     */
    @Nullable private final AnimatableFloatValue highlightLength;
    @Nullable private final AnimatableFloatValue highlightAngle;

  /**
   * When true, the fill is present in the model but marked as not to be shown.
   */
  private final boolean hidden;

    public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
                        AnimatableGradientColorValue startPoint,
                        IntegerKeyframeAnimation endPoint,
                        AnimatablePointValue startValue,
                        AnimatablePointValue endValue, AnimatableFloatValue highlightLength,
                        AnimatableFloatValue highlightAngle, boolean hidden) {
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
    public Content toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new GradientFillContent(lottieDrawable, baseLayer, new com.airbnb.lottie.model.content.GradientFill(name, gradientType,
                fillType, startPoint, endPoint, startValue, endValue, highlightLength, highlightAngle, hidden));
    }

    public AnimatablePointValue getEndValue() {
        return endValue;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public AnimatableGradientColorValue getStartPoint() {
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

    public AnimatablePointValue getStartValue() {
        return startValue;
    }

    public boolean isHidden() {
        return hidden;
    }
}
