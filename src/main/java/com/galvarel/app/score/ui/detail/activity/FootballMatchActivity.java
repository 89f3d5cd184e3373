/*
 * Builds five tabs whose pages are toggled by position, then loads the match info first. showMatch
 * stores the match and only then starts the change, handicap-history, analysis and lineup loads,
 * because they read its team names and kick-off time. The odds tables reload every half minute
 * between onResume and onPause. Pinning or unpinning a bookmaker, announced over LiveEventBus,
 * reorders both tables and reloads the changes. Every request goes through load(), which is tied
 * to the activity's lifecycle and toasts any error.
 */
package com.galvarel.app.score.ui.detail.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.baselib.api.data.FootballBattleArrayShareData;
import com.galvarel.app.base.baselib.api.entity.AnalysisHistory;
import com.galvarel.app.base.baselib.api.entity.LeaguePoint;
import com.galvarel.app.base.baselib.api.entity.SingleScoreBean;
import com.galvarel.app.base.baselib.api.entity.Trend;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.common.data.bean.FootballCoachInfo;
import com.galvarel.app.base.common.data.bean.FootballJudgeInfo;
import com.galvarel.app.base.common.widget.MultTextView;
import com.galvarel.app.base.score.data.IndexHistoryData;
import com.galvarel.app.base.score.data.IndexHistoryItem;
import com.galvarel.app.base.score.data.IndexHistoryTotal;
import com.galvarel.app.base.score.data.MatchIndex;
import com.galvarel.app.score.R;
import com.galvarel.app.score.ui.detail.MatchDetailApi;
import com.galvarel.app.score.ui.detail.widget.AdapterListLayout;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import unnamed.AnalysisHistoryAdapter;
import unnamed.CacheUtil;
import unnamed.CoachInfoDialog;
import unnamed.ColumnAdapterBase;
import unnamed.ErrorInfoConsumer;
import unnamed.FootballPersonDialog;
import unnamed.HandicapIndexHistoryTabFactory;
import unnamed.HttpRequestBuilder;
import unnamed.LeaguePointRankAdapter;
import unnamed.MatchItem;
import unnamed.OddsTypeUtil;
import unnamed.ScoreListCache;
import unnamed.ScreenUtils;
import unnamed.ShareLineupDialog;
import unnamed.SingleScoreAdapter;
import unnamed.ToastUtils;
import unnamed.TrendPieAdapter;
import unnamed.YaPanAdapter;
import unnamed.YaPanColumnBuilder;
import unnamed.YaPanHistoryAdapter;

/**
 * The football match detail screen, opened with the match's "matchId": the match over five tabs.
 * The bookmakers' handicap and over/under odds (loaded again every half minute while shown, the
 * moved values flashing), the odds changes of the pinned bookmaker (else the first), past matches
 * on the same handicap, the analysis tables, and the lineup with its coaches, referee and share
 * card.
 */
