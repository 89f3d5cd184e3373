/*
 * A dialog that shows one football judge's profile from a FootballJudgeInfo. onCreate sets the
 * layout, makes the window centred and full width, and then calls initViews. initViews finds the
 * views, hides the body-info and score rows, sets the two stat labels and wires the close button.
 * It then calls bindData to load the images and texts. Any exception during setup is printed and
 * swallowed, so the dialog can still appear partly filled.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.galvarel.app.base.common.data.bean.FootballJudgeInfo;
import com.galvarel.app.base.common.widget.STCircleImageView;
import com.galvarel.app.baselib.R;

public class FootballPersonDialog extends Dialog {
    private Context context;
    private STCircleImageView headPicView;
    private TextView nameView;
    private TextView countryView;
    private TextView bodyInfoView;
    private TextView teamNumView;
    private TextView scoreView;
    private TextView yellowCardView;
    private TextView yellowCardDesView;
    private TextView redCardView;
    private TextView redCardDesView;
    private TextView closeView;
    private ImageView countryLogoView;
    /**
     * May be null, in which case bindData does nothing and the views keep their layout defaults.
     */
    private FootballJudgeInfo judgeInfo;
    private RelativeLayout scoreContainer;

    public FootballPersonDialog(@NonNull Context context, FootballJudgeInfo judgeInfo) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.judgeInfo = judgeInfo;
    }

    /**
     * Must run after setContentView, since each findViewById looks in the inflated
     * dialog_football_person_info layout and would return null before it.
     */
    private void initViews(){
        headPicView = findViewById(R.id.civFootballPersonHeadPic);
        countryLogoView = findViewById(R.id.iv_country_logo);
        nameView = findViewById(R.id.tv_name);
        countryView = findViewById(R.id.tv_country);
        bodyInfoView = findViewById(R.id.tv_personal_body_info);
        bodyInfoView.setVisibility(View.GONE);
        teamNumView = findViewById(R.id.tv_football_team_num);
        scoreView = findViewById(R.id.tv_get_score);
        yellowCardView = findViewById(R.id.tv_personal_data1);
        yellowCardDesView = findViewById(R.id.tv_personal_data1_des);
        // The two stat slots are relabelled in Chinese for per-game yellow and red cards; the
        // numbers come from bindData.
        yellowCardDesView.setText("场均黄牌");
        redCardView = findViewById(R.id.tv_personal_data2);
        redCardDesView = findViewById(R.id.tv_personal_data2_des);
        redCardDesView.setText("场均红牌");

        scoreContainer = findViewById(R.id.rl_get_score_container);
        scoreContainer.setVisibility(View.GONE);

        closeView = findViewById(R.id.tv_close);

        closeView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {

                // dismiss closes the dialog from the close view; tapping outside also closes it,
                // set in onCreate.
                dismiss();
            }
        });

        bindData();
    }

    private void bindData(){
        if(judgeInfo != null){
            // The head picture shows ic_user_default until Glide finishes loading. The country
            // logo has no placeholder, so it stays empty until it loads or if loading fails.
            Glide.with(context).load(judgeInfo.getPicUrl()).
                    placeholder(R.drawable.ic_user_default).
                    into(headPicView);

            Glide.with(context).load(judgeInfo.getCountryPicUrl()).into(countryLogoView);

            // A field counts as missing when it is null or contains the lowercase substring
            // "null". For example, "null" or "Tom null" both show " - ".
            nameView.setText((judgeInfo.getName() != null
                    && !judgeInfo.getName().contains("null")) ?
                    judgeInfo.getName() : " - ");

            countryView.setText((judgeInfo.getNationality() != null
                    && !judgeInfo.getNationality().contains("null")) ?
                    judgeInfo.getNationality() : " - ");


            // Age gets " /" appended. Example: age "35" and identity "Ref" give "35 / Ref". A
            // missing age gives " - 岁 /". Identity is checked only for null and falls back to "-".
            String teamN = (judgeInfo.getAge() != null
                    && !judgeInfo.getAge().contains("null")) ?
                    judgeInfo.getAge()+" /" : " - 岁 /";

            teamNumView.setText(teamN+" "+(judgeInfo.getIdentity() != null ? judgeInfo.getIdentity() : "-"));

            yellowCardView.setText((judgeInfo.getYellowCardsPerGame() != null
                    && !judgeInfo.getYellowCardsPerGame().contains("null")) ?
                    judgeInfo.getYellowCardsPerGame() : " - ");
            redCardView.setText((judgeInfo.getRedCardsPerGame() != null
                    && !judgeInfo.getRedCardsPerGame().contains("null")) ?
                    judgeInfo.getRedCardsPerGame() : " - ");


        }
    }

    /**
     * The layout must be set before initViews, and the window attributes are changed in the same
     * step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_football_person_info);
        try {
            setCanceledOnTouchOutside(true);
                /*----- 设置dialog要显示的位置 及 大小 ------*/
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            // MATCH_PARENT width with CENTER gravity makes the dialog span the screen width while
            // staying vertically centred.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);

            initViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
