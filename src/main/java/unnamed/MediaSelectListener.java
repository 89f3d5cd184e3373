/*
 * Callbacks for a media picker: one reports the new selection count, the other decides for each
 * LocalMedia whether it may be selected.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 媒体选择回调
 */
public interface MediaSelectListener {

    void onSelectCountChanged(int count);

    boolean canSelect(Context context, LocalMedia media);

}
