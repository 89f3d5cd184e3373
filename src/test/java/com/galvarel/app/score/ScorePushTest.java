/*
 * Sends live score pushes through the stub server and checks what the app does with them. push()
 * posts a key and a JSON body to /push/send; the app then updates score-list rows, shows pop-ups
 * and plays sounds, depending on the football score settings and on which screen is on top.
 * startServer adds live baseball match 3001 to today's list, records the bookId of each odds-list
 * request and counts every MediaPlayer Robolectric creates as one sound. onTop fakes the running
 * task so the app sees a chosen activity as the top screen. showMain must run in every test,
 * because stopServer destroys its controller before it clears the sport managers' caches and
 * restores the score settings.
 */
package com.galvarel.app.score;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvarel.app.base.score.data.HotMatchScoreBean;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.score.ui.detail.activity.BaseballMatchActivity;
import com.galvarel.app.score.ui.detail.activity.BasketballMatchActivity;
import com.galvarel.app.score.ui.detail.activity.FootballMatchActivity;
import com.galvarel.app.score.ui.detail.activity.TennisballMatchActivity;
import com.galvarel.app.score.ui.match.score.football.ScoreFootballSetActivity;
import com.galvarel.app.score.ui.match.scorelist.ui.hotmatch.HotMatchAdapter;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.BaseballMatchManager;
import unnamed.BasketballMatchManager;
import unnamed.DomainConfig;
import unnamed.DomainManager;
import unnamed.ScoreStatusEvent;
import unnamed.TennisMatchManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live score pushes as a run sends them to the server: with the score list shown, they update
 * their rows and pop up goals and red cards as the football score settings say, and the settings'
 * dialogs choose what the list shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ScorePushTest {

    private ApiServer server;
    private ActivityController<MainNewActivity> screen;
    private MainNewActivity main;
    private RecyclerView list;
    /**
     * Incremented by ShadowMediaPlayer's create listener, so each MediaPlayer created counts as
     * one sound.
     */
    private final AtomicInteger sounds = new AtomicInteger();
    /**
     * The bookId of each odds-list request, in order; the last one shows which company the list
     * asked for.
     */
    private final List<String> oddsBooksAsked = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(new File("stubs/apiserver/data.json"));
        // Baseball match 3001 (sportType 3) makes the main list show six rows. Its enHostTeamName
        // is what the language test expects after switching to English.
        server.data("todayMatches").getAsJsonArray().add(JsonParser.parseString("{\"matchId\": 3001, \"sportType\": 3,"
                + " \"kickOff\": \"18:30\", \"status\": 2, \"statusCode\": 24, \"leagueName\": \"棒球联赛\", \"hostTeamName\": \"红袜\","
                + " \"enHostTeamName\": \"Red Socks\", \"guestTeamName\": \"蓝鸟\", \"hostTeamScore\": 2, \"guestTeamScore\": 1}"));
        // Replaces the odds-list route: it records the bookId and answers an empty object.
        server.route("/qiutx-score/v1/app/match/list/odds", call -> {
            oddsBooksAsked.add(call.param("bookId"));
            return new JsonObject();
        });
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
        // Counts players as they are created, since the shadow plays no audio.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.incrementAndGet());
    }

    @After
    public void stopServer() {
        // Uses the controller that showMain stored, so every test must have called showMain.
        screen.destroy();
        server.stop();
        // Clears the faked task list so the next test starts with no top screen.
        onTop(null);
        // These managers are reached through getInstance(), so their caches outlive a test unless
        // emptied here.
        BasketballMatchManager.getInstance().getCache().clear();
        TennisMatchManager.getInstance().getCache().clear();
        BaseballMatchManager.getInstance().getCache().clear();
        Constants.ScoreSetConstant.Companion set = Constants.ScoreSetConstant.Companion;
        // Each score setting goes back to the value the tests start from: every match reminded,
        // sound and red-card pop-ups on, index type "1", company 31 and language 1.
        set.setFootball_match_remaind(0);
        set.setScore_voice(true);
        set.setRedcard_popups(true);
        set.setFootball_index_type("1");
        set.setFootball_odds_company_id(31);
        set.setMatch_language(1);
        Constants.ScoreBasketballSet.Companion.setMatch_language(1);
    }

    /**
     * Up to 150 polls 30 ms apart (about 4.5 seconds), longer than the other test classes because
     * pushes travel through the server first.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void push(String key, String data) throws Exception {
        // Blocks until the server answers. The response is closed at once, since only the delivery
        // of the push matters.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/push/send")
                .post(new FormBody.Builder().add("key", key).add("data", data).build()).build()).execute().close();
    }

    /** The screen the device reports on top of the app's task; none for null. */
    private void onTop(Activity top) {
        // One task whose topActivity is the given screen's component; null leaves the list empty.
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (top != null) {
            tasks.add(new ActivityManager.RunningTaskInfo());
            tasks.get(0).topActivity = top.getComponentName();
        }
        // The shadow ActivityManager then reports these tasks to the app.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(tasks);
    }

    /** Starts on the main screen, as the device's top screen, once the score list shows its rows. */
    private void showMain(int rows) throws InterruptedException {
        // The controller is kept so tests can pause, resume and destroy the main screen.
        screen = Robolectric.buildActivity(MainNewActivity.class).setup();
        main = screen.get();
        list = main.findViewById(R.id.score_list);
        // Main must be on top, or the app treats itself as covered when deciding on pop-ups.
        onTop(main);
        // Waits for the row count and for the last row to be laid out, since row lookups read
        // holders.
        await(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null);
    }

    /** Lists the sport of the choice above the list: 2 basketball, 3 tennis, 4 baseball. */
    private void choose(int choice, int rows) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.score_sports)).getTabAt(choice).select();
        // Maps the tab index to the sportType the list then shows. For example, choice 3 (tennis)
        // waits for sportType 5 and choice 4 (baseball) for sportType 3.
        int sport = new int[]{0, 1, 2, 5, 3}[choice];
        // The first row's sport confirms the new list replaced the old one, not just that the
        // count matched.
        await(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null
                && ((HotMatchAdapter) list.getAdapter()).getData().get(0).getMatch().sportType == sport);
    }

    /** A push that raises the host's score to 99 in any sport's score message. */
    private void pushScore(String key, int matchId, int timestamp) throws Exception {
        // Sets both hostTeamScore and current.team1, so the same body works for every sport's
        // message. A larger timestamp marks a newer push.
        push(key, "{\"matchId\": " + matchId + ", \"timestamp\": " + timestamp + ", \"hostTeamScore\": 99,"
                + " \"current\": {\"team1\": 99, \"team2\": 90}}");
    }

    private MatchScheduleListItemBean match(int matchId) {
        // Goes by matchId, because row positions change when the list is sorted or filtered.
        return ((HotMatchAdapter) list.getAdapter()).getData().get(row(matchId)).getMatch();
    }

    private int row(int matchId) {
        List<HotMatchScoreBean> cards = ((HotMatchAdapter) list.getAdapter()).getData();
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getMatch().matchId == matchId) {
                return i;
            }
        }
        // Fails the test when no card carries that match.
        throw new AssertionError("no row " + matchId);
    }

    /**
     * The holder must be laid out, or the lookup throws.
     */
    private View rowText(int matchId, int id) {
        return list.findViewHolderForAdapterPosition(row(matchId)).itemView.findViewById(id);
    }

    /** The pop-ups shown, each as its scores or its card text. */
    private List<String> popups() {
        return popups(main);
    }

    /**
     * Walks the screen's whole decor view, so pop-ups added anywhere in its window count.
     */
    private static List<String> popups(Activity screen) {
        List<String> shown = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), shown);
        return shown;
    }

    private static void collect(View view, List<String> shown) {
        // Only attached pop-ups count, so a dismissed one drops out. A goal has an empty hint and
        // is listed as host-guest score, such as "1-0"; a card is listed by its hint text, such as
        // "红牌".
        if (view.getId() == R.id.rl_hint_top_layout && view.isAttachedToWindow()) {
            String hint = ((TextView) view.findViewById(R.id.iv_score_frame_hint_type)).getText().toString();
            shown.add((hint.isEmpty()
                    ? ((TextView) view.findViewById(R.id.vsaHostScoreTv)).getText() + "-" + ((TextView) view.findViewById(R.id.vsaGuestScoreTv)).getText() : hint));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    private void click(android.app.Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idles once so the dialog's click takes effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushesUpdateRowsAndPopUpAsTheSettingsSay() throws Exception {
        // Six rows: the stub's five matches plus baseball 3001.
        showMain(6);
        // the user follows the match to come; it kicks off, and the host scores
        list.findViewHolderForAdapterPosition(row(1003)).itemView.findViewById(R.id.hisfrStarIv).performClick();
        // The follow must take effect before kick-off, since the pop-up below depends on 1003
        // being followed.
        await(() -> rowText(1003, R.id.hisfrStarIv).isSelected());
        // 600 seconds played shows as minute "11".
        push("status_football", "{\"matchId\": 1003, \"sportType\": 1, \"status\": 2, \"statusCode\": 21, \"statusLabel\": \"1\", \"timePlayed\": 600}");
        await(() -> "11".equals(((TextView) rowText(1003, R.id.tv_match_live_time)).getText().toString()));
        Thread.sleep(450);
        push("score_football", "{\"matchId\": 1003, \"sportType\": 1, \"status\": 2, \"timePlayed\": 660, \"hostTeamScore\": 1,"
                + " \"hostTeamNormalTimeScore\": 1}");
        // One goal pop-up shows, and the row's home score becomes 1.
        await(() -> popups().size() == 1);
        assertEquals("1", ((TextView) rowText(1003, R.id.tv_match_home_score)).getText().toString());
        assertEquals("[1-0]", popups().toString());
        // a red card for the guest pops up with its sound
        Thread.sleep(450);
        push("soccerScoreStatic", "{\"matchId\": 1003, \"timestamp\": 2, \"redCard\": {\"host\": 0, \"guest\": 1, \"time\": 700}}");
        await(() -> popups().size() == 2);
        assertEquals("[1-0, 红牌]", popups().toString());
        // Two sounds so far: one for the goal and one for the red card.
        assertEquals(2, sounds.get());
        // the baseball match's row takes its pushed runs
        push("baseballScore", "{\"matchId\": 3001, \"timestamp\": 3, \"hostTeamScore\": 2, \"guestTeamScore\": 3, \"statusCode\": 25}");
        await(() -> "3".equals(((TextView) rowText(3001, R.id.tv_match_away_score)).getText().toString()));
        // its score push with no detail still reaches the live room's score bar
        List<ScoreStatusEvent> bar = new ArrayList<>();
        // observeForever receives events without a lifecycle owner, so the bar's event is caught
        // in the test.
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASE", ScoreStatusEvent.class).observeForever(bar::add);
        // Carries only the id and sport, yet still posts a ScoreStatusEvent for 3001.
        push("statusCode", "{\"matchId\": 3001, \"sportType\": 3}");
        await(() -> bar.size() == 1);
        assertEquals(3001, bar.get(0).score.matchId);

        // from the first pop-up's settings: red-card pop-ups and the goal reminder off
        main.getWindow().getDecorView().findViewById(R.id.ll_setting_button).performClick();
        // The pop-up's settings button starts the football score settings screen.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(ScoreFootballSetActivity.class.getName(), settings.getComponent().getClassName());
        // Built from that intent, so the switches act on the same stored settings the pushes read.
        ScoreFootballSetActivity set = Robolectric.buildActivity(ScoreFootballSetActivity.class, settings).setup().get();
        ((CompoundButton) set.findViewById(R.id.sw_red_popup)).setChecked(false);
        ((CompoundButton) set.findViewById(R.id.sw_goal_popup)).setChecked(false);
        // Both pushes come after the red-card and goal switches are off.
        push("soccerScoreStatic", "{\"matchId\": 1003, \"timestamp\": 4, \"redCard\": {\"host\": 1, \"guest\": 1, \"time\": 800}}");
        push("score_football", "{\"matchId\": 1003, \"sportType\": 1, \"status\": 2, \"timePlayed\": 900, \"hostTeamScore\": 2,"
                + " \"hostTeamNormalTimeScore\": 2, \"guestTeamNormalTimeScore\": 1}");
        // The row still takes the score even with the pop-ups switched off.
        await(() -> "2".equals(((TextView) rowText(1003, R.id.tv_match_home_score)).getText().toString()));
        // Real time passes and the looper is idled, so a pop-up that was going to show would be
        // there now.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        // Still two pop-ups and two sounds: neither the new red card nor the new goal added one.
        assertEquals(2, popups(set).size());
        assertEquals(2, sounds.get());

        // the dialogs: odds type, language and odds company, each then used by the list
        set.findViewById(R.id.tv_set_index_type).performClick();
        // Choosing tv_oz stores index type "2".
        click(ShadowDialog.getLatestDialog(), R.id.tv_oz);
        assertEquals("2", Constants.ScoreSetConstant.Companion.getFootball_index_type());
        set.findViewById(R.id.tv_set_language).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_english);
        // With English chosen, the baseball row shows the enHostTeamName added in startServer.
        await(() -> "Red Socks".equals(((TextView) rowText(3001, R.id.iv_match_name_home)).getText().toString()));
        set.findViewById(R.id.tv_set_odd_company).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1) != null);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Taken before waiting, so only a request made after the choice counts.
        int asked = oddsBooksAsked.size();
        await(() -> oddsBooksAsked.size() > asked);
        // The list asks the odds endpoint with the newly stored company id, which must differ from
        // the default 31.
        assertEquals(String.valueOf(Constants.ScoreSetConstant.Companion.getFootball_odds_company_id()), oddsBooksAsked.get(oddsBooksAsked.size() - 1));
        assertTrue(Constants.ScoreSetConstant.Companion.getFootball_odds_company_id() != 31);
    }

    @Test
    public void aFollowedMatchsGoalPopsUpOverItsDetailScreen() throws Exception {
        // A not-yet-started match 1004 makes seven rows.
        server.data("todayMatches").getAsJsonArray().add(JsonParser.parseString("{\"matchId\": 1004, \"sportType\": 1,"
                + " \"kickOff\": \"21:00\", \"status\": 1, \"leagueName\": \"联赛甲\", \"hostTeamName\": \"西城\", \"guestTeamName\": \"南港\"}"));
        showMain(7);
        rowText(1004, R.id.hisfrStarIv).performClick();
        await(() -> rowText(1004, R.id.hisfrStarIv).isSelected());
        // Pausing main leaves the detail screen as the one resumed.
        screen.pause();
        FootballMatchActivity detail = Robolectric.buildActivity(FootballMatchActivity.class,
                new Intent().putExtra("matchId", 1004)).setup().get();
        push("score_football", "{\"matchId\": 1004, \"sportType\": 1, \"status\": 2, \"timePlayed\": 660, \"hostTeamScore\": 1,"
                + " \"hostTeamNormalTimeScore\": 1}");
        // The goal of followed 1004 pops up in the detail screen's window, and none shows on main.
        await(() -> popups(detail).size() == 1);
        assertEquals("[1-0]", popups(detail).toString());
        assertEquals(0, popups().size());
    }

    @Test
    public void anUnfollowedMatchsGoalPopsUpOnlyWhileEveryMatchIsReminded() throws Exception {
        showMain(6);
        // With the value 1, a goal of the unfollowed match 1001 shows no pop-up; after resetting
        // to 0 it does.
        Constants.ScoreSetConstant.Companion.setFootball_match_remaind(1);
        push("score_football", "{\"matchId\": 1001, \"sportType\": 1, \"status\": 2, \"timePlayed\": 3960, \"hostTeamScore\": 3,"
                + " \"guestTeamScore\": 1, \"hostTeamNormalTimeScore\": 3, \"guestTeamNormalTimeScore\": 1}");
        await(() -> "3".equals(((TextView) rowText(1001, R.id.tv_match_home_score)).getText().toString()));
        // Waits real time and idles so a late pop-up would have appeared before the count.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, popups().size());
        Constants.ScoreSetConstant.Companion.setFootball_match_remaind(0);
        push("score_football", "{\"matchId\": 1001, \"sportType\": 1, \"status\": 2, \"timePlayed\": 4020, \"hostTeamScore\": 3,"
                + " \"guestTeamScore\": 2, \"hostTeamNormalTimeScore\": 3, \"guestTeamNormalTimeScore\": 2}");
        await(() -> popups().size() == 1);
        // The second goal pops up with the new 3-2 score.
        assertEquals("[3-2]", popups().toString());
    }

    @Test
    public void eachSportsPushChangesItsRowAndSoundsWhileItsSportIsChosen() throws Exception {
        showMain(6);
        // every sport listed: the basketball and tennis rows take their pushes without a sound
        push("basketballScore", "{\"matchId\": 2001, \"timestamp\": 1, \"current\": {\"team1\": 80, \"team2\": 82}}");
        push("tennisScore", "{\"matchId\": 5001, \"timestamp\": 1, \"hostTeamScore\": 2, \"hostGameScore\": \"15\"}");
        await(() -> "80".equals(((TextView) rowText(2001, R.id.tv_match_home_score)).getText().toString())
                && "2".equals(((TextView) rowText(5001, R.id.tv_match_home_score)).getText().toString()));
        // Gives any sound time to start; none may have played.
        Thread.sleep(300);
        assertEquals(0, sounds.get());
        // one sport chosen: its list shows the pushed score, and its next push sounds
        String[] keys = {"basketballScore", "tennisScore", "baseballScore"};
        int[] matches = {2001, 5001, 3001};
        // The scores each chosen list shows first: 80 and 2 from the pushes above, and 2 from
        // baseball 3001's stub data.
        int[] shown = {80, 2, 2};
        for (int i = 0; i < 3; i++) {
            // Each sport's list has one row. Choices 2 to 4 are basketball, tennis and baseball.
            choose(2 + i, 1);
            assertEquals(shown[i], match(matches[i]).hostTeamScore);
            // Timestamp 2 is newer than the earlier pushes of 1, so the push applies.
            pushScore(keys[i], matches[i], 2);
            int heard = i + 1;
            // Each sport's push adds exactly one sound, so the count climbs 1, 2, 3.
            await(() -> sounds.get() == heard);
            assertEquals(heard, sounds.get());
        }
    }

    @Test
    public void aSportsPushSoundsOverItsDetailScreenForThatMatchOnly() throws Exception {
        // A second live match per sport, so each chosen list has two rows and nine rows show
        // overall.
        for (String other : new String[]{"{\"matchId\": 2002, \"sportType\": 2", "{\"matchId\": 5002, \"sportType\": 5",
                "{\"matchId\": 3002, \"sportType\": 3"}) {
            server.data("todayMatches").getAsJsonArray().add(JsonParser.parseString(other + ", \"kickOff\": \"20:00\", \"status\": 2,"
                    + " \"statusCode\": 22, \"leagueName\": \"联赛\", \"hostTeamName\": \"甲\", \"guestTeamName\": \"乙\"}"));
        }
        showMain(9);
        String[] keys = {"basketballScore", "tennisScore", "baseballScore"};
        int[][] matches = {{2001, 2002}, {5001, 5002}, {3001, 3002}};
        Class<?>[] screens = {BasketballMatchActivity.class, TennisballMatchActivity.class, BaseballMatchActivity.class};
        for (int i = 0; i < 3; i++) {
            // With two rows listed, one match is opened in detail and the other is not.
            choose(2 + i, 2);
            screen.pause();
            Activity detail = Robolectric.buildActivity(screens[i].asSubclass(Activity.class),
                    new Intent().putExtra("matchId", matches[i][0])).setup().get();
            // The detail screen becomes the top screen the app sees.
            onTop(detail);
            int other = matches[i][1];
            // The other match's row takes the score, but no sound plays, so the count stays at i.
            pushScore(keys[i], other, 1);
            await(() -> match(other).hostTeamScore == 99);
            Thread.sleep(300);
            assertEquals(i, sounds.get());
            // A push for the match on the detail screen plays one sound.
            pushScore(keys[i], matches[i][0], 1);
            int heard = i + 1;
            await(() -> sounds.get() == heard);
            assertEquals(heard, sounds.get());
            // Main is resumed and put back on top before the next sport.
            detail.finish();
            screen.resume();
            onTop(main);
        }
    }
}
