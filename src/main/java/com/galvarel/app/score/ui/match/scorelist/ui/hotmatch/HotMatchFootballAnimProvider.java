/*
 * Binds a hot-match football row that plays a match animation in an embedded web view above the
 * league name, start time, status text and online-count badge. bindHotMatch prepares the web view
 * and decides whether to reload it, then calls bindMatchInfo for the text parts. The web view's
 * tag remembers which match id it last loaded. A rebind of the same match reuses the finished page
 * instead of reloading it.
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

import com.galvarel.app.base.baselib.data.match.ConstantStatusCode;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.baselib.widget.FlickerClock;
import com.galvarel.app.base.common.webview.MatchWebView;
import com.galvarel.app.base.score.data.HotMatchScoreBean;
import com.galvarel.app.base.score.utils.Constants;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DateFormatUtils;
import unnamed.DrawableUtils;
import unnamed.ScoreItemHelper;
import unnamed.TeamNameFormatter;
import unnamed.ScoreNavigator;

public class HotMatchFootballAnimProvider extends HotMatchProvider {
    /**
     * A single static formatter shared by every instance of this provider.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public HotMatchFootballAnimProvider(Context context) {
        super(context);
    }

    /**
     * Adds a _tt parameter holding the current time so each load asks for a fresh page. Example:
     * "/anim" → "/anim?_tt=<millis>", and "/anim?id=5" → "/anim?id=5&_tt=<millis>". An empty URL
     * returns "".
     */
    private String appendCacheBuster (String url) {
        if (TextUtils.isEmpty (url)) {
            return "";
        }
        StringBuilder sb = new StringBuilder ();
        sb.append (url);
        sb.append (TextUtils.isEmpty (URI.create (url).getQuery ()) ? "?_tt=" : "&_tt=");
        sb.append (System.currentTimeMillis ());
        return sb.toString ();
    }

    /**
     * Above 9999 the count shows "9999+" with a playing Lottie animation in place of the icon;
     * e.g. 10000 → "9999+", 9999 → "9999".
     */
    private void updateOnlineCount (com.chad.library.adapter.base.BaseViewHolder viewHolder, int onlineCount) {
        TextView textView = (TextView)viewHolder.getView (com.galvarel.app.score.R.id.tv_online_people_num);
        ImageView imageView = (ImageView)viewHolder.getView (com.galvarel.app.score.R.id.iv_online_num_icon);
        com.airbnb.lottie.LottieAnimationView lottieAnimationView = (com.airbnb.lottie.LottieAnimationView)viewHolder.getView (com.galvarel.app.score.R.id.lav_hot_animation);
        if (onlineCount > 9999) {
            textView.setText ("9999+");
            textView.setTextColor (Color.parseColor ("#f26161"));
            imageView.setVisibility (View.GONE);
            lottieAnimationView.setVisibility (View.VISIBLE);
            lottieAnimationView.playAnimation ();
            return;
        }
        textView.setText (String.valueOf (onlineCount));
        textView.setTextColor (DrawableUtils.getColor (this.context, com.galvarel.app.score.R.color.skin_9BA7BD_66ffffff));
        textView.setVisibility (View.VISIBLE);
        imageView.setVisibility (View.VISIBLE);
        lottieAnimationView.setVisibility (View.GONE);
    }

    /**
     * Used as the web view's retry action; reloads the same match animation with a fresh
     * cache-buster.
     */
    private void loadAnimation (MatchWebView matchWebView, MatchScheduleListItemBean matchScheduleListItemBean, View view) {
        matchWebView.loadAnimUrl (appendCacheBuster (matchScheduleListItemBean.animUrl), matchScheduleListItemBean.sportType, false);
    }

    /**
     * Records the clicked match before opening its detail screen with mode 1.
     */
    private void openMatchDetail (MatchScheduleListItemBean matchScheduleListItemBean, View view) {
        ScoreItemHelper.saveClickedMatch (matchScheduleListItemBean);
        ScoreNavigator.openMatchDetail (this.context, matchScheduleListItemBean.matchId, 1);
    }

    /**
     * One view type only: 11, bound to the football animation layout.
     */
    public List<HotMatchProvider.ItemType> getItemTypes () {
        ArrayList arrayList = new ArrayList ();
        arrayList.add (new HotMatchProvider.ItemType (11, com.galvarel.app.score.R.layout.holder_item_hotmatch_football_anim));
        return arrayList;
    }

    public void bindHotMatch (com.chad.library.adapter.base.BaseViewHolder viewHolder, HotMatchScoreBean hotMatchScoreBean, int position) {
        final MatchScheduleListItemBean match = hotMatchScoreBean.getMatch ();
        if (match == null) {
            return;
        }
        MatchWebView matchWebView = (MatchWebView)viewHolder.getView (com.galvarel.app.score.R.id.matchWebView);
        // Reset and listener setup run on every bind, so a recycled view's retry and click actions
        // always point at the current match.
        matchWebView.reset ();
        matchWebView.setLoadingEnabled (false);
        matchWebView.setErrorView (false, null);
        matchWebView.setPageErrorRetryListener (viewParam -> loadAnimation (matchWebView, match, viewParam));
        matchWebView.setClickViewListener (viewParam -> openMatchDetail (match, viewParam));
        // Reload only when the view shows another match or the previous load did not finish
        if (matchWebView.getTag () != null && (matchWebView.getTag () instanceof Integer)) {
            try {
                int shownMatchId = (Integer)matchWebView.getTag ();
                int matchId = match.matchId;
                if (matchId != shownMatchId || (matchId == shownMatchId && !matchWebView.isLoadSuccess ())) {
                    matchWebView.loadAnimUrl (appendCacheBuster (match.animUrl), match.sportType, false);
                }
            } catch (Exception e) {
                e.printStackTrace ();
            }
        } else {
            matchWebView.loadAnimUrl (appendCacheBuster (match.animUrl), match.sportType, false);
        }
        // The tag is updated after any load decision, so the next bind compares against this
        // match's id.
        matchWebView.setTag (match.matchId);
        bindMatchInfo (viewHolder, hotMatchScoreBean, position);
    }

    /**
     * Fills the text parts of the row; it is also public, so it can refresh them without touching
     * the web view.
     */
    public void bindMatchInfo (com.chad.library.adapter.base.BaseViewHolder viewHolder, HotMatchScoreBean hotMatchScoreBean, int position) {
        MatchScheduleListItemBean match = hotMatchScoreBean.getMatch ();
        if (match == null) {
            return;
        }
        TextView tvMatchName = viewHolder.getView (com.galvarel.app.score.R.id.tv_match_name);
        TextView matchTime = viewHolder.getView (com.galvarel.app.score.R.id.tv_match_time);
        TextView tvScore = viewHolder.getView (com.galvarel.app.score.R.id.tv_match_live_time);
        tvMatchName.setText (TeamNameFormatter.getNameByLanguage (Constants.ScoreBasketballSet.Companion.getMatch_language (), match.leagueName, match.tcLeagueName, match.enLeagueName, 0, 0));
        tvMatchName.setTextColor (unnamed.StringUtils.parseColorOrDefault (match.getLeagueColor (), ContextCompat.getColor (this.context, com.galvarel.app.score.R.color.color_ff292b31)));
        matchTime.setText (DateFormatUtils.format (match.matchTime, timeFormat));
        // In status 2 the tag visibility is set here, then set again a few lines below.
        if (match.status == 2) {
            boolean showTag = ScoreItemHelper.isShowStatusTag (match.statusLable);
            viewHolder.setGone (com.galvarel.app.score.R.id.tvScoreTag, showTag);
            ((FlickerClock)viewHolder.getView (com.galvarel.app.score.R.id.tvScoreTag)).show (showTag);
        }
        tvScore.setText (ConstantStatusCode.getSCString (match.matchTime, match.status, match.statusCode, (int)match.timePlayed, 1));
        // Status 2 colors the status text with a fixed value; other statuses use the skin color.
        tvScore.setTextColor (match.status == 2 ? -892575 : DrawableUtils.getColor (this.context, com.galvarel.app.score.R.color.skin_9BA7BD_66ffffff));
        ScoreItemHelper.bindJcRound (viewHolder, com.galvarel.app.score.R.id.tv_jc, match.getJcRound ());
        ScoreItemHelper.bindTips (viewHolder, com.galvarel.app.score.R.id.tv_tip, match.getHasTips ());
        ScoreItemHelper.bindHotMaterial (viewHolder, com.galvarel.app.score.R.id.tv_material, match.getHasHot ());
        // These lines run for every status, so they give the tag its final visibility whatever the
        // status.
        boolean showTag = ScoreItemHelper.isShowStatusTag (match.statusLable);
        viewHolder.setGone (com.galvarel.app.score.R.id.tvScoreTag, showTag);
        ((FlickerClock)viewHolder.getView (com.galvarel.app.score.R.id.tvScoreTag)).show (showTag);
        ScoreItemHelper.bindAnimStatus (match, viewHolder, this.context);
        // Passes 1 as the style argument where the basketball provider passes 2.
        ScoreItemHelper.setMatchTypeStyle ((ViewGroup)viewHolder.getView (com.galvarel.app.score.R.id.adapterRoot), match, 1);
        updateOnlineCount (viewHolder, match.getHotValue ());
    }
}
