/*
 * Merges partial match data (anchor extras, odds, period and penalty, league info) into match
 * beans that are already on screen, matching them by match id. Each public method takes a target
 * container and a response holding a map keyed by match id, looks up every target match in that
 * map, and hands each hit to one of four private or public appliers. Targets are changed in place
 * and nothing is returned. Null containers, null maps, null items and missing map entries are
 * skipped quietly rather than raising errors.
 */
package unnamed;

import android.text.TextUtils;

import com.galvarel.app.base.baselib.data.match.MatchOddsBean;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.galvarel.app.base.baselib.data.response.MatchRelateResponse;
import com.galvarel.app.base.baselib.data.response.MatchScheduleTodayResponse;
import com.galvarel.app.base.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.galvarel.app.base.baselib.data.response.MathScheduleTodayResponseItem;
import com.galvarel.app.base.score.data.HotMatchScoreBean;
import com.galvarel.app.base.score.data.MatchScheduleScoreBean;

import java.util.HashMap;
import java.util.List;

public class MatchDataMerger {

    /**
     * Copies anchor and feature flags from one MatchExtras onto one list bean. The match ids must
     * be equal, so a mismatched pair leaves the bean unchanged.
     */
    public static void applyAnchorData(MatchExtras anchorData, MatchScheduleListItemBean scheduleListItemBean) {
        if (anchorData == null || scheduleListItemBean == null) {
            return;
        }
        if (anchorData.matchId != scheduleListItemBean.matchId) {
            return;
        }
        // These fields are overwritten even when the source holds false or null, so a later extras
        // response can clear flags that an earlier one set.
        scheduleListItemBean.hasAnchor = anchorData.hasAnchor;
        scheduleListItemBean.anchorId = anchorData.anchorId;
        scheduleListItemBean.anchorImg = anchorData.anchorImg;

        scheduleListItemBean.hasNews = anchorData.hasNews;
        scheduleListItemBean.hasTips = anchorData.hasTips;
        scheduleListItemBean.hasHot = anchorData.hasHot;
        scheduleListItemBean.hasLive = anchorData.hasLive;
        scheduleListItemBean.hasVid = anchorData.hasVid;
        scheduleListItemBean.jcRound = anchorData.jcRound;

        // Goes through the setter rather than the field, so any logic in setHotValue runs as well.
        scheduleListItemBean.setHotValue(anchorData.hotValue);
    }


    /**
     * Replaces the bean's odds reference as a whole, with no id check. Callers must already have
     * matched the ids through the odds map key.
     */
    private static void setOdds(MatchOddsBean oddsBean, MatchScheduleListItemBean scheduleListItemBean) {
        if (oddsBean == null || scheduleListItemBean == null) {
            return;
        }
        scheduleListItemBean.odds = oddsBean;
    }

    /**
     * Applies the period and the penalty independently. A null part keeps the bean's current
     * value, so a response carrying only the period leaves the earlier penalty in place.
     */
    private static void applyPeriodAndPenalty(PeriodPenaltyResponse periodPenaltyData, MatchScheduleListItemBean scheduleListItemBean) {
        if (periodPenaltyData == null || scheduleListItemBean == null) {
            return;
        }
        MatchScheduleTodayPeriodBean period = periodPenaltyData.period;
        if (period != null) {
            scheduleListItemBean.period = period;
        }
        MatchScheduleTodayStatsResponseItemBean penalty = periodPenaltyData.penalty;
        if (penalty != null) {
            scheduleListItemBean.penalty = penalty;
        }
    }

