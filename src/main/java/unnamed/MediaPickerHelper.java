/*
 * Opens a gallery picker limited to all media, to images or to videos, and turns the picked
 * LocalMedia into three parallel lists for a MediaPickCallback. Every public entry point funnels
 * into pickMediaInternal and differs only in the media-type value it passes. Picks and
 * cancellations arrive through the listener given to forResult; with a null callback, both
 * outcomes are dropped.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerHelper {
    /**
     * Selector values accepted by pickMediaByType.
     */
    public static int typeAll = 0;
    public static int typeImage = 1;

    public static void pickMedia(FragmentActivity activity, int mediaCount, MediaPickCallback callback) {
        pickMediaInternal(activity, mediaCount, MediaTypes.getAllMediaTypes(), callback);
    }

    public static void pickMediaByType(FragmentActivity activity, int mediaCount, int type, MediaPickCallback callback) {
        // A type other than typeAll or typeImage opens nothing and never calls the callback.
        if (type == typeAll) {
            pickMediaInternal(activity, mediaCount, MediaTypes.getAllMediaTypes(), callback);
        } else if (type == typeImage) {
            pickMediaInternal(activity, mediaCount, MediaTypes.getImageMediaTypes(), callback);
        }
    }

    private static void pickMediaInternal(FragmentActivity activity, int mediaCount, int mediaTypes, MediaPickCallback callback) {
        // Allows up to mediaCount picks and up to 9 videos, with a minimum of 0 for each and 3
        // thumbnails per row; the size cap 500 * 1024 * 1024 is 524,288,000, and the L makes the
        // product a long.
        MediaSelector.create(activity)
                .openGallery(mediaTypes)
                .imageEngine(GlideImageLoader.getInstance())
                .maxSelectNum(mediaCount)
                .minSelectNum(0)
                .imageSpanCount(3)
                .maxVideoSelectNum(9)
                .minVideoSelectNum(0)
                .maxFileSize(500 * 1024 * 1024L)
                .isWithVideoImage(true)
                .selectionMode(2)
                .forResult(new MediaResultListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The three lists stay index-aligned: entry i of each comes from
                        // result.get(i). array holds real paths, media holds Uris parsed from
                        // getPath, and items holds Item records built from the id, mime type, that
                        // Uri, size and duration. For two picks, each list has size 2.
                        List<Item> items = new ArrayList<>();
                        ArrayList<String> array = new ArrayList<>();
                        ArrayList<Uri> media = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia localMedia = result.get(i);
                            array.add(localMedia.getRealPath());
                            media.add(Uri.parse(localMedia.getPath()));
                            items.add(new Item(localMedia.getId(), localMedia.getMimeType(),
                                    Uri.parse(localMedia.getPath()), localMedia.getSize(), localMedia.getDuration()));
                        }
                        if (callback != null) {
                            callback.onPicked(array,media,items);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.cancel();
                        }
                    }
                });
    }

    public static void pickVideo(FragmentActivity activity, int mediaCount, final MediaPickCallback callback) {
        pickMediaInternal(activity, mediaCount, MediaTypes.getVideoMediaTypes(), callback);
    }
}
