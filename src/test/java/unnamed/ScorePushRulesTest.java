/*
 * Tests the MatchScheduleHelper rules that merge pushed scores and statistics into a listed match,
 * and the football score pop-ups. The first two tests call the helpers directly on plain numbers
 * and on a MatchScheduleListItemBean. The pop-up test feeds goal and card events to
 * FootballScorePopupHelper on a real activity. After drain() lets the queued cards play, shown()
 * reads what appeared in the top layer of the content view. The last test adds three cards to
 * ScoreOverlayHelper and checks which stay visible.
 */
package unnamed;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.score.R;
import com.galvarel.app.score.ui.match.score.football.ScoreFootballSetActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules that merge pushed scores into a listed match, and which pushes the football pop-up
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScorePushRulesTest {

    @Test
    public void scoresOnlyMoveForwardAndTellWhoScored() {
        // The arguments pair the stored and pushed host score, then the stored and pushed guest
        // score. The result holds the kept host and guest scores and who scored, 1 for host and 2
        // for guest: 0→1 and 0→0 gives {1, 0, 1}.
        assertArrayEquals(new int[]{1, 0, 1}, MatchScheduleHelper.compareScorePair(0, 1, 0, 0));
        assertArrayEquals(new int[]{1, 1, 2}, MatchScheduleHelper.compareScorePair(1, 1, 0, 1));
        // a side going back drops the push and keeps the score
        assertArrayEquals(new int[]{2, 0, 0}, MatchScheduleHelper.compareScorePair(2, 1, 0, 1));
        // the same score again counts only when the push is later
        assertEquals(0, MatchScheduleHelper.compareScorePairTimed(1, 1, 0, 0, 600, 600)[2]);
        // The last two arguments are times: the unchanged 1-0 reports a change of 1 once the push
        // time 660 is later than 600.
        assertEquals(1, MatchScheduleHelper.compareScorePairTimed(1, 1, 0, 0, 600, 660)[2]);
        assertEquals(Arrays.asList(1, 0, 0, 0), MatchScheduleHelper.compareScoreQuad(1, 0, 0, 0));
        // a zero in a push never wipes a period score, a lower one does
        assertEquals(Arrays.asList(5, 3), Arrays.asList(MatchScheduleHelper.pickScore(5, 0), MatchScheduleHelper.pickScore(5, 3)));
    }

    @Test
    public void statisticsPushesMergeIntoTheMatch() {
        MatchScheduleListItemBean match = new MatchScheduleListItemBean();
        match.matchId = 9;
        match.hostTeamScore = 1;
        match.statusCode = 24;
        // This push at timestamp 5 sets corners 3-1 and red cards 1-0. Its overtime host 1 lands
        // in Overtime, while Normaltime reads 1, equal to hostTeamScore.
        MatchScheduleHelper.updateFootballScore(match, new Gson().fromJson("{\"matchId\": 9, \"timestamp\": 5, \"corner\": {\"host\": 3, \"guest\": 1},"
                + " \"redCard\": {\"host\": 1, \"guest\": 0}, \"overtimeScore\": {\"host\": 1, \"guest\": 0}}", SoccerScoreData.class));
        assertEquals(Arrays.asList(3, 1, 1, 0), Arrays.asList(match.penalty.getHostCorner(), match.penalty.getGuestCorner(),
                match.penalty.getHostRed(), match.penalty.getGuestRed()));
        assertEquals(Arrays.asList(1, 1, 0), Arrays.asList(match.period.Normaltime.getTeam1(), match.period.Overtime.getTeam1(), match.period.Penalties.getTeam1()));
        // red cards move as a pair: one side lower drops both; corners move side by side
        MatchScheduleHelper.updateFootballScore(match, new Gson().fromJson("{\"matchId\": 9, \"timestamp\": 6, \"corner\": {\"host\": 2, \"guest\": 2},"
                + " \"redCard\": {\"host\": 0, \"guest\": 1}}", SoccerScoreData.class));
        // The host corner 2 is below 3 and is dropped while the guest's 2 is taken. In the red
        // cards the host goes back from 1 to 0, so both sides stay 1-0.
        assertEquals(Arrays.asList(3, 2, 1, 0), Arrays.asList(match.penalty.getHostCorner(), match.penalty.getGuestCorner(),
                match.penalty.getHostRed(), match.penalty.getGuestRed()));
        // an older push changes nothing
        MatchScheduleHelper.updateFootballScore(match, new Gson().fromJson("{\"matchId\": 9, \"timestamp\": 4, \"corner\": {\"host\": 9, \"guest\": 9}}", SoccerScoreData.class));
        assertEquals(3, match.penalty.getHostCorner());
    }

    private static FootballScore goal(int matchId, int host, int guest) {
        FootballScore score = new FootballScore(host, guest, matchId, false, 0);
        score.hostTeamName = "主" + matchId;
        return score;
    }

    /**
     * Builds a red-card record with both sides' counts; the corner case later reuses it and resets
     * eventType.
     */
    private static BallScoreRecord redCard(int matchId, int host, int guest) {
        BallScoreRecord record = new BallScoreRecord();
        record.matchId = matchId;
        record.eventType = BallScoreRecord.EVENT_RED_CARD;
        record.hostCount = host;
        record.guestCount = guest;
        return record;
    }

    /** Each shown pop-up: scores, or the card and the side it fell to. */
    private static List<String> shown(ViewGroup layer) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < layer.getChildCount(); i++) {
            View popup = layer.getChildAt(i);
            // Empty hint text marks a goal card, read as host-guest. Otherwise the hint is the
            // card type, and the first indicator being visible means the host side.
            String card = ((TextView) popup.findViewById(R.id.iv_score_frame_hint_type)).getText().toString();
            shown.add(card.isEmpty() ? ((TextView) popup.findViewById(R.id.vsaHostScoreTv)).getText() + "-"
                    + ((TextView) popup.findViewById(R.id.vsaGuestScoreTv)).getText()
                    : card + (popup.findViewById(R.id.iv_indicator_1).getVisibility() == View.VISIBLE ? " host" : " guest"));
        }
        return shown;
    }

    /**
     * Three rounds of a 700 ms sleep and a main-looper idle, about 2.1 s, give queued pop-ups time
     * to show in turn.
     */
    private static void drain() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(700);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void popUpShowsNewEventsOfFollowedMatchesOnly() throws Exception {
        ScoreFootballSetActivity activity = Robolectric.buildActivity(ScoreFootballSetActivity.class).setup().get();
        FootballScorePopupHelper popup = new FootballScorePopupHelper(activity);
        ViewGroup content = ScreenUtils.getContentParent(activity);
        // The content parent's last child, taken once the helper exists, is the layer the pop-ups
        // are read from.
        ViewGroup layer = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        // Only match 7 is followed, under this device's id, so the goal for match 8 must be
        // ignored.
        FollowManager.cacheFollow(null, BaseApi.getDeviceId(), "7", 1);
        popup.onFootballScoreUpdate(goal(7, 0, 0), false, true);
        popup.onFootballScoreUpdate(goal(7, 1, 0), false, true);
        popup.onFootballScoreUpdate(goal(7, 1, 0), false, true);
        popup.onFootballScoreUpdate(goal(8, 1, 0), false, true);
        popup.onRedCardNotified(redCard(7, 0, 1), true);
        drain();
        // 0-0, the repeated 1-0 and the match not followed show nothing; both queued ones show
        assertEquals(Arrays.asList("1-0", "红牌 guest"), shown(layer));
        // the tracker asks before sending a card: the same count again is not news
        assertFalse(popup.isScoreOutdated(1, 7, 1, true));
        assertTrue(popup.isScoreOutdated(2, 7, 1, true));
        // The remind setting is 2 for this goal only and goes back to 0 after the drain, since the
        // setting outlives the test.
        Constants.ScoreSetConstant.Companion.setFootball_match_remaind(2);
        popup.onFootballScoreUpdate(goal(7, 2, 0), false, true);
        drain();
        Constants.ScoreSetConstant.Companion.setFootball_match_remaind(0);
        // a match's first corner record is queued (and, not a red card, not shown)
        BallScoreRecord corner = redCard(7, 1, 0);
        corner.eventType = 0;
        popup.onRedCardChanged(corner, true);
        drain();
        assertEquals(2, layer.getChildCount());
    }

    @Test
    public void aThirdScoreCardFadesOutTheOldest() {
        ScoreFootballSetActivity activity = Robolectric.buildActivity(ScoreFootballSetActivity.class).setup().get();
        // Three views are added back to back. After one second of looper time the first has faded
        // to about 0.2 alpha, while the other two stay at full alpha, summing to 2.
        ScoreOverlayHelper overlay = new ScoreOverlayHelper(activity);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            cards.add(new View(activity));
            overlay.addOverlay(cards.get(i));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the first card has faded out; the two newest stay
        assertEquals(0.2f, cards.get(0).getAlpha(), 0.01f);
        assertEquals(2f, cards.get(1).getAlpha() + cards.get(2).getAlpha(), 0f);
    }
}
