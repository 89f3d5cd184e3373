/*
 * Binds one football row of the hot-match list. getItemTypes registers view type 1 with its
 * layout, and bindHotMatch fills the row's views from the item's match before handing odds to
 * bindOdds. bindOdds uses selectOdds to pick an odds item from the user's odds type and the match
 * status, then fills three odds cells. It then asks the shared oddsHelper how each cell changed
 * since the last bind of the same match, and saves the new values afterwards. A detach listener
 * kept in the odds layout's tag stops the cell animations when the row leaves the window.
 */
package com.galvarel.app.score.ui.match.scorelist.ui.hotmatch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.baselib.data.match.ConstantStatusCode;
import com.galvarel.app.base.baselib.data.match.MatchOddsBean;
import com.galvarel.app.base.baselib.data.match.MatchOddsItemBean;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.galvarel.app.base.baselib.widget.FlickerClock;
import com.galvarel.app.base.common.widget.shinebutton.ShineButton;
import com.galvarel.app.base.score.data.HotMatchScoreBean;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.score.R;
import com.galvarel.app.score.ui.match.widget.ScoreListEventLayout;
import com.scorenet.sncomponent.loglib.Logan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DateFormatUtils;
import unnamed.DrawableUtils;
import unnamed.FeatureSwitch;
import unnamed.UrlImageLoader;
import unnamed.MatchEventManager;
import unnamed.OddsRefreshHelper;
import unnamed.ParamUtil;
import unnamed.ScoreItemHelper;
import unnamed.TeamNameFormatter;
import unnamed.AppUtils;
import unnamed.CacheUtil;

public class FootballHotMatchProvider extends HotMatchProvider {

    /**
     * One helper per provider, shared by every row this provider binds, so the saved odds and
     * change states are keyed by match id rather than by row.
     */
    private OddsRefreshHelper oddsHelper;
    /**
     * Static, so every instance formats kick-off times as hours and minutes in the device locale
     * that was current when the class loaded.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private Paint paint = new Paint();

    public FootballHotMatchProvider(final Context context) {
        super(context);
        // Text size comes from the sp_14 dimension, resolved once at construction.
        paint.setTextSize(AppUtils.getDimension(R.dimen.sp_14));
        oddsHelper = new OddsRefreshHelper();
    }

    /**
     * Builds a new list on each call with a single entry, which maps view type 1 to the football
     * layout; the tennis provider uses 5.
     */
    public List<ItemType> getItemTypes() {
        List<ItemType> itemTypes = new ArrayList<>();
        itemTypes.add(new ItemType(1, R.layout.holder_item_hotmatch_football));
        return itemTypes;
    }

    //get odds
    private MatchOddsItemBean selectOdds(MatchOddsBean mo, int type, int status) {
        // Each type 1, 2 or 3 has a primary item (_121, _128, _122) and a fallback (_1, _2, _3).
        // For status 2 only the primary is returned, even if null. For other statuses the fallback
        // is used when the primary is null; for example, type 2 with status 3 and a null _128
        // returns _2. Any other type, or a null mo, gives null.
        if (mo == null) {
            return null;
        }
        if (type == 1) {
            if (status == 2) {
                return mo.get_121();
            } else {
                return mo.get_121() != null ? mo.get_121() : mo.get_1();
            }
        } else if (type == 2) {
            if (status == 2) {
                return mo.get_128();
            } else {
                return mo.get_128() != null ? mo.get_128() : mo.get_2();
            }
        } else if (type == 3) {
            if (status == 2) {
                return mo.get_122();
            } else {
                return mo.get_122() != null ? mo.get_122() : mo.get_3();
            }
        }
        return null;
    }

    /**
     * Counts above 9999 show "9999+" in red and replace the static icon with the playing Lottie
     * animation. For example, 12000 shows "9999+", while 9999 shows "9999" with the icon. The else
     * branch sets both views again because a recycled row may still be in the capped state.
     */
    private void updateOnlineCount(BaseViewHolder score, int onlineCount) {
        TextView tvHotValue = score.getView(R.id.tv_online_people_num);
        ImageView ivOnlineIcon = score.getView(R.id.iv_online_num_icon);
        LottieAnimationView lavHot = score.getView(R.id.lav_hot_animation);
        if (onlineCount > 9999) {
            tvHotValue.setText("9999+");
            tvHotValue.setTextColor(Color.parseColor("#f26161"));
            ivOnlineIcon.setVisibility(View.GONE);
            lavHot.setVisibility(View.VISIBLE);
            lavHot.playAnimation();
        } else {
            tvHotValue.setText("" + onlineCount);
            tvHotValue.setTextColor(DrawableUtils.getColor(context, R.color.skin_9BA7BD_66ffffff));
            tvHotValue.setVisibility(View.VISIBLE);
            ivOnlineIcon.setVisibility(View.VISIBLE);
            lavHot.setVisibility(View.GONE);
        }
    }

