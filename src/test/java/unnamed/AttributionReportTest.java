/*
 * Checks the attribution reports sent to the local API server when SdkInitializer.init runs for
 * different channel platforms. The start helper writes the channel into the cache and the manifest
 * metadata, calls init and waits for a given total of reports. The list it returns keeps growing
 * across calls within a test, so every count adds to the earlier ones. Consent, first launch and
 * the day of the last open are steered through cache keys between starts.
 */
package unnamed;

import android.app.Application;
import android.provider.Settings;
import android.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.ReportEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start reports its channel's activation to the API server once, after consent, and the
 * retention once on a later day.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionReportTest {

    private ApiServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(new File("stubs/apiserver/data.json"));
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Builds the app for the channel listed under the platform's key, starts it, and waits for the count of reports. */
    private List<Map<String, String>> start(int count, String channelKey, String... metaData) throws Exception {
        CacheUtil.putString("COMMON_CHANNEL_CODE", "ch1");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(channelKey, "ch1");
        // metaData holds key and value in turn, so it needs an even length; each pair is written
        // into the manifest metadata before init reads it.
        for (int i = 0; i < metaData.length; i += 2) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData.putString(metaData[i], metaData[i + 1]);
        }
        SdkInitializer.init(app.getPackageName(), app);
        List<Map<String, String>> received = ReportEndpoints.received(server);
        // Waits up to 100 × 50 ms, about 5 s, for count reports, then 150 ms more so a surplus
        // report shows up and fails the exact-count check; with count 0 the loop ends at once and
        // only that pause shows silence.
        for (int i = 0; i < 100 && received.size() < count; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(150);
        assertEquals(count, received.size());
        return received;
    }

    @Test
    public void activationOnceAfterConsentThenRetentionOnceOnALaterDay() throws Exception {
        // no report before consent
        List<Map<String, String>> received = start(0, "rongyao_honor_channel", "rongyao_honor_certificate", "cert");

        // init_thirdsdk_key set to true is the consent the reports wait for; the next start sends
        // the activation, actType 10001, with the cached channel ch1.
        CacheUtil.putBoolean("init_thirdsdk_key", true);
        start(1, "rongyao_honor_channel");
        assertEquals("10001", received.get(0).get("actType"));
        assertEquals("ch1", received.get(0).get("channel"));

        // the same day: nothing more
        start(1, "rongyao_honor_channel");

        // Moving the last-open day to an earlier date makes this start a later day: it adds the
        // retention report, 10003, and a repeat start adds nothing, so the total stays 2.
        CacheUtil.putString("SP_IS_OPEN_TODAY", "2000-01-01");
        start(2, "rongyao_honor_channel");
        start(2, "rongyao_honor_channel");
        assertEquals("10003", received.get(1).get("actType"));
    }

    @Test
    public void eachPlatformGetsItsActivation() throws Exception {
        CacheUtil.putBoolean("init_thirdsdk_key", true);
        // Fixing the android id makes the youdao report's androidId predictable: the upper-case
        // MD5 of that id.
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        List<Map<String, String>> received = start(1, "youdao_channel");
        assertEquals("android_activate", received.get(0).get("convAction"));
        assertEquals(Md5Util.md5(AppUtils.getAndroidId()).toUpperCase(), received.get(0).get("androidId"));

        // Removing the first-launch flag lets the next platform's start count as a first launch
        // again, so it sends its own activation.
        CacheUtil.remove("SP_IS_LAUNCHED_FIRST");
        // xiaomi sends two reports, bringing the total to 3; they come in either order, so the
        // APP_ACTIVE one is found by convType and the other must be APP_ACTIVE_NEW.
        start(3, "xiaomi_channel", "xiaomi_active_encryptkey", "k1", "xiaomi_appId", "7");
        // both arrive; the APP_ACTIVE record is encrypted with its own key
        Map<String, String> active = received.get("APP_ACTIVE".equals(received.get(1).get("convType")) ? 1 : 2);
        assertEquals("APP_ACTIVE_NEW", received.get(received.indexOf(active) == 1 ? 2 : 1).get("convType"));
        // info is Base64 of bytes XORed with the key k1 repeated; undoing both must give text
        // beginning conv_time=.
        byte[] info = Base64.decode(active.get("info"), Base64.NO_WRAP);
        for (int i = 0; i < info.length; i++) {
            info[i] ^= "k1".charAt(i % 2);
        }
        assertTrue(new String(info, StandardCharsets.UTF_8).startsWith("conv_time="));

        CacheUtil.remove("SP_IS_LAUNCHED_FIRST");
        // oppo's single report is the fourth in total and carries dataType 1 and the package name.
        start(4, "oppo_channel");
        assertEquals("1", received.get(3).get("dataType"));
        assertEquals(app.getPackageName(), received.get(3).get("pkg"));
    }

    @Test
    public void weiboAndYixiaoGetTheirActivation() throws Exception {
        CacheUtil.putBoolean("init_thirdsdk_key", true);
        List<Map<String, String>> received = start(1, "weibo_channel");
        assertEquals("weiboSystem", received.get(0).get("platform"));
        assertEquals("10001", received.get(0).get("actType"));

        CacheUtil.remove("SP_IS_LAUNCHED_FIRST");
        start(2, "yixiao_channel");
        assertEquals("yixiaoSystem", received.get(1).get("platform"));
        assertEquals("ch1", received.get(1).get("channel"));
    }

    @Test
    public void ucAndToutiaoStartWithTheAppsIdsOfTheManifest() throws Exception {
        CacheUtil.putBoolean("init_thirdsdk_key", true);
        // uc_huichuan_sdk_channel is the platform key and toutiao_channel an extra metadata pair;
        // neither sends to this server, hence count 0, so the checks move to the log.
        start(0, "uc_huichuan_sdk_channel", "toutiao_channel", "ch1");
        AnalyticsHelper.init(app);
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.msg).append('\n');
        }
        // The log must lack the message about a required field being empty, which would abort the
        // request, and must hold the launch line and the init line naming the package.
        assertFalse(log.toString(), log.toString().contains("因为必传字段为空中断请求"));
        assertTrue(log.toString().contains(" onLaunchApp "));
        assertTrue(log.toString().contains(" 初始化 com.pelrezo"));
    }
}
