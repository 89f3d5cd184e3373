package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;
import com.galvarel.app.base.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.galvarel.app.base.score.utils.Constants;

/**
 * What the match rows and hot-match cards of every sport show alike: labels, cards, scores and
 * the card's look.
 */
public final class ScoreItemHelper {

    /** The match last tapped in a list, for the detail screen it opens. */
    private static MatchScheduleListItemBean clickedMatch;

    private ScoreItemHelper() {
    }

    /** The lottery round ("周三001"), hidden when the match has none. */
    public static void bindJcRound(BaseViewHolder holder, int viewId, String jcRound) {
        TextView view = holder.getView(viewId);
        view.setText(jcRound);
        view.setVisibility(TextUtils.isEmpty(jcRound) ? View.GONE : View.VISIBLE);
    }

    /** The news label, shown when the match has tips (1). */
    public static void bindTips(BaseViewHolder holder, int viewId, int hasTips) {
        holder.setGone(viewId, hasTips == 1);
    }

    /** The hot material label, shown when the match has some (1). */
    public static void bindHotMaterial(BaseViewHolder holder, int viewId, int hasHot) {
        holder.setGone(viewId, hasHot == 1);
    }

    /** The animation icon, shown for a playing match that has a live animation. */
    public static void showMatchAnimation(MatchScheduleListItemBean match, ImageView view, Context context) {
        view.setVisibility(match.isPlaying() && !TextUtils.isEmpty(match.animUrl) ? View.VISIBLE : View.GONE);
    }

    /** A card counter: the count, hidden at 0 or when the settings hide red and yellow cards. */
    public static void setCardCount(BaseViewHolder holder, int viewId, int count) {
        TextView view = holder.getView(viewId);
        view.setText(String.valueOf(count));
        view.setVisibility(count > 0 && Constants.ScoreSetConstant.Companion.getMatch_redyellow_show() ? View.VISIBLE : View.GONE);
    }

    /** A red card counter, which blinks when a push has just changed the match. */
    public static void setRedCard(BaseViewHolder holder, int viewId, int count, MatchScheduleListItemBean match) {
        setCardCount(holder, viewId, count);
        if (match.isScorePush && count > 0) {
            holder.getView(viewId).startAnimation(blink());
        }
    }

    /** The penalty shootout's score of a football match that went to penalties, else hidden. */
    public static void setMissedPenalty(MatchScheduleListItemBean match, BaseViewHolder holder, Context context) {
        MatchScheduleTodayPeriodItemScoreBean penalties = match.period == null ? null : match.period.Penalties;
        TextView view = holder.getView(R.id.tv_penalty);
        view.setVisibility(penalties == null ? View.GONE : View.VISIBLE);
        if (penalties != null) {
            view.setText(context.getString(R.string.score_penalty_result, penalties.getTeam1(), penalties.getTeam2()));
        }
    }

    /** The host's or the guest's score. */
    public static int getScore(boolean isHost, MatchScheduleListItemBean match) {
        return isHost ? match.hostTeamScore : match.guestTeamScore;
    }

    /** Flashes both scores once after a pushed score change. */
    public static void flashScore(TextView home, TextView away, MatchScheduleListItemBean match) {
        home.startAnimation(blink());
        away.startAnimation(blink());
        match.isScorePush = false;
    }

    /** Whether the live clock runs: the server's status label is "1" while it does. */
    public static boolean isShowStatusTag(String statusLable) {
        return "1".equals(statusLable);
    }

    /** The card's background, one tint for each sport (1 football, 2 basketball, 3 baseball, 5 tennis). */
    public static void setMatchTypeStyle(ViewGroup root, MatchScheduleListItemBean match, int sportType) {
        root.setBackgroundResource(sportType == 2 ? R.color.score_card_basketball : sportType == 3 ? R.color.score_card_baseball
                : sportType == 5 ? R.color.score_card_tennis : R.color.score_card_football);
    }

    /** The animation card's teams and score, which the animation draws over. */
    public static void bindAnimStatus(MatchScheduleListItemBean match, BaseViewHolder holder, Context context) {
        TextView view = holder.getView(R.id.tv_anim_score);
        view.setText(context.getString(R.string.score_anim_teams, match.hostTeamName, match.hostTeamScore, match.guestTeamScore, match.guestTeamName));
    }

    public static void saveClickedMatch(MatchScheduleListItemBean match) {
        clickedMatch = match;
    }

    private static Animation blink() {
        Animation blink = new AlphaAnimation(0.2f, 1f);
        blink.setDuration(300);
        blink.setRepeatCount(3);
        return blink;
    }
}
