package unnamed;

/**
 * A mutable pair of floats, x and y.
 */
public class Vector2Value {
    private float x;
    private float y;

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
