/*
 * Chart point that can move between positions: posX and posY are where it is drawn, originX and
 * originY where the move starts, and velocity the full offset to its end. interpolate places it
 * part way along that offset, advance commits the end point, and set resets everything to a
 * resting point. A label, when present, takes part in equality and hashing.
 */
package unnamed;

import java.util.Arrays;

public class PointValue {
    private float posX;
    private float posY;
    private float originX;
    private float originY;
    private float velocityX;
    private float velocityY;
    private char[] label;

    public PointValue() {
        set(0.0f, 0.0f);
    }

    public PointValue(float x, float y) {
        set(x, y);
    }

    /**
     * Moves to origin plus velocity and, through set, makes that the new origin with velocity
     * cleared.
     */
    public void advance() {
        set(this.originX + this.velocityX, this.originY + this.velocityY);
    }

    public char[] getLabel() {
        return this.label;
    }

    public float getPosX() {
        return this.posX;
    }

    public float getPosY() {
        return this.posY;
    }

    /**
     * Sets position and origin to the same point and zeroes velocity, returning this for chaining.
     */
    public PointValue set(float x, float y) {
        this.posX = x;
        this.posY = y;
        this.originX = this.posX;
        this.originY = this.posY;
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
        return this;
    }

    /**
     * Float.compare makes NaN equal NaN but 0.0f differ from -0.0f; labels compare by content, and
     * two null labels match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PointValue point = (PointValue) o;
        if (Float.compare(point.velocityX, velocityX) != 0) {
            return false;
        }
        if (Float.compare(point.velocityY, velocityY) != 0) {
            return false;
        }
        if (Float.compare(point.originX, originX) != 0) {
            return false;
        }
        if (Float.compare(point.originY, originY) != 0) {
            return false;
        }
        if (Float.compare(point.posX, posX) != 0) {
            return false;
        }
        if (Float.compare(point.posY, posY) != 0) {
            return false;
        }
        return Arrays.equals(label, point.label);
    }

    /**
     * Origin and velocity stay untouched, so calls are independent: origin 2 with velocity 6 gives
     * 5 at progress 0.5 and 8 at 1.
     */
    public void interpolate(float progress) {
        this.posX = this.originX + (this.velocityX * progress);
        this.posY = this.originY + (this.velocityY * progress);
    }

    @Override
    public int hashCode() {
        // Each float adds its bits and the sum is multiplied by 31; 0.0f and -0.0f both add 0. The
        // label hash is added last without a multiply, and a null label adds 0.
        float f = this.posX;
        int result = 0;
        int result2 = (f != 0.0f ? Float.floatToIntBits(f) : 0) * 31;
        float f2 = this.posY;
        int result3 = (result2 + (f2 != 0.0f ? Float.floatToIntBits(f2) : 0)) * 31;
        float f3 = this.originX;
        int result4 = (result3 + (f3 != 0.0f ? Float.floatToIntBits(f3) : 0)) * 31;
        float f4 = this.originY;
        int result5 = (result4 + (f4 != 0.0f ? Float.floatToIntBits(f4) : 0)) * 31;
        float f5 = this.velocityX;
        int result6 = (result5 + (f5 != 0.0f ? Float.floatToIntBits(f5) : 0)) * 31;
        float f6 = this.velocityY;
        int result7 = (result6 + (f6 != 0.0f ? Float.floatToIntBits(f6) : 0)) * 31;
        char[] cArr = this.label;
        if (cArr != null) {
            result = Arrays.hashCode(cArr);
        }
        return result7 + result;
    }

    /**
     * Shows only the current position, not origin, velocity or label.
     */
    public String toString() {
        return "PointValue [x=" + this.posX + ", y=" + this.posY + "]";
    }
}
