/*
 * Starts the app under Robolectric and checks the main screen and ARouter routing. The first test
 * confirms the running application is the BaseApplication singleton, then builds the main
 * activity, counts its tabs and selects one. The second navigates three activity routes from that
 * activity and resolves two provider paths of the MATCH group.
 */
package com.pelrezo;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvarel.app.base.baselib.provider.IMatchProvider;
import com.galvarel.app.base.common.baseapp.BaseApplication;
import com.galvarel.app.live.ui.activity.LiveVideoNewActivity;
import com.galvarel.app.news.information.MainInformationFragment;
import com.galvarel.app.news.information.ui.home.view.PublishArticleActivity;
import com.galvarel.app.user.ui.account.activity.WalletActivity;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MatchPushSettingService;
import unnamed.MatchServiceImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsMainScreenWithModuleTabs() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
        // setup() drives the activity through create, start and resume, so the tab layout exists
        // before it is looked up.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals(4, tabs.getTabCount());
        // Selecting tab 1 queues a fragment transaction; idling the main looper runs it, so the
        // fragment tagged tab1 is attached before the check.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab1") instanceof MainInformationFragment);
    }

    @Test
    public void routeOfEachGroupOpensItsTarget() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // targets and routes are parallel arrays: index i of each pairs a route with the activity
        // class it must start, e.g. /LIVE/LiveVideoActivity with LiveVideoNewActivity.
        Class<?>[] targets = {PublishArticleActivity.class, LiveVideoNewActivity.class, WalletActivity.class};
        String[] routes = {"/INFORMATION/PublishArticleActivity", "/LIVE/LiveVideoActivity", "/USER/WalletActivity"};
        for (int i = 0; i < routes.length; i++) {
            ARouter.getInstance().build(routes[i]).navigation(main);
            // getNextStartedActivity removes the recorded intent from the queue, so each loop pass
            // reads the intent its own route produced.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
        }
        // MATCH holds providers: found by path, and by the service type md_score's table names
        Object matchService = ARouter.getInstance().build("/MATCH/match_service").navigation();
        assertTrue(matchService instanceof MatchServiceImpl);
        // assertSame rather than assertEquals: lookup by path and lookup by the IMatchProvider
        // interface must yield the one instance.
        assertSame(matchService, ARouter.getInstance().navigation(IMatchProvider.class));
        assertTrue(ARouter.getInstance().build("/MATCH/setting").navigation() instanceof MatchPushSettingService);
    }
}
