/*
 * Callback receiving a Fragment, a LocalMedia item and its position.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

public interface MediaActionListener {
        void onMediaAction(Fragment fragment, LocalMedia media, int position);
}
