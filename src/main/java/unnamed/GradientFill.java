/*
 * Holds the values of one gradient fill exactly as given, with no copying or null checks, and
 * exposes most of them through getters. toContent rebuilds Lottie's own GradientFill model from
 * these fields, passed in the same order the constructor takes them. It wraps that model in a
 * GradientFillContent bound to the given drawable and layer.
 */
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
 */
public class GradientFill implements ContentModel {
    private final GradientType gradientType;
    private final Path.FillType fillType;
    
    private final AnimatableGradientColorValue gradientColor;
    private final IntegerKeyframeAnimation opacity;
    private final AnimatablePointValue startPoint;
    private final AnimatablePointValue endPoint;
    private final String name;

    /**
     * Either value may be null; toContent passes both on unchanged.
     */
    @Nullable private final AnimatableFloatValue highlightLength;
    @Nullable private final AnimatableFloatValue highlightAngle;

  private final boolean hidden;

    public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
                        AnimatableGradientColorValue gradientColor,
                        IntegerKeyframeAnimation opacity,
                        AnimatablePointValue startPoint,
                        AnimatablePointValue endPoint, AnimatableFloatValue highlightLength,
                        AnimatableFloatValue highlightAngle, boolean hidden) {
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.name = name;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
        this.hidden = hidden;
    }

    /**
     * Each call creates a new model and a new content object, so separate calls never share one
     * GradientFillContent. They do share the same animatable value objects.
     */
    @Override
    public Content toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // The fully qualified name is needed because this class has the same simple name as
        // Lottie's model class.
        return new GradientFillContent(lottieDrawable, baseLayer, new com.airbnb.lottie.model.content.GradientFill(name, gradientType,
                fillType, gradientColor, opacity, startPoint, endPoint, highlightLength, highlightAngle, hidden));
    }

    public AnimatablePointValue getEndPoint() {
        return endPoint;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public AnimatableGradientColorValue getGradientColor() {
        return gradientColor;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public String getName() {
        return name;
    }

    public IntegerKeyframeAnimation getOpacity() {
        return opacity;
    }

    public AnimatablePointValue getStartPoint() {
        return startPoint;
    }

    public boolean isHidden() {
        return hidden;
    }
}
