/*
 * Holds exactly one of two resources, a bitmap or a GIF data source, and reports the size of
 * whichever one is present. The constructor rejects both-null and both-set arguments, so the
 * getter for the absent kind returns null.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageResourceHolder {

    private final Resource<Bitmap> bitmapResource;
    private final Resource<GifDataSource> gifResource;

    public ImageResourceHolder(Resource<Bitmap> bitmapResource,
                               Resource<GifDataSource> gifResource) {
        if (bitmapResource != null && gifResource != null) {
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif" +
                    " resource, not both");
        }
        if (bitmapResource == null && gifResource == null) {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif" +
                    " resource");
        }
        this.bitmapResource = bitmapResource;
        this.gifResource = gifResource;
    }

    public Resource<Bitmap> getBitmapResource() {
        return bitmapResource;
    }

    public Resource<GifDataSource> getGifResource() {
        return gifResource;
    }

    /**
     * No null check on gifResource is needed here because the constructor rejects the case where
     * both resources are null.
     */
    public int getResourceSize() {
        if (bitmapResource != null) {
            return bitmapResource.getSize();
        } else {
            return gifResource.getSize();
        }
    }
}
