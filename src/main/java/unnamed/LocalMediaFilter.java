/*
 * Decides whether a given LocalMedia item may be selected.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;

public interface LocalMediaFilter {

    boolean isSelectable(LocalMedia media);
}
