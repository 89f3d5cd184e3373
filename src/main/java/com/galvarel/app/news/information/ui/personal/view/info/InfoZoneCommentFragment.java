/*
 * Declares a fragment that adds no behaviour of its own to Fragment.
 */
package com.galvarel.app.news.information.ui.personal.view.info;

import androidx.fragment.app.Fragment;

public class InfoZoneCommentFragment extends Fragment {
}
