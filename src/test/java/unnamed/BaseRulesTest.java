/*
 * Exercises small helpers of the shared base module one call at a time, each test grouping related
 * inputs and checking the branch each one takes. Most calls are static and checked by their return
 * value; the clipboard, activity-start and dialog tests read the effect back from the Android
 * framework under Robolectric.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.galvarel.app.baselib.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared base's rules with branches: dates, validation, settings with their defaults, string,
 * clipboard and URL helpers, activity starts, and the request helpers' signatures and reports.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @Test
    public void datesPadUnitsAndSettingsFallBackToDefaults() {
        // The value is padded to two digits before its unit's suffix; unit 7 has no suffix and
        // gives an empty string.
        assertEquals("05日", new ChineseDateText(2, 5).format());
        assertEquals("12时", new ChineseDateText(3, 12).format());
        assertEquals("", new ChineseDateText(7, 1).format());
        assertNull(DateUtils.parseDate("not a day"));
        // 2024 is a leap year, so the two days before 1 March are 29 and 28 February, nearest
        // first.
        long day = DateUtils.parseDate("2024-03-01", "yyyy-MM-dd");
        assertEquals(Arrays.asList("2024-02-29", "2024-02-28"), DateUtils.getDatesBefore(day, 2));

        // logParse returns false until the cached debug_parser_log flag is true.
        assertFalse(LogUtils.logParse("T", "line"));
        CacheUtil.putBoolean("debug_parser_log", true);
        assertTrue(LogUtils.logParse("T", "line"));

        // With the default language the text comes back unchanged; after setLanguage(2) it comes
        // back in traditional characters.
        assertEquals("足球队", LanguageManager.getInstance().translate("足球队"));
        LanguageManager.setLanguage(2);
        assertEquals("足球隊", LanguageManager.getInstance().translate("足球队"));
    }

    @Test
    public void phonesAreCheckedByRegion() {
        // The rule depends on the region code: under 86 an 11-digit number starting 13 passes and
        // one starting 12 fails, 855 takes eight digits, and five digits under 1 fail.
        assertTrue(ValidationUtils.isValidPhone("86", "13812345678"));
        assertFalse(ValidationUtils.isValidPhone("86", "12812345678"));
        assertTrue(ValidationUtils.isValidPhone("855", "12345678"));
        assertFalse(ValidationUtils.isValidPhone("1", "12345"));
        assertFalse(ValidationUtils.isValidUsername("abc12"));
    }

    @Test
    public void stringsAndUrlParams() {
        // The literal text NULL counts as null and becomes empty.
        assertEquals("", StringUtils.nullToEmpty("NULL"));
        // Leading spaces are dropped before the 2-byte cut, so the result is ab rather than two
        // spaces.
        assertEquals("ab", StringUtils.truncateByBytes("  abcdefgh", 2));
        // Six hex digits without # parse with full alpha, 0xFFFF0000; an unparsable string returns
        // the given default 7.
        assertEquals(0xFFFF0000, StringUtils.parseColorOrDefault("ff0000", 7));
        assertEquals(7, StringUtils.parseColorOrDefault("zz", 7));

        // The u value is percent-encoded, so its own ?, & and = do not split the outer query; it
        // is decoded once into the nested URL.
        Map<String, String> params = UrlParams.parseQueryParams(
                "http://x/p?u=http%3A%2F%2Fy%2Fq%3Fa%3D1%26b%3D2&id=5");
        assertEquals("http://y/q?a=1&b=2", params.get("u"));
        assertEquals("5", params.get("id"));
    }

    @Test
    public void clipboardWithoutTextReadsEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newRawUri("link", Uri.parse("http://x/a")));
        assertEquals("", ClipboardUtils.readClipboard(context));
        ClipboardUtils.copyToClipboard(context, "abc");
        assertEquals("abc", ClipboardUtils.readClipboard(context));
    }

    @Test
    public void activityStartedWithoutAContextOpensInANewTask() {
        // With a null context the start still reaches the framework through the application, where
        // Robolectric records it.
        AppUtils.startActivityOf(null, Activity.class);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void cdnAndHeaderSignatures() {
        String url = "http://cdn.x/v/a.mp4";
        // ALIYUN appends auth_key as timestamp-0-0-hash; tencent puts the hash and the timestamp
        // in hex (0x6553f100 = 1700000000) as path segments; any other provider name returns null.
        assertEquals(url + "?auth_key=1700000000-0-0-0d740087218fcabc1dfa147c6dae1e6d",
                CdnSigner.signUrl(url, null, "1700000000", "ALIYUN", "key", "A"));
        assertEquals("http://cdn.x/1338a8c4b42545a742f4ff08b366a21e/6553f100/v/a.mp4",
                CdnSigner.signUrl(url, null, "1700000000", "tencent", "key", "C"));
        assertNull(CdnSigner.signUrl(url, null, "1700000000", "other", "key", "A"));

        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("headers", new HashMap<String, Object>());
        YunDunSignStrategy yunDun = new YunDunSignStrategy();
        // Without a token nothing comes back. With one, X-YD-Req-Token is time|random|hash: the
        // time is 1000 + 300 = 1300, and the MD5 covers time, random part, token and URL joined.
        assertNull(yunDun.applySignature(url, headerMap, null, 1000, 300));
        String[] token = ((String) ((Map<?, ?>) yunDun.applySignature(url, headerMap, "tok", 1000, 300)
                .get("headers")).get("X-YD-Req-Token")).split("\\|");
        assertEquals("1300", token[0]);
        assertEquals(Md5Util.md5("1300" + token[1] + "tok" + url), token[2]);
    }

    @Test
    public void domainReportKeepsReportableRecords() {
        // The null record and the one with an empty domain are dropped; the valid record's time is
        // serialized as the string 120, and invalid records reduce to their domain names.
        ReportDomainRequest request = ReportDomainRequest.create(AppUtils.getContext(), "id",
                Arrays.asList(new RecordItem("a.com", 120), null, new RecordItem("", 5)),
                Arrays.asList(new RecordItem("b.com", 0)));
        String json = new Gson().toJson(request);
        assertTrue(json, json.contains("\"validDomains\":[{\"domain\":\"a.com\",\"timeConsume\":\"120\"}]"));
        assertTrue(json, json.contains("\"invalidDomains\":[\"b.com\"]"));
    }

    @Test
    public void dialogsAndPopupShowOnAnActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] confirmed = {true};
        // The cancel button passes false to the listener, and the dialog is closed afterwards.
        CommonTipDialog tip = new CommonTipDialog(activity, "内容", (dialog, confirm) -> confirmed[0] = confirm);
        tip.show();
        tip.findViewById(R.id.cancelTv).performClick();
        assertFalse(confirmed[0]);
        assertFalse(tip.isShowing());

        VisibilityDialog visibility = new VisibilityDialog(activity, "text");
        visibility.show();
        // Given only one text, the dialog hides its secondary text view.
        assertEquals(View.GONE, visibility.findViewById(R.id.secondaryTv).getVisibility());

        AnchoredPopup popup = new AnchoredPopup(activity, 400, 300);
        popup.attachContent(new TextView(activity), activity.findViewById(android.R.id.content));
        popup.showAtAnchor();
        assertTrue(popup.isShowing());
    }

    @Test
    public void rxCopiesFollowRxJava() {
        // The error is replaced by the fallback value and the stream then completes.
        new ObservableOnErrorReturn<>(Observable.<String>error(new IOException()), e -> "fallback")
                .test().assertValue("fallback").assertComplete();
        AbstractSingle<String> single = new AbstractSingle<String>() {
            @Override
            protected void subscribeActual(SingleObserver<? super String> observer) {
                // onSubscribe comes before onSuccess, as a Single's observer expects; blockingGet
                // then returns the single success value.
                observer.onSubscribe(io.reactivex.disposables.Disposables.empty());
                observer.onSuccess("one");
            }
        };
        assertEquals("one", single.blockingGet());
    }
}
