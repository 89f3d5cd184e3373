/*
 * Merges live score messages for football, basketball, tennis and baseball into
 * MatchScheduleListItemBean rows, and builds the date headers, filter configs and request
 * parameter maps that a score list screen sends. Every score update first compares the message
 * timestamp with entity.updateTimestamp and stores the newer one. Because of this, the football
 * and basketball cache-apply methods run a push-score message before the detailed message, and the
 * detailed one counts only if its timestamp is newer still. Score pairs are accepted through the
 * compare* family, which rejects any pair where either side went down. Period beans are merged
 * through pickScore. Filter configs are read from and written to FilterConfigStore by sport key
 * and status slot.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.galvarel.app.base.baselib.data.match.ConstantStatusCode;
import com.galvarel.app.base.baselib.data.match.MatchFilterConfig;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.galvarel.app.base.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.galvarel.app.base.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.galvarel.app.base.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.galvarel.app.base.baselib.utils.Utils;
import com.galvarel.app.base.common.widget.FilterHeaderView;
import com.galvarel.app.base.common.widget.calendar.CalendarDialog;
import com.galvarel.app.base.score.data.MatchScheduleScoreBean;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.score.ui.match.scorelist.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; every method is static and works on the beans, caches and fragments
 * passed in or reached through singletons.
 */
public class MatchScheduleHelper {



