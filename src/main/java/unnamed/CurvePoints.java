/*
 * Holds three mutable points of a curve: a start point, one control point and an end point. The
 * no-argument constructor allocates fresh points, while the other stores the given objects
 * themselves, so the caller and this class share them.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CurvePoints {
  private final PointF startPoint;
  private final PointF controlPoint1;
  private final PointF endPoint;

  public CurvePoints() {
    startPoint = new PointF();
    controlPoint1 = new PointF();
    endPoint = new PointF();
  }

  public CurvePoints(PointF startPoint, PointF controlPoint1, PointF endPoint) {
    this.startPoint = startPoint;
    this.controlPoint1 = controlPoint1;
    this.endPoint = endPoint;
  }

  public PointF getStartPoint() {
    return startPoint;
  }

  public PointF getControlPoint1() {
    return controlPoint1;
  }

  public PointF getEndPoint() {
    return endPoint;
  }

  /**
   * Each setter changes the existing PointF in place, so any reference obtained from a getter sees
   * the new coordinates.
   */
  public void setStartPoint(float x, float y) {
    startPoint.set(x, y);
  }
  public void setControlPoint1(float x, float y) {
    controlPoint1.set(x, y);
  }
  public void setEndPoint(float x, float y) {
    endPoint.set(x, y);
  }
}
