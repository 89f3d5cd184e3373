package com.galvarel.app.live.home.fragment;

import androidx.fragment.app.Fragment;

public class AnchorHomeFragment extends Fragment {
}
