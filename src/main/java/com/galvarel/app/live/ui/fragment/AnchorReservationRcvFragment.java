/*
 * Empty fragment that adds nothing to Fragment's behavior.
 */
package com.galvarel.app.live.ui.fragment;

import androidx.fragment.app.Fragment;

public class AnchorReservationRcvFragment extends Fragment {
}
