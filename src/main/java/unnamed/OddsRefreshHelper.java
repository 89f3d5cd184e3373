package unnamed;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells how a match's odds moved: each cell (top, middle, bottom) is compared with the value
 * saved for the same match and odds type on the last bind, and shows its last move, up (red) or
 * down (green), blinking, until it moves again.
 */
public class OddsRefreshHelper {

    public static final int SAME = 0;
    public static final int UP = 1;
    public static final int DOWN = -1;

    private final Map<String, String[]> saved = new HashMap<>();
    private final Map<String, int[]> moves = new HashMap<>();

    /**
     * One state per cell, top, middle, bottom: UP or DOWN after the cell's last move between two
     * numbers, SAME while it never moved (also for a match shown the first time).
     */
    public int[] getChangeStates(int matchId, int oddsType, String top, String mid, String bottom) {
        String key = matchId + "_" + oddsType;
        String[] before = saved.get(key);
        String[] now = {top, mid, bottom};
        int[] states = moves.containsKey(key) ? moves.get(key).clone() : new int[3];
        for (int i = 0; before != null && i < 3; i++) {
            try {
                int move = Integer.signum(Double.compare(Double.parseDouble(now[i]), Double.parseDouble(before[i])));
                if (move != SAME) {
                    states[i] = move;
                }
            } catch (Exception e) {
                // a closed market or no odds: the cell keeps its last move
            }
        }
        moves.put(key, states);
        return states;
    }

    public void saveOdds(int matchId, int oddsType, String top, String mid, String bottom) {
        saved.put(matchId + "_" + oddsType, new String[]{top, mid, bottom});
    }

    public void applyChangeState(TextView view, int state) {
        view.setTextColor(DrawableUtils.getColor(view.getContext(),
                state == UP ? R.color.score_odds_up : state == DOWN ? R.color.score_odds_down : R.color.score_odds_text));
        if (state != SAME) {
            android.view.animation.Animation blink = new android.view.animation.AlphaAnimation(0.2f, 1f);
            blink.setDuration(400);
            blink.setRepeatCount(4);
            view.startAnimation(blink);
        }
    }

    public void stopAnimation(TextView view) {
        view.clearAnimation();
    }
}
