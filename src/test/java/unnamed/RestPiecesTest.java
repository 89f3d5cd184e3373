/*
 * Covers several app pieces in separate tests: AppContextProvider's context and main activity, the
 * feature switches and the goal pop-up setting, BlockReasonPopup shown under an anchor view, and
 * AnchorGiftDialog hosting a MaterialZoneFilterView. Tests that touch process-wide state put it
 * back before they end. The goal switch is turned back on, and the block test clears the user and
 * stops its server in a finally block. The await() helper polls a condition while running the main
 * looper and fails the test if it never holds.
 */
package unnamed;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvarel.app.base.baselib.data.UserInfo;
import com.galvarel.app.news.R;
import com.galvarel.app.news.material.view.widget.MaterialZoneFilterView;
import com.galvarel.app.score.ui.match.score.football.ScoreFootballSetActivity;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The small pieces joined last: the app's context provider, the switches, the block reasons
 * pop-up and the bottom sheet hosting the material filter.
 */
@RunWith(RobolectricTestRunner.class)
public class RestPiecesTest {

    /**
     * Checks up to 300 times with 10 ms sleeps, about 3 s, and asserts at the end so that a
     * timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theStartedAppHandsItsContextAndMainScreenOn() {
        assertSame(RuntimeEnvironment.getApplication(), AppContextProvider.getInstance().getContext());
        assertEquals(MainNewActivity.class, AppContextProvider.getInstance().getConfig().getMainActivity());
    }

    @Test
    public void switchesFollowTheStoredSettingsAndFeatureTwentyFourWantsAUser() {
        // A blank user id is refused while 77 passes; once the code315 setting is stored as false,
        // 77 is refused as well.
        assertFalse(FeatureSupport.isFeatureTwentyFour(" "));
        assertTrue(FeatureSupport.isFeatureTwentyFour("77"));
        CacheUtil.putBoolean(SwitchSettings.code315(), false);
        assertFalse(FeatureSupport.isFeatureTwentyFour("77"));
        assertTrue(FeatureSupport.isFeatureOne());

        assertTrue(SwitchFlagChecker.isGoalPopupOn());
        ScoreFootballSetActivity set = Robolectric.buildActivity(ScoreFootballSetActivity.class).setup().get();
        CompoundButton goalPopups = set.findViewById(com.galvarel.app.score.R.id.sw_goal_popup);
        // Unchecking the switch on the football settings screen turns the goal pop-up flag off.
        goalPopups.setChecked(false);
        assertFalse(SwitchFlagChecker.isGoalPopupOn());
        goalPopups.setChecked(true); // the settings' holder is shared by all tests
    }

    @Test
    public void blockReasonsListUnderTheAnchorAndAChosenOneBlocksOnceSignedIn() throws Exception {
        ApiServer server = ApiServer.start(new File("stubs/apiserver/data.json"));
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            View anchor = new View(activity);
            activity.setContentView(anchor);
            BlockReasonPopup popup = new BlockReasonPopup(activity, activity, 3);
            RecyclerView list = show(popup, anchor);
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals("引战谩骂", row(list, 0).getText().toString());
            assertEquals("取消", row(list, 2).getText().toString());
            // While shown, the pop-up dims the activity window to 0.6 alpha; clicking a row
            // restores it to 1.
            assertEquals(0.6f, activity.getWindow().getAttributes().alpha, 0.001f);

            // signed out: the login screen opens and nothing is sent
            row(list, 0).performClick();
            assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);
            Intent login = shadowOf(activity).getNextStartedActivity();
            assertEquals(com.galvarel.app.user.ui.login.UserLoginActivity.class.getName(), login.getComponent().getClassName());

            // With a user set, a fresh showing and a click on the second reason send the block
            // request, which the success toast confirms.
            UserManager.setUserInfo(GsonUtils.fromJson("{\"uid\":\"77\",\"nickname\":\"Tester\"}", UserInfo.class));
            row(show(popup, anchor), 1).performClick();
            await(() -> "屏蔽成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } finally {
            UserManager.setUserInfo(null);
            server.stop();
        }
    }

    /** Opens the pop-up once its reasons came; its list. */
    private static RecyclerView show(BlockReasonPopup popup, View anchor) throws InterruptedException {
        List<View> before = WindowManagerGlobal.getInstance().getWindowViews();
        int windows = before.size();
        // Each round calls showPopup again while no new window has appeared, since a call may add
        // none yet; the wait ends once the window count grows.
        await(() -> {
            if (WindowManagerGlobal.getInstance().getWindowViews().size() == windows) {
                popup.showPopup(null, null, anchor, "post-9");
            }
            return WindowManagerGlobal.getInstance().getWindowViews().size() > windows;
        });
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        // The newest window is taken as the pop-up's. Its list is measured 720 px wide and laid
        // out by hand so that view holders exist for row().
        RecyclerView list = views.get(views.size() - 1).findViewById(R.id.rvBlockReason);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    private static TextView row(RecyclerView list, int position) {
        // Each row's item view is the TextView itself. A position without a bound holder gives
        // null here and throws, which is why show() lays the list out first.
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theFilterViewMovesToTheSheetShownLast() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MaterialZoneFilterView filter = new MaterialZoneFilterView(activity);
        AnchorGiftDialog first = new AnchorGiftDialog(activity, filter);
        first.show();
        assertSame(first.findViewById(com.galvarel.app.baselib.R.id.layout_container), filter.getParent());
        AnchorGiftDialog second = new AnchorGiftDialog(activity, filter);
        second.show();
        // Showing a second dialog with the same filter moves the filter into that dialog's
        // container and leaves the first container empty.
        assertSame(second.findViewById(com.galvarel.app.baselib.R.id.layout_container), filter.getParent());
        assertEquals(0, ((FrameLayout) first.findViewById(com.galvarel.app.baselib.R.id.layout_container)).getChildCount());

        // Without a filter the dialog does not stay shown.
        AnchorGiftDialog none = new AnchorGiftDialog(activity, null);
        none.show();
        assertFalse(none.isShowing());
    }
}
