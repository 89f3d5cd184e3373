/*
 * Decodes one media source into a holder that carries either a GIF or a bitmap resource, sniffing
 * the stream to choose. The bitmap path uses the given bitmap loader's decoder and the GIF path
 * uses the GIF loader's decoder. The file decoder reopens a cached file and sends it through the
 * same decode. Source encoding comes from the bitmap loader, and no result encoder is offered.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a media uri's image as a GIF when its stream starts as one, else as a bitmap through the
 * media uri loader. The data goes to the disk cache as the media uri loader writes it.
 */
public class ImageVideoLoaderFactory implements ModelLoaders<ImageVideoWrapper, ImageResourceHolder>,
        ResourceDecoder<ImageVideoWrapper, ImageResourceHolder> {
    private final ModelLoaders<ImageVideoWrapper, Bitmap> bitmapLoader;
    private final ModelLoaders<InputStream, GifDataSource> gifLoader;

    public ImageVideoLoaderFactory(ModelLoaders<ImageVideoWrapper, Bitmap> bitmapLoader,
                                   ModelLoaders<InputStream, GifDataSource> gifLoader, ReusableBitmapPool bitmapPool) {
        this.bitmapLoader = bitmapLoader;
        this.gifLoader = gifLoader;
    }

    /**
     * Null when neither decoder gets an image.
     */
    @Override
    public Resource<ImageResourceHolder> decode(ImageVideoWrapper source, int width, int height) throws IOException {
        // The same buffered stream goes to isGif and then to whichever decoder is chosen, so both
        // read from one wrapper rather than from the raw stream.
        InputStream stream = source.getStream() == null ? null : new BufferedInputStream(source.getStream());
        // With no stream, only the file descriptor can serve, so the bitmap path is taken.
        if (stream != null && GifStreamLoader.isGif(stream)) {
            Resource<GifDataSource> gif = gifLoader.getSourceDecoder().decode(stream, width, height);
            return gif == null ? null : holderResource(new ImageResourceHolder(null, gif));
        }
        // A new wrapper carries the buffered stream, or null, together with the original file
        // descriptor to the bitmap decoder.
        Resource<Bitmap> bitmap = bitmapLoader.getSourceDecoder().decode(new ImageVideoWrapper(stream, source.getFileDescriptor()), width, height);
        return bitmap == null ? null : holderResource(new ImageResourceHolder(bitmap, null));
    }

    private static Resource<ImageResourceHolder> holderResource(ImageResourceHolder holder) {
        return new Resource<ImageResourceHolder>() {
            @Override
            public ImageResourceHolder get() {
                return holder;
            }

            @Override
            public int getSize() {
                return holder.getResourceSize();
            }

            @Override
            public void recycle() {
                // Recycles whichever resource the holder carries; decode builds each holder with
                // exactly one of the two set.
                if (holder.getBitmapResource() != null) {
                    holder.getBitmapResource().recycle();
                } else {
                    holder.getGifResource().recycle();
                }
            }
        };
    }

    @Override
    public String getId() {
        return "ImageVideoLoaderFactory";
    }

    @Override
    public SourceEncoder<ImageVideoWrapper> getSourceEncoder() {
        return bitmapLoader.getSourceEncoder();
    }

    @Override
    public ResourceEncoder<ImageResourceHolder> getEncoder() {
        // Null: decoded holders get no encoder here, only the source encoder above.
        return null;
    }

    @Override
    public ResourceDecoder<ImageVideoWrapper, ImageResourceHolder> getSourceDecoder() {
        return this;
    }

    @Override
    public ResourceDecoder<File, ImageResourceHolder> getFileDecoder() {
        return new ResourceDecoder<File, ImageResourceHolder>() {
            @Override
            public Resource<ImageResourceHolder> decode(File source, int width, int height) throws IOException {
                // The file stream is closed as soon as decode returns, so the decoded resource
                // must not go on reading from it. No file descriptor is passed, so a file that is
                // not a GIF reaches the bitmap decoder with its stream alone.
                try (InputStream stream = new FileInputStream(source)) {
                    return ImageVideoLoaderFactory.this.decode(new ImageVideoWrapper(stream, null), width, height);
                }
            }

            @Override
            public String getId() {
                return ImageVideoLoaderFactory.this.getId();
            }
        };
    }
}
