/*
 * List adapter for a league standings table with a title row. setPoints stores the rows and
 * refreshes, and getView fills seven columns per row. The empty and title views come from their
 * own layouts. Each row shows rank, team name, win-loss record, win percentage, points, lost
 * points and the current streak, with "-" for missing values. Rows alternate between two
 * background colours by position parity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvarel.app.base.baselib.api.entity.LeaguePoint;
import com.galvarel.app.score.R;

import java.util.ArrayList;
import java.util.List;

public class LeaguePointRankAdapter extends TitleListAdapter {

    /**
     * Null until setPoints is first called; getCount treats that as zero rows.
     */
    private List<LeaguePoint> points;

    @Override
    public View createEmptyView(View convertView, ViewGroup parent) {
        LayoutInflater inflater =
                LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.empty_view_basket_rank, parent, false);
    }

    @Override
    public View createTitleView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater =
                    LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_ana_rank_title, parent, false);
        }

        return convertView;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    public void setPoints(List<LeaguePoint> lists) {
        // A null list becomes an empty one, so getCount and getView never see null after this
        // call.
        if (lists == null) {
            lists = new ArrayList<>();
        }
        points = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return points == null ? 0 : points.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads rows from points directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given, but looks up the seven cells again each time.
        if (convertView == null) {
            LayoutInflater inflater =
                    LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_ana_rank_content, parent, false);
        }

        TextView rankTv = convertView.findViewById(R.id.tv_01);
        TextView teamTv = convertView.findViewById(R.id.tv_02);
        TextView rateTv = convertView.findViewById(R.id.tv_03);
        TextView winRateTv = convertView.findViewById(R.id.tv_04);
        TextView marksTv = convertView.findViewById(R.id.tv_05);
        TextView loseMarksTv = convertView.findViewById(R.id.tv_06);
        TextView streakDurationTv = convertView.findViewById(R.id.tv_07);

        LeaguePoint point = points.get(position);
        // Rank text is prefix plus rank, e.g. depart "East" and rank "3" give "East3". An empty
        // depart uses the score_rank string, and an empty rank shows just "-".
        String prefix = TextUtils.isEmpty(point.getDepart()) ?
                AppUtils.getString(R.string.score_rank) : point.getDepart();
        String rankStr = TextUtils.isEmpty(point.getTeamRank()) ?
                "-" : prefix + point.getTeamRank();
        String teamStr = TextUtils.isEmpty(point.getCurrTeamNameLen4()) ?
                "-" : point.getCurrTeamNameLen4();

        String rate = point.getWin() + "-" + point.getLost();
        // Win rate is wins over wins plus losses, times 100. For example, 7 wins and 3 losses give
        // 70 before NumberUtils formats it and "%" is appended.
        String winRate = NumberUtils.formatFloat(ParamUtil.parseFloat(point.getWin()) /
                (ParamUtil.parseFloat(point.getWin()) + ParamUtil.parseFloat(point.getLost())) * 100, 1) + "%";

        // Rate and win rate show "-" when no match counts (both fields empty or zero). If only one
        // is empty, the computed text stays.
        if (ParamUtil.parseFloat(point.getWin()) + ParamUtil.parseFloat(point.getLost()) == 0) {
            rate = "-";
            winRate = "-";
        }

        String marks = TextUtils.isEmpty(point.getPoints()) ? "-" : point.getPoints();
        String loseMarks = TextUtils.isEmpty(point.getLostPoints()) ? "-" : point.getLostPoints();
        String streakDurationStr = "-";
        if (!TextUtils.isEmpty(point.getContinuousStatus())) {
            // The sign gives the direction: 3 shows "3" plus the score_keep_win text, and -2 shows
            // "2" plus score_keep_lose. Zero, or a value ParamUtil turns into zero, keeps "-".
            int streakCount = ParamUtil.parseInt(point.getContinuousStatus());

            if (streakCount > 0) {
                streakDurationStr = streakCount + AppUtils.getString(R.string.score_keep_win);
            } else if (streakCount < 0) {
                streakDurationStr = streakCount * (-1) + AppUtils.getString(R.string.score_keep_lose);
            }
        }

        rankTv.setText(rankStr);
        teamTv.setText(teamStr);
        rateTv.setText(rate);
        winRateTv.setText(winRate);
        marksTv.setText(marks);
        loseMarksTv.setText(loseMarks);
        streakDurationTv.setText(streakDurationStr);

        // Even positions get the first colour and odd positions the second.
        int resId = position % 2 == 0 ? R.color.skin_ffffff_0affffff : R.color.skin_F6F7F9_05ffffff;
        convertView.setBackgroundResource(resId);
        return convertView;
    }
}
