package unnamed;

import android.graphics.Bitmap;

/**
 * A GIF's bytes with its first frame drawn, and the transformation the frames get.
 */
public class GifDataSource {
    private final byte[] data;
    private final Bitmap firstFrame;
    private final Transformation<Bitmap> frameTransformation;

    public GifDataSource(byte[] data, Bitmap firstFrame, Transformation<Bitmap> frameTransformation) {
        this.data = data;
        this.firstFrame = firstFrame;
        this.frameTransformation = frameTransformation;
    }

    /**
     * The same GIF with another first frame and frame transformation.
     */
    public GifDataSource(GifDataSource other, Bitmap firstFrame, Transformation<Bitmap> frameTransformation) {
        this(other.data, firstFrame, frameTransformation);
    }

    public byte[] getData() {
        return data;
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

}