   /**
    * Opens a calendar dialog limited to a 30-day window, either from now forward or from now back.
    * The picked date reaches callback as a zero-padded year-month-day string through
    * formatSelectedDate.
    */
   public static void showCalendarDialog(final Activity activity, boolean isFuture, final Utils.Callback<String> callback) {
        final CalendarDialog calendarDialog = new CalendarDialog(activity);
        calendarDialog.setOnDateSelectListener((year, month, day, week) -> formatSelectedDate(callback, year, month, day, week));

        final long currentTimeMillis = System.currentTimeMillis();

        // 可选范围为前后 30 天
        if (isFuture) {
            // 2592000000 ms is 30 × 86,400,000 ms, so the window ends exactly 30 days after the
            // current instant.
            calendarDialog.setDateRange(currentTimeMillis, currentTimeMillis + 2592000000L);
        } else {
            calendarDialog.setDateRange(currentTimeMillis - 2592000000L, currentTimeMillis);
        }
        // setDestroyOnDismiss(true) lets each call build a fresh CalendarDialog instead of reusing
        // the old one.
        new ThemeColors.DialogBuilder(activity).setDestroyOnDismiss(true).asCustom(calendarDialog).show();
    }
    /**
     * Applies a baseball score message only when its timestamp is newer than the entity's and its
     * matchId matches. Before anything is written, the new score must pass compareScoreQuad.
     */
    public static void updateBaseballScore(MatchScheduleListItemBean entity, BaseballScoreMessage item1) {
        if (null == item1 || item1.timestamp <= entity.updateTimestamp) {
            return;
        }
        // The timestamp is stored before the match id is compared, so a newer message for another
        // match still advances updateTimestamp without changing any score.
        entity.updateTimestamp = item1.timestamp;
        if (entity.matchId == item1.getMatchId()) {
            // The stored side is the current-period score from entity.period.Current, not
            // hostTeamScore. It is 0 when no period or current bean exists.
            int HostTeamCurrentScore = getCurrentScore(entity, true);
            int GuestTeamCurrentScore = getCurrentScore(entity, false);
            // Each side's disk and score are folded into one key by
            // ScoreOverlayHelper.buildScoreKey, so the comparison rejects the message if either
            // side's key went down.
            List<Integer> integers = compareScoreQuad(ScoreOverlayHelper.buildScoreKey(entity.getHostCurrentDisk(), HostTeamCurrentScore),
                    ScoreOverlayHelper.buildScoreKey(item1.getHostCurrentDisk(), item1.getHostTeamScore()), ScoreOverlayHelper.buildScoreKey(entity.getGuestCurrentDisk(), GuestTeamCurrentScore),
                    ScoreOverlayHelper.buildScoreKey(item1.getGuestCurrentDisk(), item1.getGuestTeamScore()));
            // compareScoreQuad always returns four entries. The update goes ahead only when both
            // the change flag at index 2 and the accept flag at index 3 are positive. An unchanged
            // 0:0 pair gives flag 0 and is therefore skipped.
            if (null == integers || integers.size() < 3 || integers.get(2) <= 0 || integers.get(3) <= 0) {
                return;
            }
            entity.setHostTeamScore(item1.getHostTeamScore());
            entity.setGuestTeamScore(item1.getGuestTeamScore());

            String hostGameScore = item1.getHostGameScore();
            String guestGameScore = item1.getGuestGameScore();

            // Null or empty game scores are stored as "" so later string use never sees null.
            entity.setHostGameScore(TextUtils.isEmpty(hostGameScore) ? "" : hostGameScore);
            entity.setGuestGameScore(TextUtils.isEmpty(guestGameScore) ? "" : guestGameScore);

            entity.setGuestCurrentDisk(item1.getGuestCurrentDisk());
            entity.setHostCurrentDisk(item1.getHostCurrentDisk());

            // 插入服务端数据
            entity.setSide(item1.getSide());
            entity.setStatusCode(item1.getStatusCode());

        }
    }
    /**
     * Merges a football detail message into the entity. Half-time score, corners and yellow cards
     * are raised per side and never lowered. Red cards are taken only as a pair that did not drop.
     * Extra-time and penalty-shootout scores are filled once the match is in those phases.
     * hostTeamScore and guestTeamScore are never written here; they come from
     * applyPushScoreFootball.
     */
    public static void updateFootballScore(MatchScheduleListItemBean entity, SoccerScoreData item1) {
        if (null == item1 || item1.timestamp <= entity.updateTimestamp) {
            return;
        }
        entity.updateTimestamp = item1.timestamp;
        // 半场
        if (null != item1.getHalfScore()) {
            // 主队半场比分
            if (item1.getHalfScore().getHost() > entity.hostHalfScore) {
                entity.hostHalfScore = item1.getHalfScore().getHost();
            }
            // 客队半场比分
            if (item1.getHalfScore().getGuest() > entity.guestHalfScore) {
                entity.guestHalfScore = item1.getHalfScore().getGuest();
            }
        }
        // 角球
        if (null != item1.getCorner()) {
            MatchScheduleTodayStatsResponseItemBean penaltyBean = entity.penalty;
            if (null == penaltyBean) {
                // A missing stats bean is created with all counters at 0, so the first corner,
                // card or red value above 0 is taken. The same bean is shared by the corner,
                // yellow and red blocks below.
                penaltyBean = new MatchScheduleTodayStatsResponseItemBean(item1.getMatchId(), 0, 0, 0, 0, 0, 0);
            }
            // 主队角球
            if (item1.getCorner().getHost() > penaltyBean.getHostCorner()) {
                penaltyBean.setHostCorner(item1.getCorner().getHost());
            }
            // 客队角球
            if (item1.getCorner().getGuest() > penaltyBean.getGuestCorner()) {
                penaltyBean.setGuestCorner(item1.getCorner().getGuest());
            }
            entity.penalty = penaltyBean;
        }
        //黄牌
        if (null != item1.getYellowCard()) {
            MatchScheduleTodayStatsResponseItemBean penaltyBean = entity.penalty;
            if (null == penaltyBean) {
                penaltyBean = new MatchScheduleTodayStatsResponseItemBean(item1.getMatchId(), 0, 0, 0, 0, 0, 0);
            }
            // 主队黄牌
            if (item1.getYellowCard().getHost() > penaltyBean.getHostYellow()) {
                penaltyBean.setHostYellow(item1.getYellowCard().getHost());
            }
            // 客队黄牌
            if (item1.getYellowCard().getGuest() > penaltyBean.getGuestYellow()) {
                penaltyBean.setGuestYellow(item1.getYellowCard().getGuest());
            }
            entity.penalty = penaltyBean;
        }
        //红牌
        if (null != item1.getRedCard()) {

            MatchScheduleTodayStatsResponseItemBean penaltyBean = entity.penalty;
            if (null == penaltyBean) {
                penaltyBean = new MatchScheduleTodayStatsResponseItemBean(item1.getMatchId(), 0, 0, 0, 0, 0, 0);
            }
            // Unlike corners, red cards are accepted only as a pair. Stored 1:0 with incoming 0:1
            // gives flag 0 because the host count dropped, so nothing changes. Incoming 1:1 gives
            // [1,1,2] and both sides are written.
            int[] redList = compareScorePair(penaltyBean.getHostRed(), item1.getRedCard().getHost(), penaltyBean.getGuestRed(), item1.getRedCard().getGuest());
            if (redList[2] > 0) {
                penaltyBean.setHostRed(redList[0]);
                penaltyBean.setGuestRed(redList[1]);
            }
            entity.penalty = penaltyBean;
        }

        //加时赛 点球大战
        if (ConstantStatusCode.isPenalties(entity.statusCode) || ConstantStatusCode.isOverTime(1, entity.statusCode) || item1.getOvertimeScore() != null || item1.getPenaltyScore() != null) {
            // 加时赛分页
            MatchScheduleTodayPeriodBean periodBean = entity.period;

            if (null == periodBean) {
                periodBean = new MatchScheduleTodayPeriodBean();
            }

               /*
                   这里需要check一遍，数据正确性。
                   假设
                   正常第一次 team1 team2 返回了 0 0 ，因为比赛刚开始
                   然后再次有变化， 返回了 2, 2 ,但是咱们的设计依然为 0, 0;
                   等到下一个变化，返回了 2 3 ，其中主队比分之前已经记录为了 2 ，而这次主队只有3，很显然，根据之前算需要过滤掉数据了，但是实际上，数据才刚开始，之前已经错误的返回了两次，
                   而现在还给过滤了。
                   所以这里数据需要拿走第一次的时候返回比分，因为这个时候比赛才刚开始，之前的比分很显然跟新的比分没有关联。

                   上面解决了以上问题，但是又会引入新的问题，如果比赛刚开始，就返回了一次比分，但是缺塞在推送中丢失了，而这个时候咱们会继续设置到model中去，
                   又会导致之前的错误，总结下来，就是有可能存在数据丢失。这点丢失数据的情况还是可以存在的。
                */
            // 90分钟(正常比分)
            MatchScheduleTodayPeriodItemScoreBean NormaltimeBean = periodBean.Normaltime;
            if (null == NormaltimeBean) {
                // Normal time is copied from the entity's total score at this moment. When called
                // from applyFootballScoreCache, that total already includes the push score applied
                // just before.
                NormaltimeBean = new MatchScheduleTodayPeriodItemScoreBean(entity.hostTeamScore, entity.guestTeamScore);
            } else {
                if (NormaltimeBean.getTeam1() < entity.hostTeamScore) {
                    NormaltimeBean.setTeam1(entity.hostTeamScore);
                }
                if (NormaltimeBean.getTeam2() < entity.guestTeamScore) {
                    NormaltimeBean.setTeam2(entity.guestTeamScore);
                }
            }
            periodBean.Normaltime = NormaltimeBean;

            // 加时赛比分
            MatchScheduleTodayPeriodItemScoreBean OvertimeBean = periodBean.Overtime;
            if (null == OvertimeBean) {
                // Extra-time and penalty beans start at 0:0, so they exist with zeros even when
                // the message has no score for that phase.
                OvertimeBean = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
            }
            if (null != item1.getOvertimeScore()) {
                if (OvertimeBean.getTeam1() < item1.getOvertimeScore().getHost()) {
                    OvertimeBean.setTeam1(item1.getOvertimeScore().getHost());
                }
                if (OvertimeBean.getTeam2() < item1.getOvertimeScore().getGuest()) {
                    OvertimeBean.setTeam2(item1.getOvertimeScore().getGuest());
                }
            }
            periodBean.Overtime = OvertimeBean;


            // 点球比分
            MatchScheduleTodayPeriodItemScoreBean PenaltiesBean = periodBean.Penalties;
            if (null == PenaltiesBean) {
                PenaltiesBean = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
            }
            if (null != item1.getPenaltyScore()) {
                if (PenaltiesBean.getTeam1() < item1.getPenaltyScore().getHost()) {
                    PenaltiesBean.setTeam1(item1.getPenaltyScore().getHost());
                }
                if (PenaltiesBean.getTeam2() < item1.getPenaltyScore().getGuest()) {
                    PenaltiesBean.setTeam2(item1.getPenaltyScore().getGuest());
                }
            }
            periodBean.Penalties = PenaltiesBean;
            entity.period = periodBean;
        }
    }
    /**
     * Applies a tennis message when its timestamp is newer and its combined key does not drop on
     * either side. The key is built by ScoreOverlayHelper.buildTimeKey from game score, current
     * disk and team score.
     */
    public static void updateTennisScore(MatchScheduleListItemBean entity, TennisScoreMessage item) {
        if (null == item || item.timestamp <= entity.updateTimestamp) {
            return;
        }
        entity.updateTimestamp = item.timestamp;
        int[] gameScoreArray = compareScorePair(ScoreOverlayHelper.buildTimeKey(entity.hostGameScore, entity.hostCurrentDisk, entity.hostTeamScore), ScoreOverlayHelper.buildTimeKey(item.getHostGameScore(), item.getHostCurrentDisk(), item.getHostTeamScore()),
                ScoreOverlayHelper.buildTimeKey(entity.guestGameScore, entity.guestCurrentDisk, entity.guestTeamScore), ScoreOverlayHelper.buildTimeKey(item.getGuestGameScore(), item.getGuestCurrentDisk(), item.getGuestTeamScore()));
        // A flag above 0 includes an unchanged pair whose host or guest key is positive. In that
        // case the same values are written again and isScorePush is still set to true.
        if (gameScoreArray[2] > 0) {
            entity.hostTeamScore = item.getHostTeamScore();
            entity.guestTeamScore = item.getGuestTeamScore();
            // gameScore is the host and guest game scores joined by a colon, for example 30 and 15
            // give "30:15".
            entity.gameScore = item.getHostGameScore() + ":" + item.getGuestGameScore();
            entity.hostGameScore = item.getHostGameScore();
            entity.guestGameScore = item.getGuestGameScore();
            entity.isScorePush = true;
            entity.guestCurrentDisk = item.getGuestCurrentDisk();
            entity.hostCurrentDisk = item.getHostCurrentDisk();

            // 插入服务端数据
            entity.side = item.getSide();
            entity.statusCode = item.getStatusCode();

        }
    }


