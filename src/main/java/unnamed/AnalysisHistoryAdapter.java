/*
 * Renders each past match of an AnalysisHistory as a list row, colouring results from the point of
 * view of the history's current team. setHistory keeps the history and passes its matches to the
 * base list as data. bindItem then reads that stored history's current team id for every row, so
 * rows can only be bound after setHistory has accepted a history. Header binding does nothing.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvarel.app.base.baselib.api.entity.AnalysisHistory;
import com.galvarel.app.base.baselib.api.entity.MatchTeamInfo;
import com.galvarel.app.score.R;

public class AnalysisHistoryAdapter extends BaseListAdapter<MatchTeamInfo> {

    /**
     * Set only by setHistory and read by bindItem on every row for the current team id; it stays
     * null until a history with a non-null match list arrives.
     */
    private AnalysisHistory analysisHistory;

    @Override
    protected int getContentLayoutId() {
        return R.layout.item_bb_ana_history_content;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.item_bb_ana_history_title;
    }

    @Override
    public int getCount() {
        // A null or empty list both report zero rows.
        if (dataList != null && !dataList.isEmpty()) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    protected void bindHeader(View view, ViewGroup parent) {}

    @Override
    protected void bindItem(int position, View view, ViewGroup parent, MatchTeamInfo data) {
        // A null entry leaves the row exactly as the recycled view last showed it.
        if (data == null) {
            return;
        }

        RelativeLayout rlMatchHistoryItemLayout = view.findViewById(R.id.rl_match_history_item_layout);
        TextView tvMatchTime = view.findViewById(R.id.tv_01);
        TextView tvLeagueName = view.findViewById(R.id.tv_02);
        TextView tvOuRate = view.findViewById(R.id.tv_03);
        TextView tvAsiaBallRate = view.findViewById(R.id.tv_04);
        TextView tvHostTeamName = view.findViewById(R.id.tv_05);
        TextView tvGuestTeamName = view.findViewById(R.id.tv_06);
        TextView tvFullScore = view.findViewById(R.id.tv_score_01);
        TextView tvHalfScore = view.findViewById(R.id.tv_score_02);
        ImageView ivOvertime = view.findViewById(R.id.iv_ot);

        int homeScore = ParamUtil.parseInt(data.getHostTeamScore());
        int awayScore = ParamUtil.parseInt(data.getGuestTeamScore());

        tvMatchTime.setText(formatMatchTime(data.getMatchTime()));
        tvLeagueName.setText(data.getLeagueName());
        tvGuestTeamName.setText(data.getGuestTeamNameLen4());
        tvHostTeamName.setText(data.getHostTeamNameLen4());

        // Score difference seen from the current team's side
        int diff = homeScore - awayScore;

        // The difference is host minus guest, so it is negated when the current team is not the
        // host. For example, host 98 and guest 90 with the current team as guest gives 8, flipped
        // to -8.
        if (!analysisHistory.getCurrTeamId().equals(data.getHostTeamId())) {
            diff = diff * -1;
        }

        // Only a strictly positive difference gets the first colour; a draw (0) or a loss gets the
        // second.
        int color = diff > 0 ? Color.rgb(255, 5, 5) : Color.rgb(65, 133, 255);

        // The score text always reads host-guest; only its colour follows the current team's
        // result.
        tvFullScore.setText(SpanUtils.colorText(homeScore + "-" + awayScore, color));
        tvHalfScore.setText(data.getHostTeamHalfScore() + "-" + data.getGuestTeamHalfScore());
        // Each team name uses the skin_959db0 colour resource when the other side is the current
        // team, and the skin_505B71 resource otherwise.
        tvHostTeamName.setTextColor(analysisHistory.getCurrTeamId().equals(data.getGuestTeamId()) ? DrawableUtils.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff) : DrawableUtils.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF));

        tvGuestTeamName.setTextColor(analysisHistory.getCurrTeamId().equals(data.getHostTeamId()) ? DrawableUtils.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff) : DrawableUtils.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF));

        if (data.getRateDetail() == null) {
            tvOuRate.setText("-");
            tvAsiaBallRate.setText("-");
        } else {
            if (data.getRateDetail().getOverUnder() != null) {
                // The line value shows as "-" when it is empty or the literal text "null",
                // followed by a newline and the over/under result. The first colour is used only
                // when that result equals the score_big string, so getDxResult must be non-null
                // here.
                tvOuRate.setText(SpanUtils.colorText((TextUtils.isEmpty(data.getRateDetail().getOverUnder().getOvalue0Num()) || data.getRateDetail().getOverUnder().getOvalue0Num().equals("null")) ? "-\n" + data.getDxResult() :
                        data.getRateDetail().getOverUnder().getOvalue0Num() + "\n" + data.getDxResult(), data.getDxResult().equals(AppUtils.getString(R.string.score_big)) ? Color.rgb(255, 5, 5) : Color.rgb(65, 133, 255)));
            } else {
                tvOuRate.setText("-");
            }

            if (data.getRateDetail().getHandicap() != null) {
                // Same layout as the over/under cell: the handicap value or "-", a newline, then
                // the handicap result. It is coloured with the first colour only when the result
                // equals the score_win string.
                tvAsiaBallRate.setText(SpanUtils.colorText((TextUtils.isEmpty(data.getRateDetail().getHandicap().getOvalue0Slash()) || data.getRateDetail().getHandicap().getOvalue0Slash().equals("null")) ? "-" + "\n" + data.getAsiaResult() : data.getRateDetail().getHandicap().getOvalue0Slash() + "\n" + data.getAsiaResult(), data.getAsiaResult().equals(AppUtils.getString(R.string.score_win)) ? Color.rgb(255, 5, 5) : Color.rgb(65, 133, 255)));

            } else {
                tvAsiaBallRate.setText("-");
            }
        }
        // The icon is set to GONE when there is no overtime, so a reused row does not keep an icon
        // from an earlier match.
        ivOvertime.setVisibility(data.isOverTime() ? View.VISIBLE : View.GONE);
        // Rows alternate by parity: even positions get the first league colour and background, odd
        // positions the second.
        int idx = position % 2;
        if (idx == 0) {
            tvLeagueName.setTextColor(DrawableUtils.getColor(AppUtils.getContext(), R.color.skin_74829B_99FFFFFF));
            rlMatchHistoryItemLayout.setBackgroundResource(R.color.skin_ffffff_0affffff);
        } else {
            tvLeagueName.setTextColor(DrawableUtils.getColor(AppUtils.getContext(), R.color.skin_333333_ccffffff));
            rlMatchHistoryItemLayout.setBackgroundResource(R.color.skin_F6F7F9_05ffffff);
        }
    }

    public void setHistory(AnalysisHistory history) {
        // A null history, or one without a match list, is ignored, and the adapter keeps its
        // previous history and rows.
        if (history != null && history.getMatches() != null) {
            this.analysisHistory = history;
            setDataList(history.getMatches());
        }
    }
}
