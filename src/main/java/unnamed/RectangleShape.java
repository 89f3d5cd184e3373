/*
 * Lottie content model for a rectangle, holding a name, position, size, corner radius and a hidden
 * flag.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.RectangleContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Immutable rectangle shape description for Lottie; all fields are fixed in the constructor.
 * toContent builds a new RectangleContent per call, drawn from Lottie's own model of these values.
 */
public class RectangleShape implements ContentModel {
  private final String name;

  private final AnimatableValue<PointF, PointF> position;
  private final AnimatablePointValue size;
  private final AnimatableFloatValue cornerRadius;
  private final boolean hidden;

  public RectangleShape(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size, AnimatableFloatValue cornerRadius, boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.hidden = hidden;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    // The fully qualified name is needed because the simple name RectangleShape refers to this
    // class. The five fields go unchanged into Lottie's own model of the same name, which
    // RectangleContent then uses to draw against the given drawable and layer.
    return new RectangleContent(drawable, layer, new com.airbnb.lottie.model.content.RectangleShape(name, position, size, cornerRadius, hidden));
  }

  public AnimatableFloatValue getCornerRadius() {
    return cornerRadius;
  }

  public String getName() {
    return name;
  }

  public AnimatableValue<PointF, PointF> getPosition() {
    return position;
  }

  public AnimatablePointValue getSize() {
    return size;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public String toString() {
    // Only position and size are printed; name, cornerRadius and hidden are left out.
    return "RectangleShape{" + "position=" + position + ", size=" + size + '}';
  }
}