    /**
     * 篮球比分更新
     */
    public static void updateBasketballScore(final MatchScheduleListItemBean matchEntity, final BasketballScoreMessage item) {
        if (null == item || item.timestamp <= matchEntity.updateTimestamp) {
            return;
        }
        // As in the baseball path, the timestamp is stored before the matchId check, so a newer
        // message for another match consumes the timestamp and then returns.
        matchEntity.updateTimestamp = item.timestamp;

        if (matchEntity.matchId != item.matchId) {
            return;
        }

        MatchScheduleTodayPeriodBean period = matchEntity.period;
        if (period == null) {
            period = new MatchScheduleTodayPeriodBean();
        }

        // Each period is merged through pickScore. A null incoming period keeps the stored one,
        // and a missing stored one is replaced by a copy of the incoming values.
        period.Overtime = mergePeriodScore(period.Overtime, item.getOvertime());
        period.Current = mergePeriodScore(period.Current, item.getCurrent());
        period.Period1 = mergePeriodItem(period.Period1, item.getPeriod1());
        period.Period2 = mergePeriodItem(period.Period2, item.getPeriod2());
        period.Period3 = mergePeriodItem(period.Period3, item.getPeriod3());
        period.Period4 = mergePeriodItem(period.Period4, item.getPeriod4());
        period.Period5 = mergePeriodItem(period.Period5, item.getPeriod5());
        period.Period6 = mergePeriodItem(period.Period6, item.getPeriod6());

        // When entity.period already existed, period is that same object. getMaxScore therefore
        // already sees the merged Current, and the totals change only when Current is at least the
        // larger of itself and the totals on both sides. Example: totals 50:48 and Current 52:48
        // give maxima 52:48, so the totals become 52:48. Current 49:50 against totals 50:48 gives
        // maxima 50:50, host 49 < 50, so nothing changes.
        MatchScheduleTodayPeriodItemScoreBean Current = period.Current;
        if (Current != null) {
            // 用本节比分与已有的最高比分比较
            List<Integer> scoreArr = compareScorePairList(getMaxScore(true, matchEntity), Current.team1, getMaxScore(false, matchEntity), Current.team2);
            if (scoreArr.get(2) > 0) {
                matchEntity.guestTeamScore = scoreArr.get(1);
                matchEntity.hostTeamScore = scoreArr.get(0);
            }
        }
        // Assigned last, so a freshly created period is attached only after all its fields are
        // merged.
        matchEntity.period = period;
    }
    /**
     * 足球比分推送更新数据
     */
    public static void applyPushScoreFootball(MatchScheduleListItemBean entity, PushScoreMessage item1) {
        // Football push: accepts the host and guest goals only if neither side dropped. It also
        // marks who scored on the message itself, so later readers of item1 see matchTime and the
        // scoring side.
        if (null != item1 && item1.timestamp > entity.updateTimestamp) {
            item1.matchTime = entity.matchTime;
            entity.updateTimestamp = item1.timestamp;

            int[] score1 = compareScorePair(entity.hostTeamScore, item1.hostScore, entity.guestTeamScore, item1.guestScore);
            if (score1[2] > 0) {
                item1.matchTime = entity.matchTime;
                // Flag 1 means host scored. Stored 1:0 and push 1:1 gives flag 2, so host-scored
                // is false. An unchanged 1:0 gives flag 1 and marks host-scored again.
                item1.setHostScored(score1[2] == 1);
                entity.hostTeamScore = item1.hostScore;
                entity.guestTeamScore = item1.guestScore;
            }

        }
    }
    /**
     * 篮球比分推送更新数据
     */
    public static void applyPushScoreBasketball(MatchScheduleListItemBean entity, PushScoreMessage item1) {
        if (null == item1 || item1.timestamp <= entity.updateTimestamp) {
            return;
        }
        entity.updateTimestamp = item1.timestamp;
        // The basketball push reads hostPoints and guestPoints, not hostScore and guestScore as in
        // the football push.
        List<Integer> scoreArray = compareScorePairList(entity.hostTeamScore, item1.hostPoints, entity.guestTeamScore, item1.guestPoints);
        if (scoreArray.get(2) > 0) {
            item1.matchTime = entity.matchTime;
            item1.setHostScored(scoreArray.get(2) == 1);
            entity.hostTeamScore = scoreArray.get(0);
            entity.guestTeamScore = scoreArray.get(1);

        }
    }