    /**
     * Null and -1 both become the empty string; any other value, 0 included, is shown as its
     * digits.
     */
    private String toDisplayString(Integer value) {
        if (value == null || value == -1) {
            return "";
        }
        return String.valueOf(value);
    }

    // names longer than 6 characters show the hint icon
    private void setTeamName(String name, TextView nameView, ImageView hintView, boolean hasRank) {
        try {
            nameView.setText(name);
            if (!TextUtils.isEmpty(name) && name.length() > 6) {
                hintView.setVisibility(View.VISIBLE);
            } else {
                hintView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            nameView.setText(name);
        }
    }

    /**
     * Returns before touching any view when the item has no match. Otherwise each view is set on
     * every bind, in both branches, so a recycled holder does not keep values from an earlier
     * match.
     */
    public void bindHotMatch(BaseViewHolder holder, final HotMatchScoreBean item, final int position) {
        final MatchScheduleListItemBean match = item.getMatch();
        if (match == null) {
            return;
        }

        TextView tvMatchName = holder.getView(R.id.tv_match_name);
        TextView matchTime = holder.getView(R.id.tv_match_time);
        TextView tvScore = holder.getView(R.id.tv_match_live_time);
        ShineButton starView = holder.getView(R.id.hisfrStarIv);
        ImageView guestIcon = holder.getView(R.id.iv_match_icon_away);
        ImageView hostIcon = holder.getView(R.id.iv_match_icon_home);
        TextView guestName = holder.getView(R.id.iv_match_name_away);
        TextView hostName = holder.getView(R.id.iv_match_name_home);
        ImageView guestHint = holder.getView(R.id.iv_match_hint_away);
        ImageView guestJiantou = holder.getView(R.id.iv_sjx_icon_away);
        ImageView hostHint = holder.getView(R.id.iv_match_hint_home);
        ImageView hostJiantou = holder.getView(R.id.iv_sjx_icon_home);
        TextView guestTeamRank = holder.getView(R.id.tv_match_rank_away);
        TextView hostTeamRank = holder.getView(R.id.tv_match_rank_home);
        TextView tvScoreAway = holder.getView(R.id.tv_match_away_score);
        TextView tvScoreHome = holder.getView(R.id.tv_match_home_score);
        ImageView matchAni = holder.getView(R.id.iv_match_ani);

        // The league name is chosen from three language variants by the match-language setting;
        // the league color string falls back to color_ff292b31 when it cannot be used.
        tvMatchName.setText(TeamNameFormatter.getNameByLanguage(Constants.ScoreBasketballSet.Companion.getMatch_language(), match.leagueName, match.tcLeagueName, match.enLeagueName, 0, 0));
        tvMatchName.setTextColor(unnamed.StringUtils.parseColorOrDefault(match.getLeagueColor(), ContextCompat.getColor(context, R.color.color_ff292b31)));
        UrlImageLoader.loadImage(context, match.guestTeamLogo, guestIcon);
        UrlImageLoader.loadImage(context, match.hostTeamLogo, hostIcon);
        matchTime.setText(DateFormatUtils.format(match.matchTime, timeFormat));

        // A rank such as "5" is shown as "[5]". An empty rank clears the text and sets the flag to
        // false; the flag is passed to setTeamName.
        boolean guestRankCheck = true;
        boolean hostRankCheck = true;

        if (!TextUtils.isEmpty(match.guestTeamRank)) {
            guestTeamRank.setText("[" + match.guestTeamRank + "]");
        } else {
            guestTeamRank.setText("");
            guestRankCheck = false;
        }
        if (!TextUtils.isEmpty(match.hostTeamRank)) {
            hostTeamRank.setText("[" + match.hostTeamRank + "]");
        } else {
            hostTeamRank.setText("");
            hostRankCheck = false;
        }
        setTeamName(TeamNameFormatter.getNameByLanguage(Constants.ScoreBasketballSet.Companion.getMatch_language(), match.hostTeamName, match.tcHostTeamName, match.enHostTeamName, 1, 0), hostName, hostHint, hostRankCheck);
        setTeamName(TeamNameFormatter.getNameByLanguage(Constants.ScoreBasketballSet.Companion.getMatch_language(), match.guestTeamName, match.tcGuestTeamName, match.enGuestTeamName, 1, 0), guestName, guestHint, guestRankCheck);

        // The star's checked state follows focus == 1 for every status. Only status 1 shows the
        // star and registers its click; otherwise the listener is cleared, so the hidden star has
        // no click handler.
        starView.setChecked(match.focus == 1);
        if (match.getStatus() == 1) {
            starView.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.hisfrStarIv);
        } else {
            starView.setVisibility(View.INVISIBLE);
            holder.setOnClickListener(R.id.hisfrStarIv, null);
        }


        ScoreListEventLayout vMatchEvent = holder.getView(R.id.scoreListEventLayout);
        // The null check lets layouts without this view skip the event strip.
        if (vMatchEvent != null) {
            //事件按钮是否处于打开状态
            boolean switchOfEvent = CacheUtil.getBoolean("f_Axis", true);
            // The strip shows only for a playing, followed match when the cached "f_Axis" switch
            // is on (it defaults to true). The event is fetched from MatchEventManager and stored
            // on the match before it is passed to the layout.
            if (match.isPlaying() && match.focus == 1 && switchOfEvent) {
                match.matchEventBean = MatchEventManager.getInstance().getEvent(match.matchId);
                vMatchEvent.setVisibility(View.VISIBLE);
                vMatchEvent.setEventData(match.hostTeamLogo, match.guestTeamLogo, match.matchId, match.timePlayed, match.matchEventBean);
            } else {
                vMatchEvent.setVisibility(View.GONE);
            }

        }

        ScoreItemHelper.showMatchAnimation(match, matchAni, context);

        // With no penalty data, all four card counts are set to 0. With data, red cards go through
        // setRedCard, which also receives the match.
        MatchScheduleTodayStatsResponseItemBean penaltyBean = match.penalty;
        if (penaltyBean != null) {
            ScoreItemHelper.setRedCard(holder, R.id.tv_red_card_home, penaltyBean.getHostRed(), match);
            ScoreItemHelper.setCardCount(holder, R.id.tv_yellow_card_home, penaltyBean.getHostYellow());
            ScoreItemHelper.setRedCard(holder, R.id.tv_red_card_away, penaltyBean.getGuestRed(), match);
            ScoreItemHelper.setCardCount(holder, R.id.tv_yellow_card_away, penaltyBean.getGuestYellow());
        } else {
            ScoreItemHelper.setCardCount(holder, R.id.tv_red_card_home, 0);
            ScoreItemHelper.setCardCount(holder, R.id.tv_yellow_card_home, 0);
            ScoreItemHelper.setCardCount(holder, R.id.tv_red_card_away, 0);
            ScoreItemHelper.setCardCount(holder, R.id.tv_yellow_card_away, 0);
        }

        //竞猜
        ScoreItemHelper.bindJcRound(holder, R.id.tv_jc, match.getJcRound());
        //资讯
        ScoreItemHelper.bindTips(holder, R.id.tv_tip, match.getHasTips());
        //料
        ScoreItemHelper.bindHotMaterial(holder, R.id.tv_material, match.getHasHot());


        int status = match.status;
        int statusCode = match.statusCode;
        // Status 4 or status code 41 or 42 counts as postponed.
        boolean postpone = (4 == status || 41 == statusCode || 42 == statusCode);
        int color = R.color.color_f26161;

        // In both branches status 1 or 4 shows "-" in grey. Otherwise a match that is not
        // postponed shows the helper's scores, where a missing score becomes empty text, and a
        // postponed one shows "0". For example, status code 41 with status 3 shows "0" and "0" in
        // red.
        if (!postpone) {
            //非状态为延期、中断、腰斩
            if (match.getStatus() == 1 || match.getStatus() == 4) {
                tvScoreHome.setText("-");
                tvScoreAway.setText("-");
                tvScoreHome.setTextColor(DrawableUtils.getColor(context, R.color.skin_9BA7BD_66ffffff));
                tvScoreAway.setTextColor(DrawableUtils.getColor(context, R.color.skin_9BA7BD_66ffffff));
            } else {
                tvScoreHome.setText(toDisplayString(ScoreItemHelper.getScore(true, match)));
                tvScoreAway.setText(toDisplayString(ScoreItemHelper.getScore(false, match)));
                tvScoreHome.setTextColor(ContextCompat.getColor(context, color));
                tvScoreAway.setTextColor(ContextCompat.getColor(context, color));
            }

        } else {
            //状态为延期、中断、腰斩
            if (match.getStatus() == 1 || match.getStatus() == 4) {
                tvScoreHome.setText("-");
                tvScoreAway.setText("-");
                tvScoreHome.setTextColor(DrawableUtils.getColor(context, R.color.skin_9BA7BD_66ffffff));
                tvScoreAway.setTextColor(DrawableUtils.getColor(context, R.color.skin_9BA7BD_66ffffff));
            } else {
                tvScoreHome.setText("0");
                tvScoreAway.setText("0");
                tvScoreHome.setTextColor(ContextCompat.getColor(context, color));
                tvScoreAway.setTextColor(ContextCompat.getColor(context, color));
            }

        }

        // Status text comes from ConstantStatusCode with sport type 1; it is red only for status
        // 2.
        tvScore.setText(ConstantStatusCode.getSCString(match.matchTime, match.status, match.statusCode, (int) match.timePlayed, 1));
        tvScore.setTextColor(match.status == 2 ?
                0xFFF26161 : DrawableUtils.getColor(context, R.color.skin_9BA7BD_66ffffff));
        // For status 2, the status tag is toggled through both setGone and the FlickerClock's own
        // show, and the score flashes only when isScorePush is set. Every other status hides the
        // tag.
        if (match.status == 2) {
            boolean visible = ScoreItemHelper.isShowStatusTag(match.statusLable);
            holder.setGone(R.id.tvScoreTag, visible);
            FlickerClock fcScoreTag = holder.getView(R.id.tvScoreTag);
            fcScoreTag.show(visible);
            //进球闪烁效果
            if (match.isScorePush) {
                ScoreItemHelper.flashScore(tvScoreHome, tvScoreAway, match);

            }
        } else {
            ((FlickerClock) holder.getView(R.id.tvScoreTag)).show(false);
        }


        //对比
        guestJiantou.setVisibility(View.INVISIBLE);
        // Both arrows are reset first. When the totals are equal and a current period exists, the
        // arrow goes to the side with the larger current value: team1 3 against team2 1 shows the
        // host arrow. Equal current values leave both hidden.
        hostJiantou.setVisibility(View.INVISIBLE);
        if (match.hostTeamScore == match.guestTeamScore) {
            if (match.period != null && match.period.getCurrent() != null) {
                if (match.period.getCurrent().getTeam1() > match.period.getCurrent().getTeam2()) {
                    hostJiantou.setVisibility(View.VISIBLE);
                    guestJiantou.setVisibility(View.INVISIBLE);
                } else if (match.period.getCurrent().getTeam1() < match.period.getCurrent().getTeam2()) {
                    hostJiantou.setVisibility(View.INVISIBLE);
                    guestJiantou.setVisibility(View.VISIBLE);
                }
            }
        }

        //罚丢
        ScoreItemHelper.setMissedPenalty(match, holder, context);

        // Sport type 1 is passed for football; the tennis row passes 5.
        ViewGroup rightLayout = holder.getView(R.id.adapterRoot);
        ScoreItemHelper.setMatchTypeStyle(rightLayout, match, 1);

        // The hot value drives the online count.
        updateOnlineCount(holder, match.getHotValue());

        // Odds are bound only when the match carries odds; otherwise the odds layout is hidden.
        if (match.odds != null) {
            bindOdds(holder, match, position);
        } else {
            holder.setVisible(R.id.layoutOdd, false);
        }

        // The end_view click is registered on every bind, whatever the status.
        holder.addOnClickListener(R.id.end_view);


    }

