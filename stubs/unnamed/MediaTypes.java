/*
 * Stand-in for PictureMimeType of PictureSelector (com.luck.picture.lib.config), which no
 * registry here serves, under the name the app's code gives it: which media the picker offers.
 */
package unnamed;

public final class MediaTypes {

    public static final int ALL = 0;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;

    private MediaTypes() {
    }

    public static int getAllMediaTypes() {
        return ALL;
    }

    public static int getImageMediaTypes() {
        return IMAGE;
    }

    public static int getVideoMediaTypes() {
        return VIDEO;
    }
}
