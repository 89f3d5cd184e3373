/*
 * Provides ZXing with a cropped rectangle of a frame held as a row-major byte grid dataWidth wide
 * and dataHeight tall, one luminance byte per pixel. The constructor rejects crops that overrun
 * the frame's right or bottom edge. getRow and getMatrix copy crop rows out of the shared buffer,
 * and renderCroppedBitmap turns the same bytes into a grey bitmap. The buffer is kept by
 * reference, so later writes to it show through.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public final class YuvCropLuminanceSource extends LuminanceSource {
    private final int dataHeight;
    private final int dataWidth;
    private final int left;
    private final int top;
    private final byte[] yuvData;

    public YuvCropLuminanceSource(byte[] data, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        super(width, height);
        // Example: in a 640x480 frame, left 100 with width 540 passes because 640 is not greater
        // than 640, while width 541 throws.
        if (width + left <= dataWidth && height + top <= dataHeight) {
            this.yuvData = data;
            this.dataWidth = dataWidth;
            this.dataHeight = dataHeight;
            this.left = left;
            this.top = top;
            return;
        }
        throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // The caller's array is reused when it is at least width long; otherwise a new one is
        // allocated and returned.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // The source offset is (top + y) * dataWidth + left. Example: top 10, y 2, dataWidth 640
        // and left 100 give 12 * 640 + 100 = 7780.
        System.arraycopy(this.yuvData, ((this.top + y) * this.dataWidth) + this.left, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        // When the crop covers the whole frame, the original array itself is returned, so writes
        // by the caller change the frame data.
        if (width == this.dataWidth && height == this.dataHeight) {
            return this.yuvData;
        }
        int area = width * height;
        byte[] matrix = new byte[area];
        int inputOffset = (this.top * this.dataWidth) + this.left;
        byte[] yuv = this.yuvData;
        // A full-width crop has its rows adjacent in the buffer, so one copy of width * height
        // bytes is enough.
        if (width == this.dataWidth) {
            System.arraycopy(yuv, inputOffset, matrix, 0, area);
            return matrix;
        }
        // For narrower crops, each row is copied separately, and the input offset moves down by
        // one full frame row each time.
        for (int y = 0; y < height; y++) {
            System.arraycopy(yuv, inputOffset, matrix, y * width, width);
            inputOffset += this.dataWidth;
        }
        return matrix;
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

    public Bitmap renderCroppedBitmap() {
        int width = getWidth();
        int height = getHeight();
        int[] pixels = new int[(width * height)];
        byte[] yuv = this.yuvData;
        int inputOffset = (this.top * this.dataWidth) + this.left;
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++) {
                // Masking with 255 reads the byte as 0 to 255. Multiplying by 65793 (0x010101)
                // copies it into red, green and blue, and the OR sets full alpha. Example: byte
                // 0x80 gives 0xFF808080.
                pixels[outputOffset + x] = (yuv[inputOffset + x] & 255) * 65793 | 0xff000000;
            }
            inputOffset += this.dataWidth;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
