/*
 * Declares a fragment that adds no behaviour of its own to Fragment.
 */
package com.galvarel.app.news.information.ui.personal.view.community;

import androidx.fragment.app.Fragment;

public class PersonalPostReleaseFragment extends Fragment {
}