    /**
     * Builds size date chips from the current moment. filterType 2 gives offsets 0 to size-1 with
     * the first (today) selected. Any other type gives offsets -(size-1) to 0 with the last
     * (today) selected, so size 3 gives [-2, -1, 0]. Size 0 or less gives an empty list.
     */
    public static List<FilterHeaderView.DateItem> buildDateFilterHeaders(int filterType, int size) {
        Date date = new Date(System.currentTimeMillis());
        List<FilterHeaderView.DateItem> dates = new ArrayList<>();

        if (filterType == 2) {
            for (int i = 0; i < size; ++i) {
                dates.add(new FilterHeaderView.DateItem(DateUtils.getOffsetDate(date, i), i == 0));
            }
        } else if (filterType == 3) {
            for (int i = size - 1; i >= 0; --i) {
                dates.add(new FilterHeaderView.DateItem(DateUtils.getOffsetDate(date, 0 - i), i == 0));
            }
        } else {
            for (int i = size - 1; i >= 0; --i) {
                dates.add(new FilterHeaderView.DateItem(DateUtils.getOffsetDate(date, 0 - i), i == 0));
            }
        }
        return dates;
    }

    /**
     * Type 0 gives an all-leagues config named 全部 and type 9 a non-all config named 热门, both dated
     * today with type code equal to the argument. Any other type returns a default-constructed
     * config.
     */
    public static MatchFilterConfig createFilterConfig(int filterType) {
        MatchFilterConfig matchFilterConfig = new MatchFilterConfig();
        if (filterType == 0) {
            matchFilterConfig = new MatchFilterConfig(true, "", DateUtils.getTodayDate(), 0, "全部", new ArrayList<String>());
        } else if (filterType == 9) {
            matchFilterConfig = new MatchFilterConfig(false, "", DateUtils.getTodayDate(), 9, "热门", new ArrayList<String>());
        }
        return matchFilterConfig;
    }

    /**
     * Builds today's football request: sport 1, today's date and the configured odds company.
     * sortType is 1 when the match-sort setting is on, else 2.
     */
    public static Map<String, Object> buildRequestParams(MatchFilterConfig matchFilterConfig) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportType", 1);
        params.put("date", DateUtils.getTodayDate());
        params.put("bookId", String.valueOf(Constants.ScoreSetConstant.Companion.getFootball_odds_company_id()));
        params.put("sortType", Constants.ScoreSetConstant.Companion.getMatch_sort() ? 1 : 2);
        params.put("status", "");
        params.put("isFormated", 1);
        params.put("isComplete", 1);