    /**
     * Copies league and team display data onto the bean when the match ids agree. Two rules apply:
     * names, ranks, level and groupId are always overwritten, even with null or 0, while logos,
     * colours, the all-league name and seasonId change only when the new value is non-empty or
     * positive.
     */
    public static void applyLeagueInfo(LeagueResponse leagueData, MatchScheduleListItemBean scheduleListItemBean) {
        if (leagueData == null || scheduleListItemBean == null) {
            return;
        }
        if (leagueData.matchId != scheduleListItemBean.matchId) {
            return;
        }
        scheduleListItemBean.setEnLeagueName(leagueData.getEnLeagueName());
        if (!TextUtils.isEmpty(leagueData.getAllLeagueName())) {
            scheduleListItemBean.setAllLeagueName(leagueData.getAllLeagueName());
        }
        scheduleListItemBean.tcLeagueName = leagueData.getTcLeagueName();
        if (!TextUtils.isEmpty(leagueData.leagueLevelColor)) {
            scheduleListItemBean.leagueLevelColor = leagueData.leagueLevelColor;
        }
        if (!TextUtils.isEmpty(leagueData.leagueLogo)) {
            scheduleListItemBean.leagueLogo = leagueData.leagueLogo;
        }
        scheduleListItemBean.level = leagueData.level;
        // A seasonId of 0 or below counts as absent. A stored 12 therefore survives an update
        // carrying 0, but becomes 15 when the update carries 15.
        if (leagueData.seasonId > 0) {
            scheduleListItemBean.seasonId = leagueData.seasonId;
        }
        scheduleListItemBean.groupId = leagueData.groupId;
        if (!TextUtils.isEmpty(leagueData.fontColor)) {
            scheduleListItemBean.fontColor = leagueData.fontColor;
        }
        scheduleListItemBean.enHostTeamName = leagueData.enHostTeamName;
        scheduleListItemBean.tcHostTeamName = leagueData.tcHostTeamName;

        if (!TextUtils.isEmpty(leagueData.hostTeamLogo)) {
            scheduleListItemBean.hostTeamLogo = leagueData.hostTeamLogo;
        }

        scheduleListItemBean.enGuestTeamName = leagueData.enGuestTeamName;
        scheduleListItemBean.tcGuestTeamName = leagueData.tcGuestTeamName;

        if (!TextUtils.isEmpty(leagueData.guestTeamLogo)) {
            scheduleListItemBean.guestTeamLogo = leagueData.guestTeamLogo;
        }
        scheduleListItemBean.hostTeamRank = leagueData.hostTeamRank;
        scheduleListItemBean.guestTeamRank = leagueData.guestTeamRank;
        // anchorImg is also written by applyAnchorData, so whichever of the two runs last decides
        // the bean's image.
        scheduleListItemBean.anchorImg = leagueData.anchorImg;
        scheduleListItemBean.animUrl = leagueData.animUrl;

        // Runs only after every field has been copied, so it works on the merged leagueLevelColor
        // and other values rather than the old ones.
        scheduleListItemBean.initLegelColor();
    }

