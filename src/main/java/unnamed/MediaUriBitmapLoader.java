/*
 * Combines a stream-based and a file-descriptor-based bitmap loader into one loader for
 * ImageVideoWrapper models. The constructor pulls the parts once. The encoder and file decoder
 * come only from the stream loader. The source encoder and source decoder pair both loaders'
 * source parts through CompositeSourceEncoder and MediaUriDecoder. The getters return those stored
 * objects.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.InputStream;

public class MediaUriBitmapLoader implements ModelLoaders<ImageVideoWrapper, Bitmap> {
  private final ResourceEncoder<Bitmap> bitmapEncoder;
  private final CompositeSourceEncoder compositeEncoder;
  private final ResourceDecoder<File, Bitmap> fileDecoder;
  private final MediaUriDecoder modelDecoder;

  public MediaUriBitmapLoader(ModelLoaders<InputStream, Bitmap> bitmapLoader, ModelLoaders<ParcelFileDescriptor, Bitmap> fileDescriptorLoader) {
    bitmapEncoder = bitmapLoader.getEncoder();
    compositeEncoder = new CompositeSourceEncoder(bitmapLoader.getSourceEncoder(), fileDescriptorLoader.getSourceEncoder());
    fileDecoder = bitmapLoader.getFileDecoder();
    modelDecoder = new MediaUriDecoder(bitmapLoader.getSourceDecoder(), fileDescriptorLoader.getSourceDecoder());
  }


  @Override
  public SourceEncoder<ImageVideoWrapper> getSourceEncoder() {
    return compositeEncoder;
  }

  @Override
  public ResourceEncoder<Bitmap> getEncoder() {
    return bitmapEncoder;
  }

  @Override
  public ResourceDecoder<ImageVideoWrapper, Bitmap> getSourceDecoder() {
    return modelDecoder;
  }

  @Override
  public ResourceDecoder<File, Bitmap> getFileDecoder() {
    return fileDecoder;
  }
}