    /**
     * The odds type comes from the user setting, default 1. Only finished, playing or waiting
     * matches reach the odds views; others hide layoutOdd.
     */
    public void bindOdds(BaseViewHolder holder, MatchScheduleListItemBean match, final int position) {
        // Returns without touching the layout when either argument is null.
        if (holder == null || match == null) {
            return;
        }
        // The odds type comes from a stored setting and defaults to 1. Type 2 fills the top and
        // bottom cells, and any other type fills only the middle cell.
        int oddType = ParamUtil.getInt(Constants.ScoreSetConstant.Companion.getFootball_index_type(), 1);//get set value
        if (match.isFinished() || match.isPlaying() || match.isWaiting()) {
            ViewGroup layoutOdd = holder.getView(R.id.layoutOdd);
            layoutOdd.setVisibility(View.VISIBLE);
            final TextView topView = holder.getView(R.id.tv_odd_top);
            final TextView midView = holder.getView(R.id.tv_odd_mid);
            final TextView bottomView = holder.getView(R.id.tv_odd_bottom);

            // When the row leaves the window, the change animations on all three odds cells are
            // stopped. The row keeps one such listener: an earlier bind's is replaced.
            holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) layoutOdd.getTag());
            // The listener captures this bind's three cells and position. The position is only
            // logged.
            View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (oddsHelper != null) {
                        oddsHelper.stopAnimation(topView);
                        oddsHelper.stopAnimation(midView);
                        oddsHelper.stopAnimation(bottomView);
                        Logan.i("0xdetach", "positon=" + position);
                    }
                }
            };
            // The tag holds the current listener so the next bind of this row can remove it before
            // adding a new one.
            layoutOdd.setTag(detachListener);
            holder.itemView.addOnAttachStateChangeListener(detachListener);

            // This overrides the VISIBLE set above. With odds switched off the layout is
            // INVISIBLE, so it keeps its space.
            layoutOdd.setVisibility(FeatureSwitch.isOddsVisible() ? View.VISIBLE : View.INVISIBLE);

            // All three cell values start empty, so a status outside 1 to 4 leaves every cell
            // blank.
            int gameStatus = match.getStatus();
            String top = "";
            String mid = "";
            String bottom = "";

            MatchOddsItemBean oi = selectOdds(match.getOdds(), oddType, gameStatus);
            if (oi != null) {
                // An item whose active flag is "0" shows only the marker in the middle cell; top
                // and bottom stay empty.
                if ("0".equals(oi.getActive())) {
                    mid = "封";
                } else {
                    // Status 1 or 2 reads the current values, and status 3 or 4 reads the getters
                    // ending in 0. For type 2, top is taken from the type-2 getter and bottom from
                    // the type-1 getter.
                    if (gameStatus == 1
                            || gameStatus == 2) {
                        if (oddType != 2) {
                            mid = oi.getOvalue();
                        } else {
                            top = oi.getValueForType2();
                            bottom = oi.getValueForType1();
                        }
                    } else if (gameStatus == 3
                            || gameStatus == 4) {
                        if (oddType != 2) {
                            mid = oi.getOvalue0();
                        } else {
                            top = oi.getValue0ForType2();
                            bottom = oi.getValue0ForType1();
                        }
                    }
                }
            } else {
                // A null search value leaves the cell empty.
                mid = match.getSearchOdds() != null ? match.getSearchOdds() : "";
            }

            // The literal text "null" is not written, so that cell keeps its previous text. Empty
            // strings are written and clear the cell.
            if (!top.equals("null"))
                topView.setText(top);
            if (!mid.equals("null"))
                midView.setText(mid);
            if (!bottom.equals("null"))
                bottomView.setText(bottom);
            // Compares the new values with those saved for this match id and odds type on an
            // earlier bind. The three returned states are indexed top, mid, bottom. This must run
            // before saveOdds; afterwards every value would match itself.
            int[] colors = oddsHelper.getChangeStates(match.getMatchId(), oddType, top, mid, bottom);
            oddsHelper.applyChangeState(topView, colors[0]);
            oddsHelper.applyChangeState(midView, colors[1]);
            oddsHelper.applyChangeState(bottomView, colors[2]);

            // Stores this bind's values, including any "null" text, as the baseline for the next
            // comparison.
            oddsHelper.saveOdds(match.getMatchId(), oddType, top, mid, bottom);
        } else {
            // Statuses that are not finished, playing or waiting hide the whole odds layout.
            holder.setVisible(R.id.layoutOdd, false);
        }
    }

}