    /**
     * Applies the anchor map to mixed list entries. Only MatchScheduleScoreBean rows that hold a
     * match are touched; headers and other entry types pass through unchanged.
     */
    public static void applyAnchorToList(List<MultiItemEntity> targetList, ExtendsResponse anchor) {
        if (targetList == null || anchor == null) {
            return;
        }
        if (anchor.anchorMap == null) {
            return;
        }
        for (MultiItemEntity item : targetList) {
            if (item == null) {
                continue;
            }
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean scheduleScoreBean = (MatchScheduleScoreBean) item;
                if (scheduleScoreBean.getMatch() == null) {
                    continue;
                }
                // The lookup key is the inner match's id. A row for match 1001 picks up
                // anchorMap.get(1001), and rows without an entry are skipped.
                MatchExtras anchorData = anchor.anchorMap.get(scheduleScoreBean.getMatch().getMatchId());
                if (anchorData == null) {
                    continue;
                }
                // applyAnchorData compares ids again, so an entry stored under the wrong key still
                // has no effect.
                applyAnchorData(anchorData, scheduleScoreBean.getMatch());
            }
        }
    }

    /**
     * Every hot-list match found in the odds map is updated.
     */
    public static void applyOddsToHotList(List<HotMatchScoreBean> targetList, OddsResponse oddsResponse) {
        // A null list, a null response or a null odds map ends the call before any item is read.
        if (targetList == null || oddsResponse == null) {
            return;
        }
        if (oddsResponse.oddsMap == null) {
            return;
        }
        // The list is walked as MultiItemEntity, so the instanceof test is what selects the
        // hot-match rows.
        for (MultiItemEntity item : targetList) {
            if (item == null) {
                continue;
            }
            if (item instanceof HotMatchScoreBean) {
                HotMatchScoreBean scheduleScoreBean = (HotMatchScoreBean) item;
                if (scheduleScoreBean.getMatch() == null) {
                    continue;
                }
                // The map was already checked before the loop, so this test cannot skip an item
                // unless the field changes while the loop runs.
                HashMap<Integer, MatchOddsBean> oddsData = oddsResponse.oddsMap;
                if (oddsData == null) {
                    continue;
                }
                MatchOddsBean odds = oddsData.get(scheduleScoreBean.getMatch().getMatchId());
                if (odds == null) {
                    continue;
                }
                setOdds(odds, scheduleScoreBean.getMatch());
            }
        }

    }

    /**
     * Applies odds to each of the four buckets of a today response (going, uncoming, finished,
     * unknown) with the same per-item steps. Each bucket and its match list may be null on its
     * own.
     */
    public static void applyOddsToTodayResponse(MatchScheduleTodayResponse targetMatch, OddsResponse oddResponse) {
        if (targetMatch == null || oddResponse == null) {
            return;
        }
        MathScheduleTodayResponseItem going = targetMatch.going;
        if (going != null) {
            List<MatchScheduleListItemBean> matches = going.matches;
            if (matches != null) {
                for (MatchScheduleListItemBean itemBean : matches) {
                    if (itemBean == null) {
                        continue;
                    }
                    // There is no early return for a null odds map here. Instead every item in
                    // every bucket is skipped one by one, with the same net result.
                    if (oddResponse.oddsMap == null) {
                        continue;
                    }
                    MatchOddsBean odds = oddResponse.oddsMap.get(itemBean.matchId);
                    if (odds == null) {
                        continue;
                    }

                    setOdds(odds, itemBean);
                }
            }
        }

        // Same steps as the going bucket, applied to the uncoming matches.
        MathScheduleTodayResponseItem uncoming = targetMatch.uncoming;
        if (uncoming != null) {
            List<MatchScheduleListItemBean> matches = uncoming.matches;
            if (matches != null) {
                for (MatchScheduleListItemBean itemBean : matches) {
                    if (itemBean == null) {
                        continue;
                    }
                    if (oddResponse.oddsMap == null) {
                        continue;
                    }
                    MatchOddsBean odds = oddResponse.oddsMap.get(itemBean.matchId);
                    if (odds == null) {
                        continue;
                    }

                    setOdds(odds, itemBean);
                }
            }
        }
        // Same steps, applied to the finished matches.
        MathScheduleTodayResponseItem finished = targetMatch.finished;
        if (finished != null) {
            List<MatchScheduleListItemBean> matches = finished.matches;
            if (matches != null) {
                for (MatchScheduleListItemBean itemBean : matches) {
                    if (itemBean == null) {
                        continue;
                    }
                    if (oddResponse.oddsMap == null) {
                        continue;
                    }
                    MatchOddsBean odds = oddResponse.oddsMap.get(itemBean.matchId);
                    if (odds == null) {
                        continue;
                    }

                    setOdds(odds, itemBean);
                }
            }
        }
        // Same steps, applied to the unknown bucket's matches.
        MathScheduleTodayResponseItem unknown = targetMatch.unknown;
        if (unknown != null) {
            List<MatchScheduleListItemBean> matches = unknown.matches;
            if (matches != null) {
                for (MatchScheduleListItemBean itemBean : matches) {
                    if (itemBean == null) {
                        continue;
                    }
                    if (oddResponse.oddsMap == null) {
                        continue;
                    }
                    MatchOddsBean odds = oddResponse.oddsMap.get(itemBean.matchId);
                    if (odds == null) {
                        continue;
                    }

                    setOdds(odds, itemBean);
                }
            }
        }
    }

    /**
     * Applies odds to the MatchScheduleScoreBean rows of a mixed list, keyed by the inner match's
     * id. Rows of any other type are left as they are.
     */
    public static void applyOddsToScoreList(List<MultiItemEntity> targetList, OddsResponse oddsResponse) {
        if (targetList == null || oddsResponse == null) {
            return;
        }
        if (oddsResponse.oddsMap == null) {
            return;
        }
        for (MultiItemEntity item : targetList) {
            if (item == null) {
                continue;
            }
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean scheduleScoreBean = (MatchScheduleScoreBean) item;
                if (scheduleScoreBean.getMatch() == null) {
                    continue;
                }
                HashMap<Integer, MatchOddsBean> oddsData = oddsResponse.oddsMap;
                if (oddsData == null) {
                    continue;
                }
                MatchOddsBean odds = oddsData.get(scheduleScoreBean.getMatch().getMatchId());
                if (odds == null) {
                    continue;
                }
                setOdds(odds, scheduleScoreBean.getMatch());
            }
        }
    }

    /**
     * In a relate response, going and uncoming are plain lists of match beans rather than wrapper
     * items, so they are walked directly and no .matches step is needed.
     */
    public static void applyOddsToRelateResponse(MatchRelateResponse targetResponse, OddsResponse oddsResponse) {
        if (targetResponse == null || oddsResponse == null) {
            return;
        }
        if (targetResponse.going != null) {
            for (MatchScheduleListItemBean scheduleListItemBean : targetResponse.going) {
                if (scheduleListItemBean == null) {
                    continue;
                }
                if (oddsResponse.oddsMap == null) {
                    continue;
                }
                MatchOddsBean odds = oddsResponse.oddsMap.get(scheduleListItemBean.matchId);
                if (odds == null) {
                    continue;
                }

                setOdds(odds, scheduleListItemBean);
            }
        }

        if (targetResponse.uncoming != null) {
            for (MatchScheduleListItemBean scheduleListItemBean : targetResponse.uncoming) {
                if (scheduleListItemBean == null) {
                    continue;
                }
                if (oddsResponse.oddsMap == null) {
                    continue;
                }
                MatchOddsBean odds = oddsResponse.oddsMap.get(scheduleListItemBean.matchId);
                if (odds == null) {
                    continue;
                }

                setOdds(odds, scheduleListItemBean);
            }
        }
    }

    /**
     * Every hot-list match found in the period map is updated.
     */
    public static void applyPeriodToHotList(List<HotMatchScoreBean> targetList, PeriodResponse periodResponse) {
        if (targetList == null || periodResponse == null) {
            return;
        }
        if (periodResponse.periodMap == null) {
            return;
        }
        for (MultiItemEntity item : targetList) {
            if (item == null) {
                continue;
            }
            if (item instanceof HotMatchScoreBean) {
                HotMatchScoreBean scheduleScoreBean = (HotMatchScoreBean) item;
                if (scheduleScoreBean.getMatch() == null) {
                    continue;
                }
                PeriodPenaltyResponse hotData = periodResponse.periodMap.get(scheduleScoreBean.getMatch().getMatchId());
                if (hotData == null) {
                    continue;
                }
                applyPeriodAndPenalty(hotData, scheduleScoreBean.getMatch());
            }
        }
    }

    /**
     * Unlike the odds variant, a null period map returns at once, before any bucket is touched.
     */
    public static void applyPeriodToTodayResponse(MatchScheduleTodayResponse targetMatch, PeriodResponse periodResponse) {
        if (targetMatch == null || periodResponse == null) {
            return;
        }
        if (periodResponse.periodMap == null) {
            return;
        }

        if (targetMatch.going != null) {
            List<MatchScheduleListItemBean> matches = targetMatch.going.matches;
            if (matches != null) {
                for (MatchScheduleListItemBean itemBean : matches) {
                    // Each bean is looked up by its own matchId field. There is no wrapper object,
                    // so getMatch() is not used.
                    PeriodPenaltyResponse hotData = periodResponse.periodMap.get(itemBean.matchId);
                    if (hotData == null) {
                        continue;
                    }
                    applyPeriodAndPenalty(hotData, itemBean);
                }
            }

        }
        if (targetMatch.uncoming != null) {
            List<MatchScheduleListItemBean> matches = targetMatch.uncoming.matches;
            if (matches != null) {
                for (MatchScheduleListItemBean itemBean : matches) {
                    PeriodPenaltyResponse hotData = periodResponse.periodMap.get(itemBean.matchId);
                    if (hotData == null) {
                        continue;
                    }
                    applyPeriodAndPenalty(hotData, itemBean);
                }
            }

        }
        if (targetMatch.finished != null) {
            List<MatchScheduleListItemBean> matches = targetMatch.finished.matches;
            if (matches != null) {
                for (MatchScheduleListItemBean itemBean : matches) {
                    PeriodPenaltyResponse hotData = periodResponse.periodMap.get(itemBean.matchId);
                    if (hotData == null) {
                        continue;
                    }
                    applyPeriodAndPenalty(hotData, itemBean);
                }
            }

        }
        if (targetMatch.unknown != null) {
            List<MatchScheduleListItemBean> matches = targetMatch.unknown.matches;
            if (matches != null) {
                for (MatchScheduleListItemBean itemBean : matches) {
                    PeriodPenaltyResponse hotData = periodResponse.periodMap.get(itemBean.matchId);
                    if (hotData == null) {
                        continue;
                    }
                    applyPeriodAndPenalty(hotData, itemBean);
                }
            }

        }
    }

    /**
     * Every MatchScheduleScoreBean found in the period map is updated.
     */
    public static void applyPeriodToScoreList(List<MultiItemEntity> targetList, PeriodResponse periodResponse) {
        // A row is changed only if it is a MatchScheduleScoreBean with a non-null match and a map
        // entry.
        if (targetList == null || periodResponse == null) {
            return;
        }
        if (periodResponse.periodMap == null) {
            return;
        }
        for (MultiItemEntity item : targetList) {
            if (item == null) {
                continue;
            }
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean scheduleScoreBean = (MatchScheduleScoreBean) item;
                if (scheduleScoreBean.getMatch() == null) {
                    continue;
                }
                PeriodPenaltyResponse hotData = periodResponse.periodMap.get(scheduleScoreBean.getMatch().getMatchId());
                if (hotData == null) {
                    continue;
                }
                applyPeriodAndPenalty(hotData, scheduleScoreBean.getMatch());
            }
        }
    }

    /**
     * Walks only the going and uncoming lists, keyed by each bean's matchId, as the odds variant
     * does.
     */
    public static void applyPeriodToRelateResponse(MatchRelateResponse targetResponse, PeriodResponse periodResponse) {
        if (targetResponse == null || periodResponse == null) {
            return;
        }
        if (periodResponse.periodMap == null) {
            return;
        }
        if (targetResponse.going != null) {
            for (MatchScheduleListItemBean scheduleListItemBean : targetResponse.going) {
                PeriodPenaltyResponse hotData = periodResponse.periodMap.get(scheduleListItemBean.matchId);
                if (hotData == null) {
                    continue;
                }
                applyPeriodAndPenalty(hotData, scheduleListItemBean);
            }
        }
        if (targetResponse.uncoming != null) {
            for (MatchScheduleListItemBean scheduleListItemBean : targetResponse.uncoming) {
                PeriodPenaltyResponse hotData = periodResponse.periodMap.get(scheduleListItemBean.matchId);
                if (hotData == null) {
                    continue;
                }
                applyPeriodAndPenalty(hotData, scheduleListItemBean);
            }
        }
    }

    /**
     * Gives league info to every score item that has an entry in leagueMap. applyLeagueInfo still
     * skips the item if the entry's match id differs.
     */
    public static void applyLeagueToScoreList(List<MultiItemEntity> targetList, MatchListResponse listResponse) {
        // A null list, response or leagueMap returns before any row is read.
        if (targetList == null || listResponse == null) {
            return;
        }
        if (listResponse.leagueMap == null) {
            return;
        }
        for (MultiItemEntity item : targetList) {
            if (item == null) {
                continue;
            }
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean scheduleScoreBean = (MatchScheduleScoreBean) item;
                if (scheduleScoreBean.getMatch() == null) {
                    continue;
                }
                LeagueResponse hotData = listResponse.leagueMap.get(scheduleScoreBean.getMatch().getMatchId());
                if (hotData == null) {
                    continue;
                }
                MatchDataMerger.applyLeagueInfo(hotData, scheduleScoreBean.getMatch());
            }
        }
    }
}
