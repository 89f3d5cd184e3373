/*
 * Shows a centered, full-width sign-in reward dialog built from a mission list and a count of
 * consecutive sign-ins. onCreate sets the layout and the window, then bindMissionViews wires the
 * cancel and detail buttons and fills in the date and reward texts. Setup exceptions are caught
 * and printed, so a bind that fails partway leaves the dialog showing whatever was bound before
 * the failure.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvarel.app.base.common.data.bean.MissionBean;
import com.galvarel.app.base.mission.MissionDetailsActivity;
import com.galvarel.app.baselib.R;

import java.util.List;

public class MissionSignInDialog extends Dialog {

    private List<MissionBean> missions;
    private String continuousDays;

    public MissionSignInDialog(@NonNull Context context, List<MissionBean> missions, String continuousDays) {
        super(context, R.style.common_dialog);
        this.missions = missions;
        this.continuousDays = continuousDays;
    }

    private void bindMissionViews() {
        // With a null or empty list nothing is bound, not even the cancel button's listener.
        if (missions == null || missions.isEmpty()) {
            return;
        }

        findViewById(R.id.tv_mission_cancel_1).setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ll_mission_go_out_1).setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                MissionDetailsActivity.goActivity(getContext());
            }
        });
        TextView date = findViewById(R.id.tv_mission_date);
        TextView money = findViewById(R.id.tv_mission_money);
        date.setText("已连续" + continuousDays + "次签到");

        String moneyStr = "0";
        // Reads the seventh mission. A list with fewer than seven entries throws here, and
        // onCreate catches it after both click listeners and the date text are already set.
        if (missions.get(6) != null) {
            MissionBean sign7Mission = missions.get(6);//签到七日了
            moneyStr = "+";
            moneyStr += sign7Mission.getRewardTypeId().equals("2") ? sign7Mission.getRewardAmount() : PriceFormatter.format(sign7Mission.getRewardAmount());
        }
        money.setText(moneyStr);
        // Reward type "2" shows the amount as it is, while other types go through
        // PriceFormatter.format. For example, amount 10 with type "2" gives 恭喜获得+10奖励, and a null
        // seventh entry gives 恭喜获得0奖励.
        money.setText("恭喜获得" + moneyStr + "奖励");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mission_dialog_1);
        try {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            bindMissionViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
