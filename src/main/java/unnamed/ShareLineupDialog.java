/*
 * Builds a shareable match lineup image and opens a share path for it. onCreate sets the layout
 * and calls bindViews, which binds the views and then fillShareData; that fills team, score, time,
 * referee, lineup rows and a QR code from FootballBattleArrayShareData, renders the root view
 * offscreen to a bitmap, saves it as a PNG under external storage, and after 200 ms calls
 * shareImage. Logged-in users get the system share sheet via ShareHelper; others get a
 * ShareMenuDialog whose save entry registers the file with the media scanner.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.galvarel.app.base.baselib.api.data.FootballBattleArrayShareData;
import com.galvarel.app.base.baselib.api.data.MatchLineupItemBean;
import com.galvarel.app.score.R;
import com.galvarel.app.score.ui.detail.widget.FootballLineupShareView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ShareLineupDialog extends Dialog {

    private Activity context;
    private TextView leagueView;
    private TextView timeView;
    private TextView hostNameView;
    private TextView vsView;
    private TextView guestNameView;
    private ImageView hostLogoView;
    private ImageView guestLogoView;
    private ImageView qrCodeView;
    private FootballBattleArrayShareData shareData;
    private ShareMenuDialog shareMenu;
    private TextView hostCoachView;
    private TextView hostFormationView;
    private TextView guestCoachView;
    private TextView guestFormationView;
    private FootballLineupShareView hostPitchView;
    private FootballLineupShareView guestPitchView;
    private FlexboxLayout hostLineupLayout;
    private FlexboxLayout guestLineupLayout;
    /**
     * Reassigned for every lineup cell, so it only ever holds the parameters of the last cell
     * added.
     */
    private FlexboxLayout.LayoutParams lineupParams;
    /**
     * Row width in pixels for the lineup layouts; fillShareData sets it before bindLineup divides
     * it among each row's players.
     */
    private int lineupWidth;
    private View rootView;
    private TextView refereeView;
    private ImageView hostLogoView2;
    private ImageView guestLogoView2;

    public ShareLineupDialog(@NonNull Activity context, FootballBattleArrayShareData shareData) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.shareData = shareData;
    }

    /**
     * Forces the view to exactly width by height with EXACTLY measure specs and lays it out at the
     * origin, so it renders at that size whether or not it is on screen yet; the bitmap is filled
     * white first so transparent areas come out white rather than clear.
     */
    private Bitmap captureView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private void bindViews() {
        hostLogoView = findViewById(R.id.iv_host_logo);
        hostNameView = findViewById(R.id.tv_host_name2);
        leagueView = findViewById(R.id.tv_league);
        vsView = findViewById(R.id.tv_vs);
        timeView = findViewById(R.id.tv_time);
        guestLogoView = findViewById(R.id.iv_guest_logo);
        guestNameView = findViewById(R.id.tv_guest_name);
        qrCodeView = findViewById(R.id.iv_qr_code);

        hostCoachView = findViewById(R.id.tvCoachNickNameHost);
        hostFormationView = findViewById(R.id.tvHostFormation);
        guestCoachView = findViewById(R.id.tvCoachNickNameAway);
        guestFormationView = findViewById(R.id.tvFormationAway);
        hostPitchView = findViewById(R.id.fpyHostPos0);
        guestPitchView = findViewById(R.id.fpyGuestPos0);
        hostLineupLayout = findViewById(R.id.flHost);
        guestLineupLayout = findViewById(R.id.flAway);

        refereeView = findViewById(R.id.tv_referee_name);
        hostLogoView2 = findViewById(R.id.iv_host_logo_2);
        guestLogoView2 = findViewById(R.id.iv_guest_logo_2);
        rootView = findViewById(R.id.root_view);
        ((View) rootView.getParent()).setOnClickListener(this::dismissOnClick);
        // Must come last here, as fillShareData reads every view field bound above.
        fillShareData();
    }

    private void dismissOnClick(View view) {
        dismiss();
    }

    /**
     * Orders players ascending by getPosition; Integer.compare avoids the overflow that
     * subtracting positions could cause.
     */
    private static int compareHostPlayers(MatchLineupItemBean bean1, MatchLineupItemBean bean2) {
        return Integer.compare(bean1.getPosition(), bean2.getPosition());
    }

    private static int compareGuestPlayers(MatchLineupItemBean bean1, MatchLineupItemBean bean2) {
        return Integer.compare(bean1.getPosition(), bean2.getPosition());
    }

    /**
     * Broadcasts the saved file to the media scanner so it appears in the gallery; does nothing if
     * the file or context is null.
     */
    private void scanMediaFile(File file) {
        if (file != null && context != null) {
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Writes into a matchshare folder under external storage, named by a second-resolution
     * timestamp, so two saves within the same second reuse one name and the later overwrites it.
     * PNG is lossless, so the quality argument 100 has no effect. Returns null on any exception,
     * which makes the delayed share step skip.
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "matchshare";
            File folder = new File(path);
            if (!folder.exists()) {
                folder.mkdir();
            }
            String fileName = "image_" + sdf.format(new Date()) + ".png";
            File file = new File(folder, fileName);
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void bindLineup(FootballBattleArrayShareData shareData) {
        String hostCoachName = shareData.getHostCoachName();
        String hostFormation = shareData.getHostFormation();
        String guestCoachName = shareData.getGuestCoachName();
        String guestFormation = shareData.getGuestFormation();
        // Empty coach names show as -, and empty formations keep the label with - in place of the
        // value.
        hostCoachView.setText(TextUtils.isEmpty(hostCoachName) ? "-" : (hostCoachName + ""));
        hostFormationView.setText(TextUtils.isEmpty(hostFormation) ? "阵型：-" : ("阵型：" + hostFormation));

        guestCoachView.setText(TextUtils.isEmpty(guestCoachName) ? "-" : (guestCoachName + ""));
        guestFormationView.setText(TextUtils.isEmpty(guestFormation) ? "阵型：-" : ("阵型：" + guestFormation));

        List<MatchLineupItemBean> hostList = shareData.getHostList();
        if (hostList != null && !hostList.isEmpty()) {

            // Sorts the returned list in place; the formation rows below take players from it in
            // this order.
            Collections.sort(hostList, (o1, o2) -> compareHostPlayers(o1, o2));

            // This player is shown in its own pitch view, apart from the formation rows.
            MatchLineupItemBean hostPos0 = shareData.getHostPos0();
            hostPitchView.setData(hostPos0, true);
            hostPitchView.setVisibility(View.VISIBLE);

            hostLineupLayout.removeAllViews();
            // A formation such as 4-4-2 becomes rows of 4, 4 and 2 players. Each row splits
            // lineupWidth evenly, so with 600 px a player in a row of 4 gets 150 px and one in the
            // row of 2 gets 300 px, and each row is 160 dp divided by 3 high. Players are taken in
            // sorted order, so here the list needs at least 10 entries; fewer throws
            // IndexOutOfBoundsException, a non-numeric part throws NumberFormatException and a 0
            // part divides by zero, all caught in onCreate, which then skips capture and share.
            if (!TextUtils.isEmpty(hostFormation) && hostFormation.contains("-")) {
                String[] split = hostFormation.split("-");
                int[] players = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    players[i] = Integer.parseInt(split[i]);
                }

                int position = 0;
                for (int playerNum : players) {
                    int width = lineupWidth / playerNum;
                    int height = ScreenUtils.dpToPx(160.0F) / players.length;
                    for (int i = 0; i < playerNum; i++) {
                        MatchLineupItemBean itemBean = hostList.get(position);
                        position++;

                        FootballLineupShareView view = new FootballLineupShareView(context);
                        view.setData(itemBean, true);
                        lineupParams = new FlexboxLayout.LayoutParams(width, height);
                        view.setLayoutParams(lineupParams);
                        hostLineupLayout.addView(view);
                    }
                }
            }
        }

        List<MatchLineupItemBean> guestList = shareData.getGuestList();
        if (guestList != null && !guestList.isEmpty()) {
            Collections.sort(guestList, (o1, o2) -> compareGuestPlayers(o1, o2));

            MatchLineupItemBean guestPos0 = shareData.getGuestPos0();
            guestPitchView.setData(guestPos0, false);
            guestPitchView.setVisibility(View.VISIBLE);

            guestLineupLayout.removeAllViews();
            // Returning here skips only the guest rows, since nothing in the method follows this
            // block.
            if (TextUtils.isEmpty(guestFormation)) return;
            if (guestFormation.contains("-")) {
                String[] split = guestFormation.split("-");
                int[] players = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    players[i] = Integer.parseInt(split[i]);
                }

                int position = 0;
                for (int playerNum : players) {
                    int width = lineupWidth / playerNum;
                    int height = ScreenUtils.dpToPx(160.0F) / players.length;
                    for (int i = 0; i < playerNum; i++) {
                        MatchLineupItemBean itemBean = guestList.get(position);
                        position++;

                        FootballLineupShareView view = new FootballLineupShareView(context);
                        view.setData(itemBean, false);
                        lineupParams = new FlexboxLayout.LayoutParams(width, height);
                        view.setLayoutParams(lineupParams);
                        guestLineupLayout.addView(view);
                    }
                }
            }
        }
    }

    private void fillShareData() {
        // With no data only a connection-failure toast is shown; the layout stays empty and
        // nothing is captured or shared.
        if (shareData == null) {
            ToastUtils.show(AppUtils.getString(R.string.score_net_exception_connect_fail));
            return;
        }
        int dimensionPixelSize = (int) AppUtils.getDimension(R.dimen.dp_100);
        UrlImageLoader.loadImage(context, shareData.getHostLogo(), hostLogoView, dimensionPixelSize, dimensionPixelSize);
        hostNameView.setText(shareData.getHostName());

        String league = shareData.getLeague() + shareData.getRound();
        leagueView.setText(league);

        String hostTeamScore = shareData.getHostTeamScore();
        String guestTeamScore = shareData.getGuestTeamScore();
        // Shows 'VS' only when both scores are empty; otherwise both pass through StringDefaults.orZero
        // around a dash.
        String vs = TextUtils.isEmpty(hostTeamScore) && TextUtils.isEmpty(guestTeamScore) ? "VS" : StringDefaults.orZero(hostTeamScore) + "-" + StringDefaults.orZero(guestTeamScore);
        vsView.setText(vs);

        String time = DateUtils.formatDate(shareData.getTime(), "MM-dd HH:mm");
        time = LogSanitizer.sanitize(time);
        timeView.setText(time);

        UrlImageLoader.loadImage(context, shareData.getGuestLogo(), guestLogoView, dimensionPixelSize, dimensionPixelSize);
        guestNameView.setText(shareData.getGuestName());

        // The second pair of logo views shows the same host and guest logo URLs.
        UrlImageLoader.loadImage(context, shareData.getHostLogo(), hostLogoView2, dimensionPixelSize, dimensionPixelSize);
        UrlImageLoader.loadImage(context, shareData.getGuestLogo(), guestLogoView2, dimensionPixelSize, dimensionPixelSize);

        String refereeName = shareData.getRefereeName();
        refereeView.setVisibility(TextUtils.isEmpty(refereeName)? View.GONE: View.VISIBLE);
        refereeView.setText(refereeName);

        // Screen width minus 114 dp; it must be set before bindLineup, which divides it per row.
        lineupWidth = ScreenUtils.getScreenWidth(AppUtils.getContext()) - ScreenUtils.dpToPx(114.0F);
        bindLineup(shareData);


        // inScaled false decodes the launcher icon at its stored pixel size instead of scaling it
        // for screen density; it is passed with the download URL to CodeUtils.createImage to build
        // a 72 dp square QR image.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_5, options);
        int imgWidth = (int) AppUtils.getDimension(R.dimen.dp_72);
        qrCodeView.setImageBitmap(CodeUtils.createImage(shareData.getAppDownloadUrl(), imgWidth, imgWidth, bitmap));

        // The capture is screen width minus 76 dp by a fixed 710 dp; captureView forces exactly
        // this size, so content taller than 710 dp is cut off.
        int pageWidth = ScreenUtils.getScreenWidth(AppUtils.getContext()) - (int) context.getResources().getDimension(R.dimen.dp_76);
        int pageHeight = ScreenUtils.dpToPx(710.0F);
        Bitmap captureBitmap = captureView(rootView, pageWidth, pageHeight);
        File file = saveBitmapToFile(captureBitmap);

        // A no-argument Handler posts to the current thread's looper, here the one running
        // onCreate; after 200 ms the file is shared only if saving succeeded and it still exists.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (file != null && file.exists()) {
                    shareImage(file);
                }
            }
        }, 200);
    }

    private void shareImage(File file) {
        // Logged-in users go straight to the system share with the title 分享到; others get the share
        // menu.
        if (UserManager.isLogin()) {
            ShareHelper.shareFile(context, "分享到", file);
        } else {
            // The menu is created once per dialog and then reused, so its path and listener stay
            // bound to the first file passed in.
            if (shareMenu == null) {
                shareMenu = new ShareMenuDialog(context, file.getAbsolutePath());
                shareMenu.setOnItemClickListener(new ShareMenuDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // 6 is the "save image" entry of the share menu
                        if (6 == position) {
                            scanMediaFile(file);
                            // The dialog is dismissed only after the file is sent to the media
                            // scanner.
                            ShareLineupDialog.this.dismiss();
                            ToastUtils.show(AppUtils.getString(R.string.score_save_success));
                        }
                    }
                });
            }
            shareMenu.show();
        }
    }

    /**
     * setContentView must precede bindViews since findViewById needs the layout. Any exception
     * from binding, lineup parsing, capture or saving is caught here and printed, leaving the
     * dialog shown in whatever state it reached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_football_battle_array_img2);
        try {
            this.setCanceledOnTouchOutside(true);
            Window window = this.getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            //设置window的背景色
            window.setBackgroundDrawableResource(R.color.transparent);
            //设置dialog动画
            window.setWindowAnimations(R.style.dialog_bottom);
            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