        if (matchFilterConfig != null) {
            // saveType 3, 4 and 5 send the selected ids as matchIds. They require only a non-null
            // list when not all, so an empty list is still sent.
            if (matchFilterConfig.saveType == 4) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    params.put("matchIds", matchFilterConfig.getLeagueIdList());
                }

            } else if (matchFilterConfig.saveType == 5) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    params.put("matchIds", matchFilterConfig.getLeagueIdList());
                }

            } else if (matchFilterConfig.saveType != 3) {
                // For all other save types, leagueIds is sent only for a non-empty list when not
                // all. filterType is sent as a string only when the filter id is positive.
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null && matchFilterConfig.getLeagueIdList().size() > 0) {
                    params.put("leagueIds", matchFilterConfig.getLeagueIdList());
                }


                if (matchFilterConfig.getFilterId() > 0) {
                    params.put("filterType", String.valueOf(matchFilterConfig.getFilterId()));
                }

            } else {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    params.put("matchIds", matchFilterConfig.getLeagueIdList());
                }

            }

            // A config with no ids is stored back under sport key 1, slot 0, so
            // getTodayFilterConfig can find it later. A config with ids is not stored here.
            if (matchFilterConfig.getLeagueIdList() == null || matchFilterConfig.getLeagueIdList().size() == 0) {

                FilterConfigStore.saveFilterConfig(FilterConfigStore.getSportKey(1), 0, matchFilterConfig);
            }

        } else {
            // With no config, only the base parameters are returned, and a default config is
            // stored under sport 1, slot 0.
            matchFilterConfig = new MatchFilterConfig();
            FilterConfigStore.saveFilterConfig(FilterConfigStore.getSportKey(1), 0, matchFilterConfig);

        }
        return params;
    }
    /**
     * Builds a request from the fragment's sport, date, sort and status. A null fragment yields an
     * empty map.
     */
    public static Map<String, Object> buildFragmentRequestParams(BaseScoreListFragment fragment, MatchFilterConfig matchFilterConfig) {
        Map<String, Object> params;
        if (fragment == null) {
            return new HashMap<>();
        }
        params = new HashMap<>();
        params.put("sportType", fragment.getSportType());
        params.put("date", fragment.getCurrentDate());
        params.put("bookId", String.valueOf(Constants.ScoreSetConstant.Companion.getFootball_odds_company_id()));
        params.put("sortType", fragment.getSortType());

        // A status of 0 or less is sent as an empty string.
        if (fragment.getStatus() > 0) {
            params.put("status", String.valueOf(fragment.getStatus()));
        } else {

            params.put("status", "");
        }


        // 设置筛选项
        if (fragment.getLeagueId() != -1) {

            params.put("tournamentId", String.valueOf(fragment.getLeagueId()));
            params.put("isAll", String.valueOf(1));
            params.put("status", "");
        }


        if (matchFilterConfig != null && fragment.getLeagueId() == -1) {
            if (matchFilterConfig.saveType == 4) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    params.put("matchIds", matchFilterConfig.getLeagueIdList());
                }

            } else if (matchFilterConfig.saveType == 5) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    params.put("matchIds", matchFilterConfig.getLeagueIdList());
                }

            } else if (matchFilterConfig.saveType != 3) {
                // Unlike buildRequestParams, this branch sends leagueIds for any non-empty list
                // without checking isAll.
                if (matchFilterConfig.getLeagueIdList() != null && matchFilterConfig.getLeagueIdList().size() > 0) {
                    params.put("leagueIds", matchFilterConfig.getLeagueIdList());
                }


                if (matchFilterConfig.getFilterId() > 0) {
                   params.put("filterType", String.valueOf(matchFilterConfig.getFilterId()));
                }

            } else {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    params.put("matchIds", matchFilterConfig.getLeagueIdList());
                }

            }

            // Status 5 clears status and sets filterType to "9" for sport type 1, else "10". This
            // replaces any filterType put by the config branch above.
            if (fragment.getLeagueId() == -1 && fragment.getStatus() == 5) {
                params.put("status", "");
                params.put("filterType", fragment.getSportType() == 1 ? "9" : "10");

            }


            if (matchFilterConfig.getLeagueIdList() == null || matchFilterConfig.getLeagueIdList().size() == 0) {

                // Empty-selection configs are stored per sport key and the fragment's status slot,
                // not the fixed slot 0 used by buildRequestParams.
                FilterConfigStore.saveFilterConfig(FilterConfigStore.getSportKey(fragment.getSportType()), fragment.getStatus(), matchFilterConfig);
            }

        } else {
           matchFilterConfig = new MatchFilterConfig();

        }
        return params;
    }



    /**
     * 获取缓存的 棒球比分， 更新数据
     */
    public static void applyBaseballScoreCache(MatchScheduleListItemBean entity) {
        // Cache entries are keyed by a sport prefix plus the match id. An entry of another type,
        // or a missing one, fails instanceof and is ignored.
        Object item1 = BaseballMatchManager.getInstance().getCache().get("BaseballScore_" + entity.matchId);
        if (item1 instanceof BaseballScoreMessage && null != item1) {
            updateBaseballScore(entity, (BaseballScoreMessage) item1);
        }
    }

    /**
     * 更新状态数据
     */
    public static void applyStatusFromCache(MatchScheduleListItemBean scoreBean) {
        // Syncs the entity with the status cache in both directions. Not-started matches are
        // skipped entirely.
        MatchStatusManager instance = MatchStatusManager.INSTANCE;
        String key = instance.getKey(scoreBean.matchId);
        StatusPushData infoEntity = instance.getStatusData(key);
        if (infoEntity != null && !ConstantStatusCode.isUnComing(scoreBean.statusCode)) {
            // A cached status at least as new as the entity overwrites time played, timestamp and
            // both status fields. An older cached status is replaced by the entity's own through
            // updateStatus.
            if (infoEntity.timestamp >= scoreBean.updateTimestamp) {
                // 同步下时间状态
                scoreBean.timePlayed = infoEntity.getTimePlayed();
                scoreBean.updateTimestamp = infoEntity.getUpdateTimestamp();
                scoreBean.statusCode = infoEntity.getStatusCode();
                scoreBean.status = infoEntity.getStatus();
            } else {
                instance.updateStatus(scoreBean);
            }
        }
    }
    /**
     * 获取缓存的 篮球比分， 更新数据
     */
    public static void applyBasketballScoreCache(MatchScheduleListItemBean entity) {
        // The push score runs first and sets updateTimestamp. The detailed basketball message is
        // then applied only if its timestamp is strictly newer than that push's.
        Object item2 = BasketballMatchManager.getInstance().getCache().get("PushScore_" + entity.matchId);
        if (item2 instanceof PushScoreMessage && null != item2) {
            applyPushScoreBasketball(entity, (PushScoreMessage) item2);
        }
        Object item1 = BasketballMatchManager.getInstance().getCache().get("BasketballScore_" + entity.matchId);
        if (item1 instanceof BasketballScoreMessage && null != item1) {
            updateBasketballScore(entity, (BasketballScoreMessage) item1);
        }
    }
    /**
     * 获取缓存的 足球比分
     */
    public static void applyFootballScoreCache(MatchScheduleListItemBean entity) {
        // Same order as basketball: push goals first, then the detailed message. This lets the
        // normal-time period copy the freshly pushed totals when its timestamp is newer.
        Object item2 = MatchTracker.getInstance().getCache().get("PushScore_" + entity.matchId);
        if (item2 instanceof PushScoreMessage && null != item2) {
            applyPushScoreFootball(entity, (PushScoreMessage) item2);
        }
        Object item1 = MatchTracker.getInstance().getCache().get("FootballScore_" + entity.matchId);
        if (item1 instanceof SoccerScoreData && null != item1) {
            updateFootballScore(entity, (SoccerScoreData) item1);
        }
    }

    /**
     * 获取缓存的 网球比分
     */
    public static void applyTennisScoreCache(MatchScheduleListItemBean entity) {
        Object item1 = TennisMatchManager.getInstance().getCache().get("TennisballScore_" + entity.matchId);
        if (item1 instanceof TennisScoreMessage && null != item1) {
            updateTennisScore(entity, (TennisScoreMessage) item1);
        }
    }

    /**
     * 判断两次筛选的配置是不是相同
     */
    public static boolean isSameFilterConfig(MatchFilterConfig mNewFilterConfig, MatchFilterConfig mSrcFilterConfig) {
        // Two nulls count as equal and one null as different. Only id, type, isAll and name are
        // compared; the date and the league id list are not.
        if (mNewFilterConfig == null && mSrcFilterConfig == null) {
            return true;
        }
        if (mNewFilterConfig == null) {
            return false;
        }
        if (mSrcFilterConfig == null) {
            return false;
        }

        // id, type and the name are compared with equals on the new config's values, so those must
        // be non-null in mNewFilterConfig.
        if (!mNewFilterConfig.id.equals(mSrcFilterConfig.id)) {
            return false;
        }
        if (!mNewFilterConfig.type.equals(mSrcFilterConfig.type)) {
            return false;
        }
        if (mNewFilterConfig.isAll != mSrcFilterConfig.isAll) {
            return false;
        }
        if (!mNewFilterConfig.getName().equals(mSrcFilterConfig.getName())) {
            return false;
        }

        return true;
    }

    /**
     * 正序比分。
     *
     * @return [主队比分, 客队比分, 变化标记]
     */
    public static int[] compareScorePair(int srcHost, int nextHost, int srcGuest, int nextGuest) {
        int isChange = 0;
        /**
         * 分别判断主客队的分数。
         */

        // 判断主客队各自的分数是否都是不能比之前的正常数据小的数据
        if (nextHost >= srcHost && nextGuest >= srcGuest) {
            if (nextHost > srcHost) {
                // 判断主队是否有更新。
                srcHost = nextHost;
                srcGuest = nextGuest;
                isChange = 1;
            } else if (nextGuest > srcGuest) {
                // 客队更新。
                srcHost = nextHost;
                srcGuest = nextGuest;
                isChange = 2;
            } else if (nextHost > 0) {
                // 比分没有发生变化，但不是 0 0
                isChange = 1;
            } else if (nextGuest > 0) {
                // 比分没有发生变化，但不是 0 0
                isChange = 2;
            } else {
                isChange = 0;
            }
        } else {
            isChange = 0;
        }
        int[] scoreFtArr = {srcHost, srcGuest, isChange};
        return scoreFtArr;
    }
    // 比分未变化时，使用时间戳辅助判断是否有更新
    public static int[] compareScorePairTimed(int srcHost, int nextHost, int srcGuest, int nextGuest, long srcTimestamp, long nextTimestamp) {
        int isChange = 0;
        /**
         * 分别判断主客队的分数。
         */

        // 判断主客队各自的分数是否都是不能比之前的正常数据小的数据
        if (nextHost >= srcHost && nextGuest >= srcGuest) {
            if (nextHost > srcHost) {
                // 判断主队是否有更新。
                srcHost = nextHost;
                srcGuest = nextGuest;
                isChange = 1;
            } else if (nextGuest > srcGuest) {
                // 客队更新。
                srcHost = nextHost;
                srcGuest = nextGuest;
                isChange = 2;
            } else if (nextHost > 0) {
                if ((nextTimestamp - srcTimestamp) > 0) {
                    isChange = 1;
                } else {
                    isChange = 0;
                }
            } else if (nextGuest > 0) {
                if ((nextTimestamp - srcTimestamp) > 0) {
                    isChange = 2;
                } else {
                    isChange = 0;
                }
            } else {
                isChange = 0;
            }
        } else {
            isChange = 0;
        }
        int[] scoreFtArr = {srcHost, srcGuest, isChange};
        return scoreFtArr;
    }
    /**
     * 比分比较，最后一项表示新比分是否可用
     *
     * @return [主队比分, 客队比分, 变化标记, 是否更新]
     */
    public static List<Integer> compareScoreQuad(int srcHost, int nextHost, int srcGuest, int nextGuest) {
        int isShouldUpdate = 0;
        int isChange = 0;
        /**
         * 分别判断主客队的分数。
         */

        // 判断主客队各自的分数是否都是不能比之前的正常数据小的数据
        if (nextHost >= srcHost && nextGuest >= srcGuest) {
            if (nextHost > srcHost) {
                // 判断主队是否有更新。
                srcHost = nextHost;
                srcGuest = nextGuest;
                isChange = 1;
            } else if (nextGuest > srcGuest) {
                // 客队更新。
                srcHost = nextHost;
                srcGuest = nextGuest;
                isChange = 2;
            } else if (nextHost > 0) {
                // 比分没有发生变化，但不是 0 0
                isChange = 1;
            } else if (nextGuest > 0) {
                // 比分没有发生变化，但不是 0 0
                isChange = 2;
            } else {
                isChange = 0;
            }
            isShouldUpdate = 1;
        } else {
            isChange = 0;
            isShouldUpdate = 0;
        }

        return Arrays.asList(srcHost, srcGuest, isChange, isShouldUpdate);
    }

    /**
     * 正序比分。
     *
     * @return [主队比分, 客队比分, 变化标记]， 变化标记为 0 表示没有影响， 大于 0 表示有更新
     */
    public static List<Integer> compareScorePairList(int srcHost, int nextHost, int srcGuest, int nextGuest) {
        int isChange = 0;
        /**
         * 分别判断主客队的分数。
         */

        // 判断主客队各自的分数是否都是不能比之前的正常数据小的数据
        if (nextHost >= srcHost && nextGuest >= srcGuest) {
            if (nextHost > srcHost) {
                // 判断主队是否有更新。
                srcHost = nextHost;
                srcGuest = nextGuest;
                isChange = 1;
            } else if (nextGuest > srcGuest) {
                // 客队更新。
                srcHost = nextHost;
                srcGuest = nextGuest;
                isChange = 2;
            } else if (nextHost > 0) {
                // 比分没有发生变化，但不是 0 0
                isChange = 1;
            } else if (nextGuest > 0) {
                // 比分没有发生变化，但不是 0 0
                isChange = 2;
            } else {
                isChange = 0;
            }
        } else {
            isChange = 0;
        }

        // Wrapped in a new ArrayList so callers get a resizable list, unlike compareScoreQuad's
        // fixed-size one.
        return new ArrayList<>(Arrays.asList(srcHost, srcGuest, isChange));
    }
    /**
     * 分段比分。 用于篮球比分。
     */
    public static MatchScheduleTodayPeriodItemBean mergePeriodItem(MatchScheduleTodayPeriodItemBean srcFtHost, MatchScheduleTodayPeriodItemBean nextFtHost) {
        if (null != nextFtHost) {
            if (null == srcFtHost) {
                srcFtHost = new MatchScheduleTodayPeriodItemBean(nextFtHost.team1, nextFtHost.team2);
            } else {
                srcFtHost.team1 = pickScore(srcFtHost.team1, nextFtHost.team1);
                srcFtHost.team2 = pickScore(srcFtHost.team2, nextFtHost.team2);
            }

        }
        return srcFtHost;
    }

    public static int pickScore(int src, int next) {
        // Any positive next wins, even when lower: src 30 and next 28 give 28. A next of 0 or less
        // keeps src unless src is smaller still: src 30 and next 0 give 30.
        return src < next ? next : (next > 0 ? next : src);
    }

    public static MatchScheduleTodayPeriodItemScoreBean mergePeriodScore(MatchScheduleTodayPeriodItemScoreBean srcFtHost, MatchScheduleTodayPeriodItemScoreBean nextFtHost) {
        if (null != nextFtHost) {
            if (null == srcFtHost) {
                srcFtHost = new MatchScheduleTodayPeriodItemScoreBean(nextFtHost.team1, nextFtHost.team2);
            } else {
                srcFtHost.team1 = pickScore(srcFtHost.team1, nextFtHost.team1);
                srcFtHost.team2 = pickScore(srcFtHost.team2, nextFtHost.team2);
            }
        }
        return srcFtHost;
    }

    /**
     * Maps "1", "2" and "3" to uncoming, going and finish, and anything else to all. status must
     * not be null, since a switch on a null String throws NullPointerException.
     */
    public static String mapStatusKey(String status) {
        switch (status) {
            case "1":
                return "uncoming";
            case "2":
                return "going";
            case "3":
                return "finish";
            default:
                return "all";
        }
    }
    // 取本节比分
    public static int getCurrentScore(MatchScheduleListItemBean entity, boolean isHost) {
        MatchScheduleTodayPeriodBean period = entity.getPeriod();
        if (period != null) {
            MatchScheduleTodayPeriodItemScoreBean scoreBean = period.getCurrent();
            if (scoreBean != null) {
                return isHost ? scoreBean.getTeam1() : scoreBean.getTeam2();
            }
        }
        return 0;
    }

    /**
     * Same mapping as mapStatusKey: 1 is uncoming and 2 is going.
     */
    public static String statusCodeToName(int statusCode) {
        switch (statusCode) {
            case 1:
                return "uncoming";
            case 2:
                return "going";
            case 3:
                return "finish";
            default:
                return "all";
        }
    }

    /**
     * Returns the larger of the current-period score and the total for one side, or 0 for a null
     * entity. Example: Current 30:28 and totals 45:40 give 45 for host.
     */
    public static int getMaxScore(Boolean isHome, MatchScheduleListItemBean matchEntity) {
        int team1 = 0;
        if (null != matchEntity) {
            MatchScheduleTodayPeriodBean transport = matchEntity.period;
            if (null != transport && null != transport.getCurrent()) {
                team1 = transport.getCurrent().getTeam2();
                if (isHome) {
                    team1 = transport.getCurrent().getTeam1();
                }
            }
            // 取本节比分与总比分中较大的一个
            int teamScore = isHome ? matchEntity.hostTeamScore : matchEntity.guestTeamScore;
            team1 = Math.max(team1, teamScore);
        }
        return team1;
    }

    /**
     * Pads month and day to two digits: month 3 and day 7 give "03" and "07". The result is
     * year-03-07. week is not used.
     */
    private static void formatSelectedDate(Utils.Callback callback, int year, int month, int day, int week) {
        String sMonth = String.valueOf(month);
        sMonth = month < 10 ? ("0" + sMonth) : sMonth;
        String sDay = String.valueOf(day);
        sDay = day < 10 ? ("0" + sDay) : sDay;

        String selectedDate = year + "-" + sMonth + "-" + sDay;
        if (null != callback) {
            callback.onCall(selectedDate);
        }
    }

    /**
     * Every input item gets focus = 1, and its matchId is appended to mMatchIds with no duplicate
     * check. Output order is not-started (1), going (2), finished (3), then suspended (4). Any
     * other status is dropped. items must be non-null.
     */
    public static List<MultiItemEntity> sortByStatus(List<MatchScheduleListItemBean> items, List<Integer> mMatchIds) {
        // Four buckets keep each status's input order while building the fixed output order.
        List<MultiItemEntity> tempFinish = new ArrayList<>();
        List<MultiItemEntity> tempUncoming = new ArrayList<>();
        List<MultiItemEntity> tempGoing = new ArrayList<>();
        List<MultiItemEntity> tempSuspend = new ArrayList<>();

        if (!items.isEmpty()) {
            for (MatchScheduleListItemBean item : items) {

                // 关注
                item.focus = 1;
                // 保存
                mMatchIds.add(item.matchId);

                // The conversion runs after focus is set to 1.
                MatchScheduleScoreBean matchEntity = ScoreListCache.toScoreBean(item);

                switch (item.status) {
                    case 1:
                        tempUncoming.add(matchEntity);
                        break;
                    case 2:
                        tempGoing.add(matchEntity);
                        break;
                    case 3:
                        tempFinish.add(matchEntity);
                        break;
                    case 4:
                        tempSuspend.add(matchEntity);
                        break;
                }
            }
        }
        List<MultiItemEntity> sortList = new ArrayList<>();
        sortList.addAll(tempUncoming);
        sortList.addAll(tempGoing);
        sortList.addAll(tempFinish);
        sortList.addAll(tempSuspend);
        return sortList;
    }
    /**
     * 寻找今日的筛选条件。 如果没有则重新创建一个。
     */
    public static MatchFilterConfig getTodayFilterConfig() {

        MatchFilterConfig currentFilterConfig = FilterConfigStore.getFilterConfig(FilterConfigStore.getSportKey(1), 0);
        if (currentFilterConfig == null) {
            currentFilterConfig = createFilterConfig(0);
        } else if (!currentFilterConfig.getDate().equals(DateUtils.getTodayDate())) {
            currentFilterConfig = createFilterConfig(0);
            currentFilterConfig.setAll(false);

        }
        FilterConfigStore.saveFilterConfig(FilterConfigStore.getSportKey(1), 0, currentFilterConfig);
        return currentFilterConfig;
    }

    // 切换日期
    public static void switchDate(int filterType, BaseScoreListFragment fragment, String selectedDate, String currentDate) {
        if (fragment == null) {
            return;
        }
        Date selectedDateObj = DateUtils.parseDate(selectedDate);
        // Today is formatted and parsed again so both sides of the comparison go through
        // DateUtils.parseDate the same way.
        String currentDateStr = DateUtils.formatDate(new Date());
        Date currentDateObj = DateUtils.parseDate(currentDateStr);

        if (filterType == 2) {
            if (selectedDateObj.before(currentDateObj)) {
                fragment.showToast("当天没有任何比赛");
                return;
            }
        } else {

            if (selectedDateObj.after(currentDateObj)) {
                fragment.showToast("当天没有任何比赛");
                return;
            }
        }


        if (!currentDate.equals(selectedDate)) {
            if (filterType == 2) {
                DateUtils.getDatesAfter(selectedDateObj.getTime(), 5L);

            } else if (filterType == 3) {
                DateUtils.getDatesBefore(selectedDateObj.getTime(), 5L);
            }
            // Reload runs before the header is moved to the new date, and the header update is
            // skipped when the fragment has no header view.
            fragment.reloadData();
            if (fragment.getFilterHeaderView() != null) {
                fragment.getFilterHeaderView().setSelectedDate(selectedDateObj);
            }
        }
    }
}
