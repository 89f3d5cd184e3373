/*
 * Contract for picking local media: select receives the current selection and reports the chosen
 * list through a PermissionCallback.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * 选择本地array
 */
@Deprecated
public interface LocalMediaSelector {

    void select(Context context, ArrayList<LocalMedia> selected, PermissionCallback<ArrayList<LocalMedia>> callback);

}
