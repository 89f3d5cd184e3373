/*
 * A Fragment subclass that adds no behavior to Fragment.
 */
package com.galvarel.app.news.information;

import androidx.fragment.app.Fragment;

public class HomeInformationFragment extends Fragment {
}
