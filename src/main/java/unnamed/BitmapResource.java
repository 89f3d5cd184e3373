package unnamed;

public class BitmapResource extends WrappedResource<DrawableResource> {
  private final ReusableBitmapPool pool;

  public BitmapResource(DrawableResource drawable, ReusableBitmapPool pool) {
    super(drawable);
    this.pool = pool;
  }

  /**
   * Returns the size in bytes of the wrapped bitmap.
   */
  @Override
  public int getSize() {
    return ThreadUtils.getBitmapByteSize(resource.getBitmap());
  }

  /**
   * Returns the wrapped bitmap to the pool.
   */
  @Override
  public void recycle() {
    // The bitmap goes back to the pool for reuse, so it must not be drawn after recycle.
    pool.put(resource.getBitmap());
  }
}
