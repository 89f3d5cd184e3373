/*
 * Stand-in for PictureSelector's builder (com.luck.picture.lib.PictureSelector and its
 * PictureSelectionModel), which no registry here serves (it is published on JitPack), under the
 * name the app's code gives it. It picks from the device's media store: forResult lists the
 * images and/or videos there (newest first, none above the size limit) in a dialog to tick, at
 * most maxSelectNum of them (maxVideoSelectNum videos; one with selectionMode 1). The grid's
 * column count, its image engine and the mixing of images and videos shape only the real
 * library's screen and have no part in this list.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class MediaSelector {

    private final FragmentActivity activity;
    private int mediaTypes = MediaTypes.ALL;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int maxVideoSelectNum = 1;
    private long maxFileSize = Long.MAX_VALUE;
    private int selectionMode = 2;

    private MediaSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    public static MediaSelector create(FragmentActivity activity) {
        return new MediaSelector(activity);
    }

    public MediaSelector openGallery(int mediaTypes) {
        this.mediaTypes = mediaTypes;
        return this;
    }

    public MediaSelector imageEngine(ImageLoader3 engine) {
        return this;
    }

    public MediaSelector maxSelectNum(int count) {
        maxSelectNum = count;
        return this;
    }

    public MediaSelector minSelectNum(int count) {
        minSelectNum = count;
        return this;
    }

    public MediaSelector imageSpanCount(int count) {
        return this;
    }

    public MediaSelector maxVideoSelectNum(int count) {
        maxVideoSelectNum = count;
        return this;
    }

    public MediaSelector minVideoSelectNum(int count) {
        // This stub drops the minimum, while the library keeps it as the fewest videos that must
        // be picked.
        return this;
    }

    public MediaSelector maxFileSize(long bytes) {
        maxFileSize = bytes;
        return this;
    }

    public MediaSelector isWithVideoImage(boolean together) {
        return this;
    }

    /** 1 picks one entry, 2 several. */
    public MediaSelector selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public void forResult(MediaResultListener<LocalMedia> listener) {
        List<LocalMedia> media = query();
        String[] names = new String[media.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = media.get(i).getRealPath();
        }
        boolean[] checked = new boolean[names.length];
        new AlertDialog.Builder(activity)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                    ArrayList<LocalMedia> picked = picked(media, checked);
                    int videos = 0;
                    for (LocalMedia item : picked) {
                        videos += item.getMimeType().startsWith("video") ? 1 : 0;
                    }
                    if (picked.size() > (selectionMode == 1 ? 1 : maxSelectNum) || videos > maxVideoSelectNum) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                    }
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    ArrayList<LocalMedia> picked = picked(media, checked);
                    // With too few picks, the dialog closes and reports a cancel here, whereas the
                    // library keeps its screen open and asks for more.
                    if (picked.size() < minSelectNum) {
                        listener.onCancel();
                    } else {
                        listener.onResult(picked);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel())
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }

    private static ArrayList<LocalMedia> picked(List<LocalMedia> media, boolean[] checked) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                picked.add(media.get(i));
            }
        }
        return picked;
    }

    /** The media store's images and/or videos, newest first; none when it can't be read. */
    private List<LocalMedia> query() {
        List<LocalMedia> media = new ArrayList<>();
        Uri files = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + (mediaTypes == MediaTypes.ALL ? " IN (?, ?)" : " = ?")
                + " AND " + MediaStore.MediaColumns.SIZE + " <= ?";
        String image = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        String video = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        String size = String.valueOf(maxFileSize);
        String[] args = mediaTypes == MediaTypes.ALL ? new String[]{image, video, size}
                : new String[]{mediaTypes == MediaTypes.VIDEO ? video : image, size};
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, "duration"};
        try (Cursor cursor = activity.getContentResolver().query(files, columns, selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                media.add(new LocalMedia(id, ContentUris.withAppendedId(files, id).toString(), cursor.getString(1),
                        cursor.getString(2), cursor.getLong(3), cursor.getLong(4)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return media;
    }
}
