package com.galvarel.app.news.information;

import androidx.fragment.app.Fragment;

public class MainInformationFragment extends Fragment {
}
