package com.galvarel.app.xmsport.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvarel.app.base.common.vm.CommonVM;
import com.galvarel.app.score.ui.match.scorelist.ui.BaseScoreListFragment;
import com.google.android.material.tabs.TabLayout;
import com.pelrezo.R;

import unnamed.CacheUtil;
import unnamed.PushSdk;

/**
 * The main screen: one tab for each module's home screen (score, information, live, user), those
 * the current version opens for the build's channel. Opening it reports the app's start, and the
 * push registration id once the push SDK gave one.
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
        CommonVM commonVM = new ViewModelProvider(this).get(CommonVM.class);
        commonVM.getPermissionOpenResult.observe(this, result -> {
            if (result.success && result.data != null) {
                for (int i = 0; i < TAB_ROUTES.length; i++) {
                    tabLayout.getTabAt(i).view.setVisibility(result.data.isOpen(TAB_ROUTES[i]) ? View.VISIBLE : View.GONE);
                }
            }
        });
        commonVM.getPermissionOpen();
        commonVM.commitAppStart();
        String registrationId = PushSdk.getRegistrationId();
        if (registrationId != null) {
            commonVM.postJPushRegistrationId(registrationId);
        }
    }

    /**
     * Shows the tab's screen, creating it on first use, and hides the others; the score pop-ups
     * read the shown tab.
     */
    public void showTab(int position) {
        CacheUtil.putInt("KEY_MAIN_TBA_SELECTED", position);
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
