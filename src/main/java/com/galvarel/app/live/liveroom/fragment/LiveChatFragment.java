package com.galvarel.app.live.liveroom.fragment;

import androidx.fragment.app.Fragment;

public class LiveChatFragment extends Fragment {
}
