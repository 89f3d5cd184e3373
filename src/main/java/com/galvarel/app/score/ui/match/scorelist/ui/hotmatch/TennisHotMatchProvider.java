/*
 * Binds one tennis row of the hot-match list under view type 5. bindHotMatch fills the league
 * name, kick-off time, logos, ranks, names, follow star, feature tags, scores, status text and
 * online count. It takes the same steps as the football row but has no odds, event strip, cards or
 * comparison arrows. The star uses its selected state rather than a checked state, and the score
 * flashes only when a pushed update meets status 2.
 */
package com.galvarel.app.score.ui.match.scorelist.ui.hotmatch;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.baselib.data.match.ConstantStatusCode;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.common.widget.shinebutton.ShineButton;
import com.galvarel.app.base.score.data.HotMatchScoreBean;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.score.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DateFormatUtils;
import unnamed.DrawableUtils;
import unnamed.UrlImageLoader;
import unnamed.ScoreItemHelper;
import unnamed.TeamNameFormatter;

public class TennisHotMatchProvider extends HotMatchProvider {

    /**
     * A separate static formatter from the football provider's, formatting hours and minutes in
     * the default locale captured at class load.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());


    public TennisHotMatchProvider(final Context context) {
        super(context);
    }

    /**
     * Returns one entry mapping view type 5 to the tennis layout.
     */
    public List<ItemType> getItemTypes() {
        List<ItemType> itemTypes = new ArrayList<ItemType>();
        itemTypes.add(new ItemType(5, R.layout.holder_item_hotmatch_tennisball));
        return itemTypes;
    }

    /**
     * Same 9999 cap as the football row: 10000 shows "9999+" with the playing animation. Below the
     * cap the count uses the skin_9BA7BD_67B6FF color rather than the football row's color.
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
            tvHotValue.setTextColor(DrawableUtils.getColor(context, R.color.skin_9BA7BD_67B6FF));
            tvHotValue.setVisibility(View.VISIBLE);
            ivOnlineIcon.setVisibility(View.VISIBLE);
            lavHot.setVisibility(View.GONE);
        }
    }


    /**
     * Null and -1 both become empty text; 0 and other values are shown as digits.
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
     * Returns before touching any view when the item carries no match.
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
        ImageView hostHint = holder.getView(R.id.iv_match_hint_home);
        TextView guestTeamRank = holder.getView(R.id.tv_match_rank_away);
        TextView hostTeamRank = holder.getView(R.id.tv_match_rank_home);
        TextView tvScoreAway = holder.getView(R.id.tv_match_away_score);
        TextView tvScoreHome = holder.getView(R.id.tv_match_home_score);
        ImageView matchAni = holder.getView(R.id.iv_match_ani);

        // The league name and the team names below are all chosen by the same match-language
        // setting.
        tvMatchName.setText(TeamNameFormatter.getNameByLanguage(Constants.ScoreBasketballSet.Companion.getMatch_language(), match.leagueName, match.tcLeagueName, match.enLeagueName, 0, 0));
        tvMatchName.setTextColor(unnamed.StringUtils.parseColorOrDefault(match.getLeagueColor(), ContextCompat.getColor(context, R.color.color_ff292b31)));
        UrlImageLoader.loadImage(context, match.guestTeamLogo, guestIcon);
        UrlImageLoader.loadImage(context, match.hostTeamLogo, hostIcon);
        matchTime.setText(DateFormatUtils.format(match.matchTime, timeFormat));


        boolean guestRankCheck = true;
        boolean hostRankCheck = true;
        // A non-empty rank is wrapped in brackets, so "12" becomes "[12]". An empty rank clears
        // the text so a recycled row loses its old rank.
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
        // Uses setSelected, not setChecked as the football row does, to show focus == 1.
        starView.setSelected(match.focus == 1);
        // Round, tips and hot-material tags are bound on every bind, whatever the status.
        ScoreItemHelper.bindJcRound(holder, R.id.tv_jc, match.getJcRound());
        //资讯
        ScoreItemHelper.bindTips(holder, R.id.tv_tip, match.getHasTips());
        //料
        ScoreItemHelper.bindHotMaterial(holder, R.id.tv_material, match.getHasHot());

        // The star shows and is clickable only for status 1; otherwise its click listener is
        // cleared.
        if (match.getStatus() == 1) {
            starView.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.hisfrStarIv);
        } else {
            starView.setVisibility(View.INVISIBLE);
            holder.setOnClickListener(R.id.hisfrStarIv, null);
        }

        ScoreItemHelper.showMatchAnimation(match, matchAni, context);


        int status = match.status;
        int statusCode = match.statusCode;
        // Status 4 or status code 41 or 42 counts as postponed.
        boolean postpone = (4 == status || 41 == statusCode || 42 == statusCode);
        int color = R.color.color_f26161;

        // Status 1 or 4 shows grey "-". Otherwise a match that is not postponed shows the helper's
        // scores, with a missing score as empty text, and a postponed one shows "0" in red.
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

        // Sport type 5 is passed where the football row passes 1.
        tvScore.setText(ConstantStatusCode.getSCString(match.matchTime, match.status, match.statusCode, (int) match.timePlayed, 5));
        tvScore.setTextColor(match.status == 2 ?
                0xFFF26161 : DrawableUtils.getColor(context, R.color.skin_9BA7BD_66ffffff));

        // The flash needs both a pushed score and status 2; other statuses never flash.
        if (match.isScorePush && match.getStatus() == 2) {
            ScoreItemHelper.flashScore(tvScoreHome, tvScoreAway, match);
        }
        //赛事类型样式处理
        ViewGroup rightLayout = holder.getView(R.id.adapterRoot);
        // Tennis's sport type 5; the football row passes 1.
        ScoreItemHelper.setMatchTypeStyle(rightLayout, match, 5);

        // The end_view click is registered on every bind.
        holder.addOnClickListener(R.id.end_view);

        // The online count is bound last, from the match's hot value.
        updateOnlineCount(holder, match.getHotValue());

    }
}
