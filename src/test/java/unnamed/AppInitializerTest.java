/*
 * Drives the app's start-up and main screen against a local API server loaded from
 * stubs/apiserver/data.json, which each test points DomainManager at before anything runs. Tests
 * clear the static fields the SDK classes set, call initApp before and after
 * AppInitializer.setInitFlag(true), and then watch the server's received-request lists and those
 * statics. Asynchronous results are polled with await, which idles the main looper between tries.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CompoundButton;

import com.galvarel.app.base.common.baseapp.BaseApplication;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.score.R;
import com.galvarel.app.score.ui.match.score.football.ScoreFootballSetActivity;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import apiserver.CommonEndpoints;
import apiserver.ReportEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the SDKs that wait for consent stay off until it is given; a start after it
 * runs them, reports the first launch once (AttributionReportTest covers the later day) and
 * reaches the services through ARouter; the score settings saved on their screen load at start.
 * The main screen reports the start, the push registration id once consented, and shows the tabs
 * the channel's version opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void gatedStepsWaitForConsentThenRunAtTheNextStart() throws Exception {
        ApiServer server = ApiServer.start(new File("stubs/apiserver/data.json"));
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
        Application app = RuntimeEnvironment.getApplication();
        CacheUtil.putString("COMMON_CHANNEL_CODE", "ch1");
        // The channel key and certificate go into the package's manifest metadata, and the cached
        // channel code matches it as ch1.
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        meta.putString("rongyao_honor_channel", "ch1");
        meta.putString("rongyao_honor_certificate", "cert");
        List<Map<String, String>> received = ReportEndpoints.received(server);
        // Clearing answers[3] and the SDK statics makes the first initApp observable: answers[3]
        // filling shows the start's ungated work has finished, so SDK statics still null
        // afterwards mean they were skipped, not merely late.
        LiveManager.getInstance().answers[3] = null;
        PushSdk.app = null;
        ThirdPartySdk.app = null;
        StatCollector.app = null;

        BaseApplication.getInstance().initApp();
        await(() -> LiveManager.getInstance().answers[3] != null);
        assertNull(PushSdk.app);
        assertNull(ThirdPartySdk.app);
        assertNull(StatCollector.app);
        assertFalse(ChannelSdk.agreed || ThirdSdkSwitch.enabled);

        // Setting the init flag records consent; the next initApp sets the gated SDK statics
        // before it returns, since they are checked without waiting.
        AppInitializer.setInitFlag(true);
        BaseApplication.getInstance().initApp();
        assertSame(app, PushSdk.app);
        assertSame(app, ThirdPartySdk.app);
        assertSame(app, StatCollector.app);
        assertTrue(ChannelSdk.agreed && ThirdSdkSwitch.enabled);
        // The activation report and the football push settings arrive asynchronously, so both are
        // polled; actType 10001 is the first-launch report.
        await(() -> received.size() == 1 && !MatchPushSettings.getFootball().isEmpty());
        assertEquals("10001", received.get(0).get("actType"));

        // A third start must not report again; the half-second pause gives any extra request time
        // to arrive before the count is checked.
        BaseApplication.getInstance().initApp();
        Thread.sleep(500);
        assertEquals(1, received.size());
        server.stop();
    }

    @Test
    public void mainScreenReportsTheStartAndOnceConsentedThePushRegistrationId() throws Exception {
        ApiServer server = ApiServer.start(new File("stubs/apiserver/data.json"));
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
        List<Map<String, String>> received = CommonEndpoints.received(server);
        PushSdk.app = null;
        Robolectric.buildActivity(MainNewActivity.class).setup();
        // Opening the main screen without consent sends exactly one request, the open-app report
        // carrying the device id.
        await(() -> received.size() == 1);
        assertEquals("/uc/api/finish/open/app", received.get(0).get("path"));
        assertEquals(BaseApi.getDeviceId(), received.get(0).get("deviceId"));

        AppInitializer.setInitFlag(true);
        BaseApplication.getInstance().initApp();
        Robolectric.buildActivity(MainNewActivity.class).setup();
        // After consent a second main screen adds two requests, the open-app report and the
        // registration, in no fixed order; the registration's index is chosen by which one has
        // registrationId.
        await(() -> received.size() == 3);
        Map<String, String> registration = received.get(received.get(1).containsKey("registrationId") ? 1 : 2);
        assertEquals(PushSdk.getRegistrationId(), registration.get("registrationId"));
        assertEquals(BaseApi.getDeviceId(), registration.get("deviceId"));
        server.stop();
    }

    @Test
    public void tabsTheChannelsVersionKeepsClosedAreHidden() throws Exception {
        ApiServer server = ApiServer.start(new File("stubs/apiserver/data.json"));
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
        // The cached channel code review selects the version config under which tab 2 is hidden;
        // await covers the config arriving from the server after setup.
        CacheUtil.putString("COMMON_CHANNEL_CODE", "review");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        TabLayout tabs = main.findViewById(com.pelrezo.R.id.main_tabs);
        await(() -> tabs.getTabAt(2).view.getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.VISIBLE, tabs.getTabAt(1).view.getVisibility());
        server.stop();
    }

    @Test
    public void footballSettingsSavedOnTheirScreenLoadAtTheNextStart() {
        ScoreFootballSetActivity screen = Robolectric.buildActivity(ScoreFootballSetActivity.class).setup().get();
        ((CompoundButton) screen.findViewById(R.id.sw_goal_popup)).setChecked(false);
        screen.findViewById(R.id.tv_set_language).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_english).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Constants.ScoreSetConstant.Companion set = Constants.ScoreSetConstant.Companion;
        try {
            // a new start begins with the defaults
            set.setScore_voice(true);
            set.setMatch_language(1);
            new AppInitializer().initSettings();
            assertFalse(set.getScore_voice());
            assertEquals(3, set.getMatch_language());
        } finally {
            // Restoring true and 1 keeps the changed statics from leaking into later tests in the
            // same process.
            set.setScore_voice(true);
            set.setMatch_language(1);
        }
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 25 ms each round, about 5 s in
     * all; the final assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
