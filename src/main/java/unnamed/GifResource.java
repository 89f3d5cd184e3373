package unnamed;

/**
 * A loaded GIF: its bytes and first frame count towards its size.
 */
public class GifResource implements Resource<GifDataSource> {
    private final GifDataSource gif;

    public GifResource(GifDataSource gif) {
        this.gif = gif;
    }

    @Override
    public GifDataSource get() {
        return gif;
    }

    @Override
    public int getSize() {
        return gif.getData().length + ThreadUtils.getBitmapByteSize(gif.getFirstFrame());
    }

    @Override
    public void recycle() {
        gif.getFirstFrame().recycle();
    }
}
