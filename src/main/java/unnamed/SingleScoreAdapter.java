/*
 * Shows one row per SingleScoreBean: a team logo, a name cut to four characters, average points
 * gained and lost, and five quarter values for each. For the gained list and the lost list,
 * computeStats finds the largest of the five values. highlightWin or highlightLose then colors
 * every cell whose number equals it. It clears the color instead when all five values match or the
 * maximum is zero. setScores replaces the list and refreshes the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvarel.app.base.baselib.api.entity.SingleScoreBean;
import com.galvarel.app.score.R;

import java.util.ArrayList;
import java.util.List;

public class SingleScoreAdapter extends TitleListAdapter {
    private List<SingleScoreBean> scores;

    private QuarterStat computeStats(List<String> quarter) {
        // Reads exactly indexes 0 to 4, so the list needs at least five entries; anything past the
        // fifth is ignored.
        float one = ParamUtil.parseFloat(quarter.get( 0));
        float two = ParamUtil.parseFloat(quarter.get( 1));
        float thr = ParamUtil.parseFloat(quarter.get( 2));
        float four = ParamUtil.parseFloat(quarter.get( 3));
        float five = ParamUtil.parseFloat(quarter.get( 4));
        float max = Math.max(one, two);
        max = Math.max(max, thr);
        max = Math.max(max, four);
        max = Math.max(max, five);
        QuarterStat quarterStat = new QuarterStat();
        quarterStat.allSame = false;
        // Example: "10","25","25","8","0" gives max 25 and allSame false, so the second and third
        // cells are both highlighted. Five equal values highlight nothing.
        if (one == two && two == thr && thr == four && four == five) {
            quarterStat.allSame = true;
        }
        // So no cell is highlighted when the largest value is 0.
        if (max == 0) {
            quarterStat.allSame = true;
        }
        // This is the float's string form, e.g. 12f gives "12.0". The highlight methods compare
        // cell text to it by value, so a cell "12" matches.
        quarterStat.maxText = max + "";
        return quarterStat;
    }

    private void highlightLose(QuarterStat quarterStat, TextView cell) {
        // Color 0 is transparent, so a cell that doesn't match, or that falls under allSame, loses
        // any highlight left from a recycled row.
        cell.setBackgroundColor(quarterStat.allSame || ParamUtil.parseFloat(cell.getText().toString()) != ParamUtil.parseFloat(quarterStat.maxText) ? 0 : 0xff4185ff);
    }

    private void highlightWin(QuarterStat quarterStat, TextView cell) {
        cell.setBackgroundColor(quarterStat.allSame || ParamUtil.parseFloat(cell.getText().toString()) != ParamUtil.parseFloat(quarterStat.maxText) ? 0 : 0xffff4343);
    }

    /**
     * 创建空白页面
     */
    @Override
    public View createEmptyView(View convertView, ViewGroup parent) {
        // Inflated fresh on each call; convertView is not reused here, unlike in createTitleView.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view_analysis, parent, false);
    }

    /**
     * 创建标题
     */
    @Override
    public View createTitleView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_title, parent, false);
        }
        return convertView;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; setScores never stores null.
        return scores == null ? 0 : scores.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_score_layout, parent, false);
        }
        ImageView ivTeamLogo = convertView.findViewById(R.id.iv_team_logo);
        TextView tvTeamName = convertView.findViewById(R.id.tv_team_name);
        TextView tvWinScore = convertView.findViewById(R.id.tv_win_score);

        TextView tvWinOt1 = convertView.findViewById(R.id.tv_win_ot_1);
        TextView tvWinOt2 = convertView.findViewById(R.id.tv_win_ot_2);
        TextView tvWinOt3 = convertView.findViewById(R.id.tv_win_ot_3);
        TextView tvWinOt4 = convertView.findViewById(R.id.tv_win_ot_4);
        TextView tvWinOt5 = convertView.findViewById(R.id.tv_win_ot_5);

        // scores is non-null here because getCount is above zero only once a list is set. The
        // bean's name and both quarter lists must be non-null, and each list needs five entries.
        SingleScoreBean bean = scores.get(position);

        UrlImageLoader.loadImage(parent.getContext(), bean.getTeamLogo(), ivTeamLogo);
        String teamName = bean.getTeamName();
        // Names over four characters show only their first four; shorter names appear in full.
        if(teamName.length() > 4){
            tvTeamName.setText(teamName.substring(0, 4));
        }else {
            tvTeamName.setText(teamName);
        }
        tvWinScore.setText("均得" + bean.getGetAvg());
        List<String> getQuarter = bean.getGetQuarter();
        tvWinOt1.setText(getQuarter.get(0));
        tvWinOt2.setText(getQuarter.get(1));
        tvWinOt3.setText(getQuarter.get(2));
        tvWinOt4.setText(getQuarter.get(3));
        tvWinOt5.setText(getQuarter.get(4));

        // Each list gets its own stats, so gained and lost highlights are worked out
        // independently.
        QuarterStat quarterStat = computeStats(getQuarter);
        highlightWin(quarterStat, tvWinOt1);
        highlightWin( quarterStat,tvWinOt2);
        highlightWin( quarterStat,tvWinOt3);
        highlightWin( quarterStat,tvWinOt4);
        highlightWin( quarterStat,tvWinOt5);

        TextView tvLoseScore = convertView.findViewById(R.id.tv_lose_score);
        TextView tvLoseOt1 = convertView.findViewById(R.id.tv_lose_ot_1);
        TextView tvLoseOt2 = convertView.findViewById(R.id.tv_lose_ot_2);
        TextView tvLoseOt3 = convertView.findViewById(R.id.tv_lose_ot_3);
        TextView tvLoseOt4 = convertView.findViewById(R.id.tv_lose_ot_4);
        TextView tvLoseOt5 = convertView.findViewById(R.id.tv_lose_ot_5);

        List<String> loseQuarter = bean.getLoseQuarter();
        tvLoseScore.setText("均失" + bean.getLoseAvg());
        tvLoseOt1.setText(loseQuarter.get(0));
        tvLoseOt2.setText(loseQuarter.get(1));
        tvLoseOt3.setText(loseQuarter.get(2));
        tvLoseOt4.setText(loseQuarter.get(3));
        tvLoseOt5.setText(loseQuarter.get(4));

        QuarterStat quarterStat1 = computeStats(loseQuarter);
        highlightLose(quarterStat1, tvLoseOt1);
        highlightLose(quarterStat1, tvLoseOt2);
        highlightLose(quarterStat1, tvLoseOt3);
        highlightLose(quarterStat1, tvLoseOt4);
        highlightLose(quarterStat1, tvLoseOt5);

        return convertView;
    }

    /**
     * Null becomes an empty list, and the adapter is told to redraw in either case.
     */
    public void setScores(List<SingleScoreBean> scores) {
        if (scores == null) {
            scores = new ArrayList<>();
        }
        this.scores = scores;
        notifyDataSetChanged();
    }

    /**
     * Per-list result of computeStats, read by both highlight methods.
     */
    class QuarterStat {
        String maxText;
        boolean allSame;
    }

}
