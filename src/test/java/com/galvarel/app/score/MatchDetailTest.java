/*
 * Drives the football and basketball match detail screens under Robolectric against a local
 * ApiServer loaded from a stub JSON file. It reaches them the way a user does: it builds
 * MainNewActivity, clicks a card of the score list, then builds the detail activity from the
 * intent that click started. open() and await() pump the main looper until the expected tables
 * have their row counts. rows(), texts(), cell() and color() then read the rendered views, so the
 * assertions compare plain strings and text colours. Tests edit server.data in place, before
 * opening or before a reload, so the server's next answer differs.
 */
package com.galvarel.app.score;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvarel.app.score.ui.detail.activity.BasketballMatchActivity;
import com.galvarel.app.score.ui.detail.activity.FootballMatchActivity;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import unnamed.DomainConfig;
import unnamed.DomainManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The match detail screen as a user reaches it, from a football card of the score tab: the odds
 * tables from the server's bookmakers, the odds changes, the same-handicap history, the analysis
 * tables, the coach and referee cards and the shared lineup image; a basketball card's opens the
 * same detail for its match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchDetailTest {
    /**
     * Text colours the odds cells take for a fall (GREEN) or a rise (RED) against the earlier
     * value; assertions compare getCurrentTextColor with these.
     */
    private static final int RED = 0xFFFF6060;
    private static final int GREEN = 0xFF16A854;

    /**
     * Started afresh for each test in startServer and stopped in stopServer, so edits made through
     * server.data last only for one test.
     */
    private ApiServer server;
    /**
     * The screen that rows() reads from; open() or the basketball test must set it before any
     * table is read.
     */
    private FootballMatchActivity detail;

    /**
     * DomainManager must point at the stub server before any activity is built, otherwise the
     * screens' first requests would not reach the stub data.
     */
    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(new File("stubs/apiserver/data.json"));
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 100 times, 30 ms apart (about 3 seconds), idling the main looper each time so
     * that callbacks posted by network responses run. It returns quietly on timeout, which leaves
     * the following assertions to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle flushes whatever the final check's state change posted, such as a pending
        // layout pass.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Score tab, then a tap on the football card of match 1001.
     */
    private void open() throws InterruptedException {
        // setup() takes the activity through create, start and resume, which starts the score
        // list's first load.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.score_list);
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the wait
        // covers both the five cards and the laid-out card at position 2, the football card of
        // match 1001.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Robolectric only records the started intent, so the detail activity has to be built by
        // hand from it.
        Intent started = shadowOf(main).getNextStartedActivity();
        detail = Robolectric.buildActivity(FootballMatchActivity.class, started).setup().get();
        // Opening counts as finished only when the handicap table has 7 rows, the euro history 3,
        // the points table 4 and the handicap lists 6 children; the tests index into these fixed
        // positions.
        await(() -> rows(R.id.detail_odds_handicap).size() == 7 && rows(R.id.detail_history_euro).size() == 3
                && rows(R.id.detail_points).size() == 4 && ((ViewGroup) detail.findViewById(R.id.detail_handicap_lists)).getChildCount() == 6);
    }

    /**
     * Returns the table's direct children in layout order; in the tables read here, row 0 is the
     * header.
     */
    private List<View> rows(int table) {
        ViewGroup group = detail.findViewById(table);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            rows.add(group.getChildAt(i));
        }
        return rows;
    }

    /**
     * The texts of a row's cells, in order.
     */
    private static List<String> texts(View view) {
        // Walks the views depth first, so cells come in layout order. Views that are neither a
        // TextView nor a ViewGroup add nothing. For example, a name TextView followed by a group
        // of three cells gives [name, c1, c2, c3].
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * A cell of a row's MultTextView (the row itself when id is 0).
     */
    private static TextView cell(View row, int id, int cell) {
        // With an id, the cell is looked up under that child group of the row; with 0, under the
        // row itself. The cast fails if that child is not a TextView.
        return (TextView) ((ViewGroup) (id == 0 ? row : row.findViewById(id))).getChildAt(cell);
    }

    private static int color(View row, int id, int cell) {
        return cell(row, id, cell).getCurrentTextColor();
    }

    @Test
    public void oddsTablesAndTheirHistory() throws Exception {
        open();
        List<View> odds = rows(R.id.detail_odds_handicap);
        // header, the three bookmakers, then highest, lowest and average
        assertEquals("公司甲", texts(odds.get(1)).get(0));
        // Cells 1 to 6 of the first bookmaker's row. Cell 0 is the name, read in the line above.
        assertEquals(List.of("0.92", "0/0.5", "0.94", "0.85", "0.5", "1.01"), texts(odds.get(1)).subList(1, 7));
        assertEquals("平均", texts(odds.get(6)).get(0));
        // The average row hides its pin radio, so only bookmaker rows can be pinned.
        assertEquals(View.GONE, odds.get(6).findViewById(R.id.iv_radio).getVisibility());
        // live against opening: the host's price fell, the guest's rose
        assertEquals(GREEN, color(odds.get(1), R.id.mult_tv_02, 0));
        assertEquals(RED, color(odds.get(1), R.id.mult_tv_02, 2));

        // the first bookmaker's two-way changes, newest first, each against the one before
        List<View> euro = rows(R.id.detail_history_euro);
        // Row 1 of the euro history is the newest change. Its colours compare it with row 2, the
        // older entry.
        assertEquals(List.of("公司甲", "1.65", "2.20", "94.29"), texts(euro.get(1)).subList(0, 4));
        assertEquals(GREEN, color(euro.get(1), 0, 1));
        assertEquals(RED, color(euro.get(1), 0, 2));
        // The oldest entry carries 初盘 in its fifth cell.
        assertEquals(List.of("1.80", "2.00", "94.74", "初盘"), texts(euro.get(2)).subList(1, 5));
        assertEquals(List.of("公司甲", "0.85", "半球", "1.01", "赛中35'"), texts(rows(R.id.detail_history_handicap).get(1)));

        ViewGroup lists = detail.findViewById(R.id.detail_handicap_lists);
        // The first child of the handicap lists puts the host's record into its title text.
        assertEquals("江城联  1赢 0走 2输", texts(lists.getChildAt(0)).get(0));
        // Reads cells 1 and 4 of the totals' row 1 and cells 2 and 5 of row 2.
        assertEquals(List.of("2", "40%", "1", "25%"), List.of(texts(rows(R.id.detail_index_total).get(1)).get(1),
                texts(rows(R.id.detail_index_total).get(1)).get(4), texts(rows(R.id.detail_index_total).get(2)).get(2),
                texts(rows(R.id.detail_index_total).get(2)).get(5)));

        // a bookmaker's odds moving on the server flash on the next load; pinning another puts it first
        JsonArray changes = server.data("matchDetail").getAsJsonObject().getAsJsonObject("1001").getAsJsonObject("odds")
                .getAsJsonObject("1").getAsJsonArray("33");
        // Appending to bookmaker 33's list under match 1001's odds type "1" changes what the
        // server answers on the next request, because the test edits the server's live JsonObject.
        changes.add(JsonParser.parseString("[60, \"0.90\", \"0.75\", \"0.96\"]"));
        // Moves the looper's clock on 30 seconds so the screen's timed reload runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Row 3 shows the appended line once the reload is drawn.
        await(() -> texts(rows(R.id.detail_odds_handicap).get(3)).contains("0.5/1"));
        View moved = rows(R.id.detail_odds_handicap).get(3);
        // The moved cell gets a coloured background, while the unmoved cell in row 1 has no
        // background at all.
        assertEquals(0xFFFFE9A8, ((ColorDrawable) cell(moved, R.id.mult_tv_02, 1).getBackground()).getColor());
        assertEquals(null, cell(rows(R.id.detail_odds_handicap).get(1), R.id.mult_tv_02, 1).getBackground());
        // a handicap line read from the host's side: giving more (0.5 to 0.75) falls
        assertEquals(GREEN, color(moved, R.id.mult_tv_02, 1));
        // Clicking row 2's radio pins that bookmaker. The wait below then sees the history tables
        // switch to it too.
        rows(R.id.detail_odds_handicap).get(2).findViewById(R.id.iv_radio).performClick();
        await(() -> texts(rows(R.id.detail_history_euro).get(1)).contains("公司乙"));
        assertEquals("公司乙", texts(rows(R.id.detail_odds_handicap).get(1)).get(0));
        assertEquals("已置顶该公司", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void basketballCardOpensItsMatchDetail() throws Exception {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.score_list);
        // The basketball card sits at position 1, and its click target is end_view rather than the
        // whole card.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.end_view).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The intent has to name the basketball screen before it is built.
        assertEquals(BasketballMatchActivity.class.getName(), started.getComponent().getClassName());
        detail = Robolectric.buildActivity(BasketballMatchActivity.class, started).setup().get();
        // This screen's handicap table has 6 rows against football's 7, and its single-points
        // table has 3.
        await(() -> rows(R.id.detail_odds_handicap).size() == 6 && rows(R.id.detail_single).size() == 3);
        // Joins the first text of the host, score and guest views into one string.
        assertEquals("飞鹰 78 - 82 猛虎", texts(detail.findViewById(R.id.detail_host)).get(0) + " "
                + texts(detail.findViewById(R.id.detail_score)).get(0) + " " + texts(detail.findViewById(R.id.detail_guest)).get(0));
        assertEquals(List.of("公司甲", "0.90", "-2.5", "0.96", "0.86", "-3.5", "1.00"), texts(rows(R.id.detail_odds_handicap).get(1)));
        // the host's points by quarter
        assertEquals(List.of("飞鹰", "均得102.4", "26.1", "25.3", "24.8", "26.2"), texts(rows(R.id.detail_single).get(1)).subList(0, 6));
    }

    @Test
    public void analysisPeopleAndTheSharedLineup() throws Exception {
        // Adds getQuarter to the first single-score entry before open(), so the first load already
        // carries it.
        server.data("matchDetail").getAsJsonObject().getAsJsonObject("1001").getAsJsonArray("singleScores").get(0).getAsJsonObject()
                .add("getQuarter", JsonParser.parseString("[\"1\", \"2\", \"3\", \"2\", \"1\"]"));
        open();
        // the host's best quarter stands out
        assertEquals(0xffff4343, ((ColorDrawable) rows(R.id.detail_single).get(1).findViewById(R.id.tv_win_ot_3).getBackground()).getColor());
        // Cells 4 and 5 of the first trend row.
        assertEquals(List.of("50%\n大球", "5大    1走    4小"), texts(rows(R.id.detail_trend).get(0)).subList(4, 6));
        assertEquals(List.of("排名1", "江城联", "7-3", "70.0%", "21", "9", "3连胜"), texts(rows(R.id.detail_points).get(1)));
        // Missing values show as "-" in cells 2 and 3 of row 3, next to the streak in cell 6 of
        // row 2.
        assertEquals(List.of("-", "-", "2连败"), List.of(texts(rows(R.id.detail_points).get(3)).get(2),
                texts(rows(R.id.detail_points).get(3)).get(3), texts(rows(R.id.detail_points).get(2)).get(6)));
        assertEquals("1-3", texts(rows(R.id.detail_host_history).get(2)).get(3));

        detail.findViewById(R.id.detail_host_coach).performClick();
        // The coach card opens its dialog asynchronously, so the test waits for it.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog coach = ShadowDialog.getLatestDialog();
        assertEquals("马骏", ((TextView) coach.findViewById(R.id.tv_name_coach)).getText().toString());
        assertEquals("执教场次", ((TextView) coach.findViewById(R.id.tv_personal_data1_des)).getText().toString());
        coach.dismiss();
        detail.findViewById(R.id.detail_referee).performClick();
        // Waits for a dialog other than the dismissed coach dialog, meaning the referee's.
        await(() -> ShadowDialog.getLatestDialog() != coach);
        assertEquals("41岁 / 主裁判", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_football_team_num)).getText().toString());

        // The share writes its image into matchshare under Robolectric's external storage
        // directory.
        File folder = new File(Environment.getExternalStorageDirectory(), "matchshare");
        detail.findViewById(R.id.detail_share).performClick();
        // Gives the share 300 ms of looper time to render and save the image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        File[] images = folder.listFiles();
        assertEquals(1, images.length);
        // The file must be a PNG and non-empty.
        assertTrue(images[0].getName().endsWith(".png") && images[0].length() > 0);
        // signed out, the share menu offers the targets; one hands the image to the system's chooser
        ViewGroup menu = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the share menu is the first target.
        menu.getChildAt(0).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream's URI ends in the saved file's name, so the image that was written is the one
        // shared.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(images[0].getName()));
    }
}
