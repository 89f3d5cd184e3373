/*
 * Shows a football coach's profile in a centered, full-width dialog that closes on an outside
 * touch or when the close text is tapped. onCreate sets the layout and window, then initViews
 * looks up every view and calls bindData, so binding only runs once the content view exists.
 * bindData loads three images with Glide and fills the text fields, swapping in placeholder text
 * for values that are missing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.galvarel.app.base.common.data.bean.FootballCoachInfo;
import com.galvarel.app.base.common.widget.STCircleImageView;
import com.galvarel.app.baselib.R;

public class CoachInfoDialog extends Dialog {
    private FootballCoachInfo coachInfo;
    private Context context;

    private STCircleImageView avatarView;
    private ImageView countryLogoView;
    private TextView nameText;
    private TextView startTimeText;
    private TextView ageText;
    private ImageView teamLogoView;
    private TextView data1Text;
    private TextView data2Text;
    private TextView data3Text;
    private TextView personalDataText;
    private TextView nationalityText;
    private TextView closeButton;

    /**
     * coachInfo may be null; bindData then leaves every view as the layout defines it.
     */
    public CoachInfoDialog(@NonNull Context context, FootballCoachInfo coachInfo) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.coachInfo = coachInfo;
    }

    private void initViews() {
        avatarView = findViewById(R.id.civFootballCoachHeadPic);
        countryLogoView = findViewById(R.id.iv_country_logo);
        nameText = findViewById(R.id.tv_name_coach);
        startTimeText = findViewById(R.id.tv_coach_start_time);
        ageText = findViewById(R.id.tv_coach_age);
        teamLogoView = findViewById(R.id.iv_team_logo);
        data1Text = findViewById(R.id.tv_coach_data1);
        data2Text = findViewById(R.id.tv_coach_data2);
        data3Text = findViewById(R.id.tv_coach_data3);
        personalDataText = findViewById(R.id.tv_personal_data1_des);
        nationalityText = findViewById(R.id.tv_country_coach);

        closeButton = findViewById(R.id.tv_close);
        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });

        bindData();
    }

    private void bindData() {
        if (coachInfo != null) {
            Glide.with(context)
                    .load(coachInfo.getPicUrl())
                    .placeholder(R.drawable.ic_user_default)
                    .into(avatarView);
            Glide.with(context)
                    .load(coachInfo.getCountryPicUrl())
                    .into(countryLogoView);
            // A value is shown only if it is non-null and does not contain the substring "null".
            // This also rejects a real value that merely contains it; otherwise " - " is shown.
            nameText.setText(coachInfo.getName() != null && !coachInfo.getName().contains("null") ? coachInfo.getName() : " - ");
            nationalityText.setText(coachInfo.getNationality() != null && !coachInfo.getNationality().contains("null") ? coachInfo.getNationality() : " - ");
            // A missing career span falls back to an open-ended range text.
            startTimeText.setText(coachInfo.getCareerStartEnd() != null && !coachInfo.getCareerStartEnd().contains("null") ? coachInfo.getCareerStartEnd() : " ? ~ 至今");
            // Age and identity are joined with a space, so age "45" with identity X shows "45 X".
            // Identity is not checked, so a null identity shows as "45 null".
            ageText.setText(coachInfo.getAge() != null && !coachInfo.getAge().contains("null") ? coachInfo.getAge() + " " +  coachInfo.getIdentity() : " ~ 岁");
            Glide.with(context)
                    .load(coachInfo.getTeamLogo())
                    .placeholder(R.mipmap.ic_placeholder_match_event)
                    .into(teamLogoView);
            data1Text.setText(coachInfo.getCount() != null && !coachInfo.getCount().contains("null") ? coachInfo.getCount() : " - ");
            data2Text.setText(coachInfo.getWinRate() != null && !coachInfo.getWinRate().contains("null") ? coachInfo.getWinRate() : " - ");
            data3Text.setText(coachInfo.getScore() != null && !coachInfo.getScore().contains("null") ? coachInfo.getScore() : " - ");
            // This reads the text just set on ageText, so the label switch depends on the appended
            // identity. A missing age produces the fallback text, which never matches.
            if (ageText.getText().toString().contains("教练")) { //标识是否为教练
                personalDataText.setText("执教场次");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_football_coach_info);
        // A failure in window setup or binding is only logged, leaving whatever was bound before
        // the error.
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity = Gravity.CENTER;
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(p);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
