package unnamed;

import android.graphics.PointF;

/**
 * Immutable rectangle shape description for Lottie; all fields are fixed in the constructor.
 * createContent builds a new ShapeContent per call.
 */
public class RectangleShape implements ContentFactory {
  private final String name;

  private final AnimatableValue<PointF, PointF> position;
  private final AnimatableFloat size;
  private final FloatKeyframe cornerRadius;
  private final boolean hidden;

  public RectangleShape(String name, AnimatableValue<PointF, PointF> position, AnimatableFloat size, FloatKeyframe cornerRadius, boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.hidden = hidden;
  }

  @Override
  public Content createContent(com.airbnb.lottie.a drawable, com.airbnb.lottie.model.layer.a layer) {
    return new ShapeContent(drawable, layer, this);
  }

  public FloatKeyframe getCornerRadius() {
    return cornerRadius;
  }

  public String getName() {
    return name;
  }

  public AnimatableValue<PointF, PointF> getPosition() {
    return position;
  }

  public AnimatableFloat getSize() {
    return size;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public String toString() {
    // Leaves out name, corner radius and the hidden flag.
    return "RectangleShape{" + "position=" + position + ", size=" + size + '}';
  }
}
