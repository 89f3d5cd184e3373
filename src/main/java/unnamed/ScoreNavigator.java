package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvarel.app.score.ui.detail.activity.BaseballMatchActivity;
import com.galvarel.app.score.ui.detail.activity.BasketballMatchActivity;
import com.galvarel.app.score.ui.detail.activity.FootballMatchActivity;
import com.galvarel.app.score.ui.detail.activity.TennisballMatchActivity;

/**
 * Opens score screens.
 */
public final class ScoreNavigator {

    private ScoreNavigator() {
    }

    /**
     * Opens the match detail screen of the match's sport (1 football, 2 basketball, 3 baseball,
     * 5 tennis), with the match id as "matchId".
     */
    public static void openMatchDetail(Context context, int matchId, int sportType) {
        Class<?> screen = sportType == 2 ? BasketballMatchActivity.class : sportType == 3 ? BaseballMatchActivity.class
                : sportType == 5 ? TennisballMatchActivity.class : FootballMatchActivity.class;
        Intent intent = new Intent(context, screen).putExtra("matchId", matchId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
