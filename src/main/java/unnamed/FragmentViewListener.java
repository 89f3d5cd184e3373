/*
 * Callback pair for the creation and the destruction of a fragment's view, each call receiving the
 * fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface FragmentViewListener {
        /**
         * 在fragment view 创建之后得到具体的引用
         */
        void onFragmentViewCreated(Fragment fm, View v, Bundle savedInstanceState);

        void onFragmentDestroyView(Fragment fm);
}
