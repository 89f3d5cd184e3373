/*
 * Exercises the score tab of MainNewActivity against the stub ApiServer under Robolectric. start()
 * builds the activity and waits for five laid-out cards; view() and text() then read a card's
 * views by adapter position. Tests change what the list shows in one of three ways: they edit
 * server.data and call reloadData on the "tab0" fragment, they change a card's bean and call
 * onBindViewHolder directly, or they pick a company in ScoreFootballSetActivity's dialog. The last
 * test calls MatchDataMerger with no screen at all. Static state the tests touch, namely
 * FollowManager's cache and the football odds company id, is reset in startServer and stopServer.
 */
package com.galvarel.app.score;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.baselib.data.match.MatchOddsBean;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.score.data.MatchScheduleScoreBean;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.score.ui.detail.activity.FootballMatchActivity;
import com.galvarel.app.score.ui.match.score.football.ScoreFootballSetActivity;
import com.galvarel.app.score.ui.match.scorelist.ui.BaseScoreListFragment;
import com.galvarel.app.score.ui.match.scorelist.ui.hotmatch.HotMatchAdapter;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import unnamed.DomainConfig;
import unnamed.DomainManager;
import unnamed.ExtendsResponse;
import unnamed.FollowManager;
import unnamed.LeagueResponse;
import unnamed.MatchDataMerger;
import unnamed.MatchListResponse;
import unnamed.MatchExtras;
import unnamed.MultiItemEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The score tab as started: a card of each kind from the server's today's list, following from
 * a card's star, moved odds coloured on the next load, another odds company's odds once chosen;
 * and the rules that merge later answers
 * into listed matches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ScoreListTest {

    /**
     * A new server per test, so edits made through server.data do not carry over.
     */
    private ApiServer server;
    private MainNewActivity main;
    /**
     * Set by start(); view() and text() need it.
     */
    private RecyclerView list;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(new File("stubs/apiserver/data.json"));
        // Must run before MainNewActivity is built so the list's requests reach the stub server.
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
        // a fresh start: no football follows kept in memory by tests run before
        FollowManager.clearCache("", "", 1);
    }

    @After
    public void stopServer() {
        server.stop();
        // Restores company 31, which anotherOddsCompanyShowsItsOddsOnTheCards changes through the
        // settings dialog; the other tests read and edit company "31" odds.
        Constants.ScoreSetConstant.Companion.setFootball_odds_company_id(31);
    }

    /**
     * Up to 100 polls 30 ms apart, each idling the main looper so response callbacks run. A
     * timeout just returns and leaves the assertions to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int position, int id) {
        // The cast fails if the id is not a TextView.
        return ((TextView) view(position, id)).getText().toString();
    }

    private View view(int position, int id) {
        // Throws if the card at that position is not laid out, which is why start() waits for
        // position 3.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void start() throws InterruptedException {
        main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        list = main.findViewById(R.id.score_list);
        // Tests read positions 0 to 4, so the wait covers the count and the layout of position 3.
        await(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(3) != null);
    }

    @Test
    public void cardsOfEachKindShowTheirMatch() throws Exception {
        start();
        // tennis, basketball, football, football with animation: playing ones by kick-off
        assertEquals(Arrays.asList("林远", "周帆", "1", "0", "第2盘", "1290"), Arrays.asList(text(0, R.id.iv_match_name_home),
                text(0, R.id.iv_match_name_away), text(0, R.id.tv_match_home_score), text(0, R.id.tv_match_away_score),
                text(0, R.id.tv_match_live_time), text(0, R.id.tv_online_people_num)));
        // Basketball card at position 1; its odds sit in tv_basket_odd_mid and layoutOdd must be
        // visible.
        assertEquals(Arrays.asList("飞鹰", "78", "82", "第3节", "-3.5", "3560"), Arrays.asList(text(1, R.id.iv_match_name_home),
                text(1, R.id.tv_match_home_score), text(1, R.id.tv_match_away_score), text(1, R.id.tv_match_live_time),
                text(1, R.id.tv_basket_odd_mid), text(1, R.id.tv_online_people_num)));
        assertEquals(View.VISIBLE, view(1, R.id.layoutOdd).getVisibility());
        // The football card shows "9999+" viewers and a guest red-card count of 1.
        assertEquals(Arrays.asList("江城联", "[3]", "2", "1", "66", "0.5", "9999+", "1"), Arrays.asList(text(2, R.id.iv_match_name_home),
                text(2, R.id.tv_match_rank_away), text(2, R.id.tv_match_home_score), text(2, R.id.tv_match_away_score),
                text(2, R.id.tv_match_live_time), text(2, R.id.tv_odd_mid), text(2, R.id.tv_online_people_num), text(2, R.id.tv_red_card_away)));
        // above 9999 viewers the grey dot gives way to the hot icon, which plays
        LottieAnimationView hot = (LottieAnimationView) view(2, R.id.lav_hot_animation);
        // its frames come as the main thread's clock moves on
        await(() -> {
            // Each poll advances the clock 50 ms, because Lottie draws its frames only as the
            // looper's time moves.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return hot.getComposition() != null && hot.getProgress() > 0;
        });
        assertTrue(hot.getProgress() > 0);
        // The grey viewer icon is gone while the hot animation is visible.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(view(2, R.id.iv_online_num_icon).getVisibility(), hot.getVisibility()));
        assertEquals(Arrays.asList("北岸 0 - 0 山城", "26", "880"), Arrays.asList(text(3, R.id.tv_anim_score),
                text(3, R.id.tv_match_live_time), text(3, R.id.tv_online_people_num)));
        // a playing match's status is red on every card, the animation card's too
        int red = 0xFFF26161;
        assertEquals(red, ((TextView) view(3, R.id.tv_match_live_time)).getCurrentTextColor());
        // Only the live status is red; the kick-off time text of the same card has another colour.
        assertTrue(red != ((TextView) view(3, R.id.tv_match_time)).getCurrentTextColor());

        ((android.view.ViewGroup) view(3, R.id.matchWebView)).getChildAt(1).performClick();
        // A tap inside the animation card's matchWebView opens the football detail.
        assertEquals(FootballMatchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the match to come has the star: following it shows, and stays after the next load
        view(4, R.id.hisfrStarIv).performClick();
        // Following is asynchronous, so the test waits for the star to turn selected.
        await(() -> view(4, R.id.hisfrStarIv).isSelected());
        // Holds the old item so the wait below can tell when the reload has replaced it.
        Object shown = ((HotMatchAdapter) list.getAdapter()).getData().get(4);
        ((BaseScoreListFragment) main.getSupportFragmentManager().findFragmentByTag("tab0")).reloadData();
        // Only a new bean at position 4 shows that reloaded data was bound. The selected star
        // after it therefore comes from the reload, not from the click.
        await(() -> ((HotMatchAdapter) list.getAdapter()).getData().get(4) != shown);
        assertTrue(view(4, R.id.hisfrStarIv).isSelected());
    }

    /** The attach listeners a view holds. */
    private static int attachListeners(View view) throws Exception {
        // Reads View's private mListenerInfo and its attach-state listener list by reflection,
        // returning the list's size. The rebinding test uses it to compare counts before and after
        // binds.
        Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Field listeners = info.getType().getDeclaredField("mOnAttachStateChangeListeners");
        listeners.setAccessible(true);
        return ((java.util.Collection<?>) listeners.get(info.get(view))).size();
    }

    @Test
    public void aReboundCardShowsNothingOfItsEarlierMatch() throws Exception {
        start();
        HotMatchAdapter adapter = (HotMatchAdapter) list.getAdapter();
        // The football card is at position 2 and the basketball card at position 1.
        BaseViewHolder football = (BaseViewHolder) list.findViewHolderForAdapterPosition(2);
        BaseViewHolder basketball = (BaseViewHolder) list.findViewHolderForAdapterPosition(1);
        // Both cards show their clock tag before any change.
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE), Arrays.asList(view(2, R.id.tvScoreTag).getVisibility(), view(1, R.id.tvScoreTag).getVisibility()));
        // Count taken before any rebind, to compare after binding twice.
        int listeners = attachListeners(basketball.itemView);
        // ended, with no odds entry: no clock, no odds of before
        MatchScheduleListItemBean ended = adapter.getData().get(2).getMatch();
        // Changing the bean in place and calling onBindViewHolder rebinds the same holder, as a
        // recycled card would be.
        ended.status = 3;
        ended.odds = new MatchOddsBean();
        adapter.onBindViewHolder(football, 2);
        // With an empty odds bean, the mid odds text is cleared to "", not left from the earlier
        // bind.
        assertEquals(Arrays.asList(View.GONE, ""), Arrays.asList(view(2, R.id.tvScoreTag).getVisibility(), text(2, R.id.tv_odd_mid)));
        // put off: no odds block
        ended.status = 5;
        adapter.onBindViewHolder(football, 2);
        // The odds block turns INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view(2, R.id.layoutOdd).getVisibility());
        // the basketball card, bound again as its match ends, loses its clock and keeps one detach listener
        adapter.getData().get(1).getMatch().status = 3;
        adapter.onBindViewHolder(basketball, 1);
        // Bound a second time on purpose: the listener count must stay equal to the count before,
        // so binds must not add a listener each time.
        adapter.onBindViewHolder(basketball, 1);
        assertEquals(View.GONE, view(1, R.id.tvScoreTag).getVisibility());
        assertEquals(listeners, attachListeners(basketball.itemView));
    }

    @Test
    public void oddsMovedOnTheServerShowTheirChangeOnTheNextLoad() throws Exception {
        start();
        // Array order is not card order: the edit to entry 0 shows on card 2, and the edit to
        // entry 3 on card 1.
        JsonArray today = server.data("todayMatches").getAsJsonArray();
        // Changes company 31's "121" entry, whose ovalue is what the football card shows as its
        // mid odds.
        today.get(0).getAsJsonObject().getAsJsonObject("odds").getAsJsonObject("31").getAsJsonObject("121").addProperty("ovalue", "0.75");
        today.get(3).getAsJsonObject().getAsJsonObject("odds").getAsJsonObject("31").getAsJsonObject("121").addProperty("ovalue", "-4.5");
        ((BaseScoreListFragment) main.getSupportFragmentManager().findFragmentByTag("tab0")).reloadData();
        await(() -> "0.75".equals(text(2, R.id.tv_odd_mid)));
        // 0.5 to 0.75 is coloured score_odds_up.
        assertEquals(ContextCompat.getColor(main, R.color.score_odds_up), ((TextView) view(2, R.id.tv_odd_mid)).getCurrentTextColor());
        assertEquals("-4.5", text(1, R.id.tv_basket_odd_mid));
        // -3.5 to -4.5 on the basketball card is coloured score_odds_down.
        assertEquals(ContextCompat.getColor(main, R.color.score_odds_down), ((TextView) view(1, R.id.tv_basket_odd_mid)).getCurrentTextColor());
    }

    @Test
    public void anotherOddsCompanyShowsItsOddsOnTheCards() throws Exception {
        start();
        // With company 31, the football card shows 0.5.
        assertEquals("0.5", text(2, R.id.tv_odd_mid));
        // The settings screen is built directly, while the main screen stays alive, and the chosen
        // company reaches the main screen's cards.
        ScoreFootballSetActivity set = Robolectric.buildActivity(ScoreFootballSetActivity.class).setup().get();
        set.findViewById(R.id.tv_set_odd_company).performClick();
        // The company dialog fills its list asynchronously, so the test waits until the row at
        // position 1 exists and then picks that second company.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1) != null);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> "0.75".equals(text(2, R.id.tv_odd_mid)));
        assertEquals("0.75", text(2, R.id.tv_odd_mid));
        // The basketball card changes with the company too, from -3.5 to -3.
        assertEquals("-3", text(1, R.id.tv_basket_odd_mid));
    }

    @Test
    public void laterAnswersReachEveryListedMatch() {
        // A pure merge check: the beans and answers are built by hand and no screen is involved.
        MatchScheduleListItemBean first = match(1);
        MatchScheduleListItemBean second = match(2);
        second.leagueLogo = "logo";
        List<MultiItemEntity> rows = Arrays.asList(new MatchScheduleScoreBean(first, 1, 2), new MatchScheduleScoreBean(second, 1, 2));
        ExtendsResponse extras = new ExtendsResponse();
        extras.anchorMap = new HashMap<>();
        MatchListResponse leagues = new MatchListResponse();
        leagues.leagueMap = new HashMap<>();
        // Ids 1 and 2 get hotValue 100 and 200 and host rank R1 and R2, keyed by matchId in each
        // answer's map.
        for (int id = 1; id <= 2; id++) {
            MatchExtras extra = new MatchExtras();
            extra.matchId = id;
            extra.hotValue = id * 100;
            extras.anchorMap.put(id, extra);
            LeagueResponse league = new LeagueResponse();
            league.matchId = id;
            league.hostTeamRank = "R" + id;
            leagues.leagueMap.put(id, league);
        }
        // Each merge matches rows to answer entries by matchId. Both rows must get their own
        // values, not only the first.
        MatchDataMerger.applyAnchorToList(rows, extras);
        MatchDataMerger.applyLeagueToScoreList(rows, leagues);
        assertEquals(Arrays.asList(100, 200), Arrays.asList(first.hotValue, second.hotValue));
        assertEquals(Arrays.asList("R1", "R2"), Arrays.asList(first.hostTeamRank, second.hostTeamRank));
        // an empty logo in the answer keeps the one the match has
        assertEquals("logo", second.leagueLogo);
    }

    /**
     * A bare bean with only its id set.
     */
    private static MatchScheduleListItemBean match(int id) {
        MatchScheduleListItemBean match = new MatchScheduleListItemBean();
        match.matchId = id;
        return match;
    }
}
