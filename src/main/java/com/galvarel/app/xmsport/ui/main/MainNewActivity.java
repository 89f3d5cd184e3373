package com.galvarel.app.xmsport.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvarel.app.score.ui.match.scorelist.ui.BaseScoreListFragment;
import com.google.android.material.tabs.TabLayout;
import com.pelrezo.R;

/**
 * The main screen: one tab for each module's home screen (score, information, live, user).
 */
public class MainNewActivity extends AppCompatActivity {

    /**
     * Route of each tab's screen, in tab order; the score tab holds the score list, another tab
     * without a route a plain screen.
     */
    private static final String[] TAB_ROUTES = {
            null,
            "/INFORMATION/MainInformationFragment",
            "/LIVE/NewLiveMainFragment",
            "/USER/UserHomeFragment",
    };

    private static final int[] TAB_TITLES = {
            R.string.main_tab_score,
            R.string.main_tab_information,
            R.string.main_tab_live,
            R.string.main_tab_user,
    };

    private final Fragment[] tabs = new Fragment[TAB_ROUTES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        TabLayout tabLayout = findViewById(R.id.main_tabs);
        for (int title : TAB_TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTab(0);
    }

    /**
     * Shows the tab's screen, creating it on first use, and hides the others.
     */
    public void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : tabs) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (tabs[position] == null) {
            tabs[position] = createTab(position);
            transaction.add(R.id.main_container, tabs[position], "tab" + position);
        } else {
            transaction.show(tabs[position]);
        }
        transaction.commitNow();
    }

    private Fragment createTab(int position) {
        String route = TAB_ROUTES[position];
        if (position == 0) {
            return new BaseScoreListFragment();
        }
        return route == null ? new Fragment() : (Fragment) ARouter.getInstance().build(route).navigation(this);
    }
}
