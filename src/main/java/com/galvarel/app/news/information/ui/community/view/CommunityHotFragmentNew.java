/*
 * A Fragment subclass that adds no behavior to Fragment.
 */
package com.galvarel.app.news.information.ui.community.view;

import androidx.fragment.app.Fragment;

public class CommunityHotFragmentNew extends Fragment {
}