public class FootballMatchActivity extends AppCompatActivity {
    private static final long REFRESH_MILLIS = 30_000;
    private final HandicapIndexHistoryTabFactory handicapTab = new HandicapIndexHistoryTabFactory();
    /**
     * Tab labels line up by index with the pages array below; both must keep the same length and
     * order.
     */
    private final String[] tabs = {"指数", "变化", handicapTab.getName(), "分析", "阵容"};
    private final int[] pages = {R.id.detail_odds, R.id.detail_history, R.id.detail_handicap, R.id.detail_analysis, R.id.detail_lineup};
    private final MatchDetailApi api = new MatchDetailApi();
    /**
     * Shared by every load() call, so any failed request shows only a toast and leaves its view as
     * it was.
     */
    private final ErrorInfoConsumer onError = error -> ToastUtils.show(error.getErrorMsg());
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Loads the odds, then re-posts itself. The first post in onResume loads at once; later runs
     * follow every 30 seconds until onPause removes it.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadOdds();
            handler.postDelayed(this, REFRESH_MILLIS);
        }
    };
    private String matchId;
    private MatchScheduleListItemBean match;
    private YaPanAdapter handicapAdapter;
    private YaPanAdapter totalAdapter;
    private FootballBattleArrayShareData shareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_match);
        // The id arrives as an int extra and is kept as a string for request parameters. A missing
        // extra gives "0".
        matchId = String.valueOf(getIntent().getIntExtra("matchId", 0));
        TabLayout tabLayout = findViewById(R.id.detail_tabs);
        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the page at the selected tab's position stays visible; the rest are set to
                // GONE.
                for (int i = 0; i < pages.length; i++) {
                    findViewById(pages[i]).setVisibility(i == tab.getPosition() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The second numbers match the odds types requested in loadOdds: 1 for handicap, 3 for
        // over/under.
        handicapAdapter = new YaPanAdapter(this, 1, 1);
        totalAdapter = new YaPanAdapter(this, 1, 3);
        table(R.id.detail_odds_handicap).setAdapter(handicapAdapter);
        table(R.id.detail_odds_total).setAdapter(totalAdapter);
        // A bookmaker pinned or unpinned in a table goes first in both, and its changes show.
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).observe(this, key -> {
            for (YaPanAdapter adapter : new YaPanAdapter[]{handicapAdapter, totalAdapter}) {
                // Before the first odds load a table has no items yet and is skipped. The reorder
                // uses false as the first flag, where loadOdds passes true.
                if (adapter.getItems() != null) {
                    adapter.setItems(pinFirst(adapter.getItems()), false, false);
                }
            }
            loadChanges();
        });
        findViewById(R.id.detail_share).setOnClickListener(v -> {
            // The share button does nothing until the lineup answer has set shareData.
            if (shareData != null) {
                new ShareLineupDialog(this, shareData).show();
            }
        });
        findViewById(R.id.detail_host_coach).setOnClickListener(v -> showCoach("host"));
        findViewById(R.id.detail_guest_coach).setOnClickListener(v -> showCoach("guest"));
        // The referee is fetched again on each tap, not kept between taps.
        findViewById(R.id.detail_referee).setOnClickListener(v -> load(request("referee").getSerialBean(FootballJudgeInfo.class),
                referee -> new FootballPersonDialog(this, referee).show()));
        // Everything else that needs the match waits on this answer through showMatch.
        load(request("info").getSerialBean(MatchScheduleListItemBean.class), this::showMatch);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The score pop-ups of this screen's sport show its own match only.
        ScoreListCache.forSportType(getSportType()).matchId = getIntent().getIntExtra("matchId", 0);
        // Posting rather than calling run() keeps the first odds load on the handler's queue.
        // onPause removes the callback, so repeated resumes never stack two refresh loops.
        handler.post(refresh);
    }

    /**
     * The sport of the screen's match: 1 football.
     */
    protected int getSportType() {
        // Subclasses override this value for their own sport, and onResume passes it to
        // ScoreListCache.
        return 1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refresh);
    }

    private AdapterListLayout table(int id) {
        return findViewById(id);
    }

    private HttpRequestBuilder request(String part) {
        return api.detail(part, matchId);
    }

    private <T> void load(Observable<T> request, Consumer<T> onResult) {
        // RxLife delivers the result on the main thread and drops it once the activity is
        // destroyed, so late answers never touch dead views.
        request.as(RxLife.<T>asOnMain(this)).subscribe(onResult, onError);
    }

    private void showMatch(MatchScheduleListItemBean match) {
        this.match = match;
        ((TextView) findViewById(R.id.detail_league)).setText(match.leagueName);
        ((TextView) findViewById(R.id.detail_host)).setText(match.hostTeamName);
        ((TextView) findViewById(R.id.detail_guest)).setText(match.guestTeamName);
        ((TextView) findViewById(R.id.detail_score)).setText(match.status == 1 ? "VS" : match.hostTeamScore + " - " + match.guestTeamScore);
        // Must run after the match field is set: each of these loads reads it.
        loadChanges();
        loadHandicapHistory();
        loadAnalysis();
        load(request("lineup").getSerialBean(FootballBattleArrayShareData.class), data -> {
            shareData = data;
            ((TextView) findViewById(R.id.detail_host_coach)).setText("主队教练：" + data.getHostCoachName());
            ((TextView) findViewById(R.id.detail_guest_coach)).setText("客队教练：" + data.getGuestCoachName());
            ((TextView) findViewById(R.id.detail_referee)).setText("裁判：" + data.getRefereeName());
        });
    }

    private void loadOdds() {
        // Each table is pinned-first sorted on every refresh, because the server's order does not
        // follow the pin.
        load(request("odds").addParam("type", "1").getBeanList(MatchIndex.class), list -> handicapAdapter.setItems(pinFirst(list), true, false));
        load(request("odds").addParam("type", "3").getBeanList(MatchIndex.class), list -> totalAdapter.setItems(pinFirst(list), true, false));
    }

    /**
     * The odds with the pinned bookmaker first.
     */
    private static List<MatchIndex> pinFirst(List<MatchIndex> list) {
        // The pinned bookmaker's id as stored in the cache. When none matches, every entry
        // compares equal and the order stays as given.
        String pinned = CacheUtil.getString("bookId");
        List<MatchIndex> sorted = new ArrayList<>(list);
        // The key is false for the pinned book, and false sorts before true. List.sort is stable,
        // so the rest keep server order: [A, B, C] with B pinned becomes [B, A, C].
        sorted.sort(Comparator.comparing(index -> !index.getBookId().equals(pinned)));
        return sorted;
    }

    /**
     * The handicap and two-way odds changes of the pinned bookmaker, else of the first one.
     */
    private void loadChanges() {
        // The pin event can arrive before the match info, and the kick-off time below needs it.
        if (match == null) {
            return;
        }
        load(request("odds").addParam("type", "1").getBeanList(MatchIndex.class), list -> {
            // The book is taken from the handicap odds list; its first entry, after pinning, picks
            // whose changes show.
            MatchIndex book = pinFirst(list).get(0);
            ((TextView) findViewById(R.id.detail_history_book)).setText(book.getBookName());
            String[] types = {"1", "2"};
            int[] boxes = {R.id.detail_history_handicap, R.id.detail_history_euro};
            for (int i = 0; i < types.length; i++) {
                // The handicap's changes read from the kick-off, the two-way odds' by the clock.
                YaPanColumnBuilder builder = new YaPanColumnBuilder(this, types[i], i == 0, match.matchTime);
                LinearLayout box = findViewById(boxes[i]);
                // The two history requests run side by side, and each fills only its own box.
                load(request("odds/history").addParam("type", types[i]).addParam("bookId", book.getBookId()).getBeanList(MatchIndex.class),
                        changes -> showChanges(box, builder, changes, book.getBookName()));
            }
        });
    }

    /**
     * One row a change, newest first, each coloured against the change before it.
     */
    private void showChanges(LinearLayout box, ColumnAdapterBase builder, List<MatchIndex> changes, String bookName) {
        // Old rows are removed first, so a reload after a pin change does not stack a second
        // table.
        box.removeAllViews();
        addCells(box, null, builder.getHeaderItems());
        MatchItem name = new MatchItem(bookName).setWidth(ColumnAdapterBase.HEADER_STYLE);
        if (changes.isEmpty()) {
            addCells(box, name, builder.getEmptyItems());
        }
        for (MatchIndex change : changes) {
            // All entries are normalized before any row is built, because each row reads its
            // neighbour too.
            OddsTypeUtil.normalize(change);
        }
        for (int i = 0; i < changes.size(); i++) {
            // Row i is built against row i + 1, the change before it; the oldest row has nothing
            // to compare with. Three changes give rows (0,1), (1,2) and (2).
            addCells(box, name, i + 1 < changes.size() ? builder.buildRowItems(changes.get(i), changes.get(i + 1)) : builder.buildItems(changes.get(i)));
        }
    }

    private void addCells(LinearLayout box, MatchItem first, List<MatchItem> items) {
        // Works on a copy, so putting the book name first never alters the builder's own list.
        List<MatchItem> cells = new ArrayList<>(items);
        if (first != null) {
            cells.add(0, first);
        }
        MultTextView row = new MultTextView(this, null);
        row.setPadding(0, ScreenUtils.dpToPx(6), 0, ScreenUtils.dpToPx(6));
        row.setTexts(cells.toArray(new MatchItem[0]));
        box.addView(row);
    }

    /**
     * How past matches on the same handicap ended, then each team's list of them.
     */
    private void loadHandicapHistory() {
        // A fresh adapter is set on each call, so the totals table never shows rows from an
        // earlier match.
        YaPanHistoryAdapter totals = new YaPanHistoryAdapter(this, 0, 1);
        table(R.id.detail_index_total).setAdapter(totals);
        load(request("index/total").getBeanList(IndexHistoryTotal.class), totals::setHistoryList);
        ((TextView) findViewById(R.id.detail_handicap_title)).setText(handicapTab.getTitle());
        load(request("index/handicap").getBeanList(IndexHistoryData.class), lists -> {
            LinearLayout box = findViewById(R.id.detail_handicap_lists);
            box.removeAllViews();
            for (int i = 0; i < lists.size(); i++) {
                TextView summary = new TextView(this);
                summary.setPadding(ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(8), 0, 0);
                // List 0 is labelled with the host team and every later list with the guest,
                // followed by its scores joined by spaces.
                summary.setText((i == 0 ? match.hostTeamName : match.guestTeamName) + "  " + String.join(" ", handicapTab.formatScores(lists.get(i))));
                box.addView(summary);
                box.addView(handicapTab.createTitleView(this, box, i));
                RecyclerView rows = new RecyclerView(this);
                rows.setLayoutManager(new LinearLayoutManager(this));
                // Each list gets its own title view, RecyclerView and adapter, all built by the
                // tab factory for that index.
                BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> adapter = handicapTab.createAdapter(i);
                rows.setAdapter(adapter);
                adapter.setNewData(lists.get(i).getList());
                box.addView(rows);
            }
        });
    }

    private void loadAnalysis() {
        // Team names come from the match, so this runs only from showMatch.
        TrendPieAdapter trends = new TrendPieAdapter(match.hostTeamName, match.guestTeamName);
        AnalysisHistoryAdapter hostHistory = new AnalysisHistoryAdapter();
        AnalysisHistoryAdapter guestHistory = new AnalysisHistoryAdapter();
        SingleScoreAdapter singleScores = new SingleScoreAdapter();
        LeaguePointRankAdapter points = new LeaguePointRankAdapter();
        table(R.id.detail_trend).setAdapter(trends);
        table(R.id.detail_host_history).setAdapter(hostHistory);
        table(R.id.detail_guest_history).setAdapter(guestHistory);
        table(R.id.detail_single).setAdapter(singleScores);
        table(R.id.detail_points).setAdapter(points);
        load(request("trends").getBeanList(Trend.class), trends::setTrends);
        load(request("pastMatches").getBeanList(AnalysisHistory.class), list -> {
            // The past matches arrive as one list: index 0 is the host's history and index 1 the
            // guest's.
            hostHistory.setHistory(list.get(0));
            guestHistory.setHistory(list.get(1));
        });
        load(request("singleScores").getBeanList(SingleScoreBean.class), singleScores::setScores);
        load(request("leaguePoints").getBeanList(LeaguePoint.class), points::setPoints);
    }

    private void showCoach(String side) {
        // side is "host" or "guest". The coach is fetched on each tap and shown in a new dialog.
        load(request("coach").addParam("side", side).getSerialBean(FootballCoachInfo.class), coach -> new CoachInfoDialog(this, coach).show());
    }
}
