/*
 * Declares a fragment that adds no behaviour of its own to Fragment.
 */
package com.galvarel.app.news.material.view.ui.home;

import androidx.fragment.app.Fragment;

public class MaterialSubscribeFragment extends Fragment {
}
