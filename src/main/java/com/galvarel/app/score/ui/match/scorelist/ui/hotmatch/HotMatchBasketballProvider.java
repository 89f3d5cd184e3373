/*
 * Binds one basketball row in the hot-match list: league name and color, team logos, names and
 * ranks, start time, scores, status text, a flashing status tag, odds and an online-count badge.
 * The adapter drives it through getItemTypes, which maps view type 2 to the basketball layout, and
 * bindHotMatch, which fills the row on every bind and calls bindOddsLayout part way through. Odds
 * change colouring depends on the shared oddsRefresher. It compares each new odds triple with the
 * one saved for the same match and odds type on the previous bind, so the refresher must live as
 * long as the provider.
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
import com.galvarel.app.base.baselib.data.match.MatchOddsBean;
import com.galvarel.app.base.baselib.data.match.MatchOddsItemBean;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.baselib.widget.FlickerClock;
import com.galvarel.app.base.common.widget.shinebutton.ShineButton;
import com.galvarel.app.base.score.data.HotMatchScoreBean;
import com.galvarel.app.base.score.utils.Constants;
import com.scorenet.sncomponent.loglib.Logan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DateFormatUtils;
import unnamed.DrawableUtils;
import unnamed.UrlImageLoader;
import unnamed.OddsRefreshHelper;
import unnamed.ScoreItemHelper;
import unnamed.TeamNameFormatter;
import unnamed.ParamUtil;
import unnamed.ScreenUtils;

public class HotMatchBasketballProvider extends HotMatchProvider {
    /**
     * Set once in the constructor from 8.5 dp converted to pixels.
     */
    private float dpValue = 0.0f;
    /**
     * Holds the last odds shown per match and odds type, so a later bind can colour values that
     * changed; shared by all rows this provider binds.
     */
    private OddsRefreshHelper oddsRefresher;
    /**
     * Formats the start time as 24-hour hours and minutes in the default locale.
     */
    private SimpleDateFormat timeFormat;

    public HotMatchBasketballProvider(Context context) {
        super(context);
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.dpValue = ScreenUtils.dpToPx(8.5f);
        this.oddsRefresher = new OddsRefreshHelper();
    }

    /**
     * Fills the three odds text views of a row. It picks one odds item for the selected odds type
     * and match status, and turns it into up to three strings (top-left, middle, bottom-right). It
     * then asks oddsRefresher for a change state per view and saves the strings for the next
     * comparison.
     */
    private void bindOddsLayout (final com.chad.library.adapter.base.BaseViewHolder holder, final MatchScheduleListItemBean matchItem, final int position) {
        if (holder == null || matchItem == null) {
            return;
        }
        // Reads the odds type choice, defaulting to 1, from the football index-type setting; it
        // selects both the odds item and how many slots are filled.
        final int oddsTypeIndex = ParamUtil.getInt (com.galvarel.app.base.score.utils.Constants.ScoreSetConstant.Companion.getFootball_index_type (), 1);
        // A match that is none of finished, playing or waiting keeps its odds area in the layout
        // but hidden, and no listener or text is touched.
        if (!matchItem.isFinished () && !matchItem.isPlaying () && !matchItem.isWaiting ()) {
            ((ViewGroup)holder.getView (com.galvarel.app.score.R.id.layoutOdd)).setVisibility (View.INVISIBLE);
            return;
        }
        final ViewGroup layoutOdds = (ViewGroup)holder.getView (com.galvarel.app.score.R.id.layoutOdd);
        final TextView tvOddsTopLeft = (TextView)holder.getView (com.galvarel.app.score.R.id.tv_basket_odd_top);
        final TextView tvOddsMiddle = (TextView)holder.getView (com.galvarel.app.score.R.id.tv_basket_odd_mid);
        final TextView tvOddsBottomRight = (TextView)holder.getView (com.galvarel.app.score.R.id.tv_basket_odd_bottom);
        // When the row leaves the window, its three odds views are cleared from the refresher, so
        // change state held for a recycled view does not carry over to the next match. The
        // position only feeds the log line. The row keeps one such listener: an earlier bind's is
        // replaced.
        holder.itemView.removeOnAttachStateChangeListener ((View.OnAttachStateChangeListener)layoutOdds.getTag ());
        // Captures the three odds views of this bind, so detaching stops the animations on exactly
        // the views that were filled here.
        View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener () {
            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewAttachedToWindow (View view) {
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewDetachedFromWindow (View view) {
                if (HotMatchBasketballProvider.this.oddsRefresher != null) {
                    HotMatchBasketballProvider.this.oddsRefresher.stopAnimation (tvOddsTopLeft);
                    HotMatchBasketballProvider.this.oddsRefresher.stopAnimation (tvOddsMiddle);
                    HotMatchBasketballProvider.this.oddsRefresher.stopAnimation (tvOddsBottomRight);
                    Logan.i ("0xdetach", "positon=" + position);
                }
            }
        };
        // The tag keeps the listener so the next bind of this recycled row can find and remove it
        // before adding its own.
        layoutOdds.setTag (detachListener);
        holder.itemView.addOnAttachStateChangeListener (detachListener);
        // After the status check, a feature switch alone decides whether the odds area is shown.
        layoutOdds.setVisibility (unnamed.FeatureSwitch.isOddsVisible () ? View.VISIBLE : View.INVISIBLE);
        final MatchOddsItemBean bean = pickOddsItem (matchItem.getOdds (), oddsTypeIndex, matchItem.getStatus ());
        // All three slots start empty, so any status other than 1–4 with a valid odds item leaves
        // every slot blank.
        String defaultTopLeft = "";
        String defaultMiddle = "";
        String defaultBottomRight = "";
        if (bean == null) {
            // A null search odds leaves the slot empty.
            defaultMiddle = matchItem.getSearchOdds () != null ? matchItem.getSearchOdds () : "";
        } else if ("0".equals (bean.getActive ())) {
            defaultMiddle = "\u5c01";
        } else if (matchItem.getStatus () == 2 || matchItem.getStatus () == 1) {
            if (oddsTypeIndex == 2) {
                defaultTopLeft = bean.getValueForType2 ();
                defaultBottomRight = bean.getValueForType1 ();
            } else {
                defaultMiddle = bean.getOvalue ();
            }
        } else if (matchItem.getStatus () == 3 || matchItem.getStatus () == 4) {
            if (oddsTypeIndex == 2) {
                defaultTopLeft = bean.getValue0ForType2 ();
                defaultBottomRight = bean.getValue0ForType1 ();
            } else {
                defaultMiddle = bean.getOvalue0 ();
            }
        }
        // A slot holding the literal text "null" leaves its view's previous text in place, but
        // that text is still passed on to the change and save calls below.
        if (!defaultTopLeft.equals ("null")) {
            tvOddsTopLeft.setText (defaultTopLeft);
        }
        if (!defaultMiddle.equals ("null")) {
            tvOddsMiddle.setText (defaultMiddle);
        }
        if (!defaultBottomRight.equals ("null")) {
            tvOddsBottomRight.setText (defaultBottomRight);
        }
        // The change states must be computed before saveOdds runs; saving first would compare the
        // new values with themselves. colors[0..2] match the top-left, middle and bottom-right
        // views.
        int[] colors = this.oddsRefresher.getChangeStates (matchItem.getMatchId (), oddsTypeIndex, defaultTopLeft, defaultMiddle, defaultBottomRight);
        this.oddsRefresher.applyChangeState (tvOddsTopLeft, colors[0]);
        this.oddsRefresher.applyChangeState (tvOddsMiddle, colors[1]);
        this.oddsRefresher.applyChangeState (tvOddsBottomRight, colors[2]);
        this.oddsRefresher.saveOdds (matchItem.getMatchId (), oddsTypeIndex, defaultTopLeft, defaultMiddle, defaultBottomRight);
    }

    /**
     * Returns the odds item for types 1, 2 and 3, and null for any other type or null odds. Status
     * 2 returns only the primary item (_121, _128 or _122), even if it is null. Other statuses
     * fall back to _1, _2 or _3 when the primary is missing. Example: type 3, status 1, _122 null
     * → _3.
     */
    private MatchOddsItemBean pickOddsItem (MatchOddsBean odds, int oddsType, int matchStatus) {
        if (odds == null) {
            return null;
        }
        if (oddsType == 1) {
            if (matchStatus == 2) {
                return odds.get_121 ();
            }
            return odds.get_121 () != null ? odds.get_121 () : odds.get_1 ();
        } else if (oddsType == 2) {
            if (matchStatus == 2) {
                return odds.get_128 ();
            }
            return odds.get_128 () != null ? odds.get_128 () : odds.get_2 ();
        } else if (oddsType == 3) {
            if (matchStatus == 2) {
                return odds.get_122 ();
            }
            return odds.get_122 () != null ? odds.get_122 () : odds.get_3 ();
        } else {
            return null;
        }
    }

    /**
     * Null and -1 both mean no score and give an empty string; any other value is printed as is,
     * e.g. 87 → "87".
     */
    private String formatScoreValue (Integer score) {
        if (score != null && score.intValue () != -1) {
            return String.valueOf (score);
        }
        return "";
    }

    /**
     * Sets the name and shows the hint icon only for names longer than six characters, e.g. a
     * seven-character name shows it and a six-character one hides it. hasRank is not read. If
     * anything throws, the name text is still set.
     */
    private void setTeamName (String name, TextView nameView, ImageView hintView, boolean hasRank) {
        try {
            nameView.setText (name);
            if (!TextUtils.isEmpty (name) && name.length () > 6) {
                hintView.setVisibility (View.VISIBLE);
            } else {
                hintView.setVisibility (View.INVISIBLE);
            }
        } catch (Exception unused) {
            nameView.setText (name);
        }
    }

    /**
     * Above 9999 the count shows "9999+" in a fixed colour and swaps the static icon for a playing
     * Lottie animation; 9999 or less shows the number itself with the icon. The visibility of the
     * count text is set only in the lower branch.
     */
    private void updateOnlineCount (com.chad.library.adapter.base.BaseViewHolder viewHolder, int hotValue) {
        TextView textView = (TextView)viewHolder.getView (com.galvarel.app.score.R.id.tv_online_people_num);
        ImageView imageView = (ImageView)viewHolder.getView (com.galvarel.app.score.R.id.iv_online_num_icon);
        com.airbnb.lottie.LottieAnimationView lottieAnimationView = (com.airbnb.lottie.LottieAnimationView)viewHolder.getView (com.galvarel.app.score.R.id.lav_hot_animation);
        if (hotValue > 9999) {
            textView.setText ("9999+");
            textView.setTextColor (Color.parseColor ("#f26161"));
            imageView.setVisibility (View.GONE);
            lottieAnimationView.setVisibility (View.VISIBLE);
            lottieAnimationView.playAnimation ();
            return;
        }
        textView.setText (String.valueOf (hotValue));
        textView.setTextColor (DrawableUtils.getColor (this.context, com.galvarel.app.score.R.color.skin_9BA7BD_66ffffff));
        textView.setVisibility (View.VISIBLE);
        imageView.setVisibility (View.VISIBLE);
        lottieAnimationView.setVisibility (View.GONE);
    }

    /**
     * One view type only: 2, bound to the basketball hot-match layout.
     */
    public List<HotMatchProvider.ItemType> getItemTypes () {
        ArrayList arrayList = new ArrayList ();
        arrayList.add (new HotMatchProvider.ItemType (2, com.galvarel.app.score.R.layout.holder_item_hotmatch_basketball));
        return arrayList;
    }

    /**
     * Fills a whole basketball row; a bean without a match leaves the recycled row's old content
     * untouched.
     */
    public void bindHotMatch (com.chad.library.adapter.base.BaseViewHolder viewHolder, HotMatchScoreBean hotMatchScoreBean, final int position) {
        MatchScheduleListItemBean match = hotMatchScoreBean.getMatch ();
        if (match == null) {
            return;
        }
        final TextView tvMatchName = viewHolder.getView (com.galvarel.app.score.R.id.tv_match_name);
        final TextView matchTime = viewHolder.getView (com.galvarel.app.score.R.id.tv_match_time);
        final TextView tvScore = viewHolder.getView (com.galvarel.app.score.R.id.tv_match_live_time);
        final ShineButton starView = viewHolder.getView (com.galvarel.app.score.R.id.hisfrStarIv);
        final ImageView guestIcon = viewHolder.getView (com.galvarel.app.score.R.id.iv_match_icon_away);
        final ImageView hostIcon = viewHolder.getView (com.galvarel.app.score.R.id.iv_match_icon_home);
        final TextView guestName = viewHolder.getView (com.galvarel.app.score.R.id.iv_match_name_away);
        final TextView hostName = viewHolder.getView (com.galvarel.app.score.R.id.iv_match_name_home);
        final ImageView guestHint = viewHolder.getView (com.galvarel.app.score.R.id.iv_match_hint_away);
        final ImageView hostHint = viewHolder.getView (com.galvarel.app.score.R.id.iv_match_hint_home);
        final TextView guestTeamRank = viewHolder.getView (com.galvarel.app.score.R.id.tv_match_rank_away);
        final TextView hostTeamRank = viewHolder.getView (com.galvarel.app.score.R.id.tv_match_rank_home);
        final TextView tvScoreAway = viewHolder.getView (com.galvarel.app.score.R.id.tv_match_away_score);
        final TextView tvScoreHome = viewHolder.getView (com.galvarel.app.score.R.id.tv_match_home_score);
        final ImageView matchAni = viewHolder.getView (com.galvarel.app.score.R.id.iv_match_ani);
        tvMatchName.setText (TeamNameFormatter.getNameByLanguage (Constants.ScoreBasketballSet.Companion.getMatch_language (), match.leagueName, match.tcLeagueName, match.enLeagueName, 0, 0));
        tvMatchName.setTextColor (unnamed.StringUtils.parseColorOrDefault (match.getLeagueColor (), ContextCompat.getColor (this.context, com.galvarel.app.score.R.color.color_ff292b31)));
        UrlImageLoader.loadImage (this.context, match.guestTeamLogo, guestIcon);
        UrlImageLoader.loadImage (this.context, match.hostTeamLogo, hostIcon);
        matchTime.setText (DateFormatUtils.format (match.matchTime, this.timeFormat));
        boolean hasGuestRank = false;
        boolean hasHostRank = false;
        boolean hasScore = false;
        // Ranks are shown in square brackets, e.g. "12" → "[12]". An empty rank clears the text,
        // so a recycled row never keeps the previous match's rank.
        if (!TextUtils.isEmpty (match.guestTeamRank)) {
            guestTeamRank.setText ("[" + match.guestTeamRank + "]");
            hasGuestRank = true;
        } else {
            guestTeamRank.setText ("");
        }
        if (!TextUtils.isEmpty (match.hostTeamRank)) {
            hostTeamRank.setText ("[" + match.hostTeamRank + "]");
            hasHostRank = true;
        } else {
            hostTeamRank.setText ("");
        }
        setTeamName (TeamNameFormatter.getNameByLanguage (Constants.ScoreBasketballSet.Companion.getMatch_language (), match.hostTeamName, match.tcHostTeamName, match.enHostTeamName, 1, 0), hostName, hostHint, hasHostRank);
        setTeamName (TeamNameFormatter.getNameByLanguage (Constants.ScoreBasketballSet.Companion.getMatch_language (), match.guestTeamName, match.tcGuestTeamName, match.enGuestTeamName, 1, 0), guestName, guestHint, hasGuestRank);
        starView.setChecked (match.focus == 1);
        ScoreItemHelper.bindJcRound (viewHolder, com.galvarel.app.score.R.id.tv_jc, match.getJcRound ());
        ScoreItemHelper.bindTips (viewHolder, com.galvarel.app.score.R.id.tv_tip, match.getHasTips ());
        ScoreItemHelper.bindHotMaterial (viewHolder, com.galvarel.app.score.R.id.tv_material, match.getHasHot ());
        // Only status 1 shows the star and routes its clicks to the adapter; other statuses hide
        // it and drop its click listener.
        if (match.getStatus () == 1) {
            starView.setVisibility (View.VISIBLE);
            viewHolder.addOnClickListener (com.galvarel.app.score.R.id.hisfrStarIv);
        } else {
            starView.setVisibility (View.INVISIBLE);
            viewHolder.setOnClickListener (com.galvarel.app.score.R.id.hisfrStarIv, null);
        }
        ScoreItemHelper.showMatchAnimation (match, matchAni, this.context);
        // Odds are bound before the scores, using this bind's position only for logging.
        bindOddsLayout (viewHolder, match, position);
        int status = match.status;
        int statusCode = match.statusCode;
        // The match has real scores to show (not status 4 or status codes 41/42)
        if (4 != status && 41 != statusCode && 42 != statusCode) {
            hasScore = true;
        }
        if (hasScore) {
            // Even with scores, statuses 1 and 4 show "-" in the muted skin colour; other statuses
            // show the formatted scores.
            if (match.getStatus () != 1 && match.getStatus () != 4) {
                tvScoreHome.setText (formatScoreValue (ScoreItemHelper.getScore (true, match)));
                tvScoreAway.setText (formatScoreValue (ScoreItemHelper.getScore (false, match)));
                tvScoreHome.setTextColor (ContextCompat.getColor (this.context, com.galvarel.app.score.R.color.color_f26161));
                tvScoreAway.setTextColor (ContextCompat.getColor (this.context, com.galvarel.app.score.R.color.color_f26161));
            } else {
                tvScoreHome.setText ("-");
                tvScoreAway.setText ("-");
                tvScoreHome.setTextColor (DrawableUtils.getColor (this.context, com.galvarel.app.score.R.color.skin_9BA7BD_66ffffff));
                tvScoreAway.setTextColor (DrawableUtils.getColor (this.context, com.galvarel.app.score.R.color.skin_9BA7BD_66ffffff));
            }
        } else if (match.getStatus () != 1 && match.getStatus () != 4) {
            tvScoreHome.setText ("0");
            tvScoreAway.setText ("0");
            tvScoreHome.setTextColor (ContextCompat.getColor (this.context, com.galvarel.app.score.R.color.color_f26161));
            tvScoreAway.setTextColor (ContextCompat.getColor (this.context, com.galvarel.app.score.R.color.color_f26161));
        } else {
            tvScoreHome.setText ("-");
            tvScoreAway.setText ("-");
            tvScoreHome.setTextColor (DrawableUtils.getColor (this.context, com.galvarel.app.score.R.color.skin_9BA7BD_66ffffff));
            tvScoreAway.setTextColor (DrawableUtils.getColor (this.context, com.galvarel.app.score.R.color.skin_9BA7BD_66ffffff));
        }
        // The final argument 2 is passed for basketball; the football animation provider passes 1.
        tvScore.setText (ConstantStatusCode.getSCString (match.matchTime, match.status, match.statusCode, (int)match.timePlayed, 2));
        // Status 2 uses a fixed colour int for the status text; all other statuses use the muted
        // skin colour.
        tvScore.setTextColor (match.status == 2 ? -892575 : DrawableUtils.getColor (this.context, com.galvarel.app.score.R.color.skin_9BA7BD_66ffffff));
        // Outside status 2 the flashing tag is always hidden; in status 2 it depends on the status
        // label.
        if (match.status == 2) {
            boolean showTag = ScoreItemHelper.isShowStatusTag (match.statusLable);
            viewHolder.setGone (com.galvarel.app.score.R.id.tvScoreTag, showTag);
            ((FlickerClock)viewHolder.getView (com.galvarel.app.score.R.id.tvScoreTag)).show (showTag);
        } else {
            ((FlickerClock)viewHolder.getView (com.galvarel.app.score.R.id.tvScoreTag)).show (false);
        }
        // The score flash runs only for a pushed score update while the match is in status 2.
        if (match.isScorePush && match.getStatus () == 2) {
            ScoreItemHelper.flashScore (tvScoreHome, tvScoreAway, match);
        }
        ScoreItemHelper.setMatchTypeStyle ((ViewGroup)viewHolder.getView (com.galvarel.app.score.R.id.adapterRoot), match, 2);
        viewHolder.addOnClickListener (com.galvarel.app.score.R.id.end_view);
        updateOnlineCount (viewHolder, match.getHotValue ());
    }
}
