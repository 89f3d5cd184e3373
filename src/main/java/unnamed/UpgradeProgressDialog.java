/*
 * Non-cancellable dialog for upgrading the app: it shows a version title, a download progress bar
 * with percent text, cancel and confirm buttons, and an optional download link. The views are
 * looked up only in onCreate, so calls to setConfirmText, setButtonLayoutVisible and setProgress
 * made before the dialog is first shown do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvarel.app.base.common.data.bean.VersionInfo;
import com.galvarel.app.baselib.R;

public class UpgradeProgressDialog extends Dialog {

  private TextView cancelView;
  private TextView confirmView;
  private TextView progressTextView;
  private ProgressBar progressBar;
  private TextView titleView;
  private UpgradeListener listener;

  private VersionInfo upgradeInfo;
  private boolean forceUpdate;
  private ViewGroup buttonLayout;
  private Activity activity;

  /**
   * Nothing is inflated here; only the arguments are stored for initViews to use later.
   */
  public UpgradeProgressDialog(@NonNull Activity activity, VersionInfo upgradeInfo, boolean forceUpdate) {
    super(activity, R.style.common_dialog);
    this.activity = activity;
    this.upgradeInfo = upgradeInfo;
    this.forceUpdate = forceUpdate;
  }

  private void initViews() {
    titleView = findViewById(R.id.tv_beta_title);
    progressBar = findViewById(R.id.progress_bar);
    progressTextView = findViewById(R.id.tv_progress);

    cancelView = findViewById(R.id.tv_cancel);
    confirmView = findViewById(R.id.tv_confirm);
    buttonLayout = findViewById(R.id.layout_button);

    if (null != upgradeInfo) {
      // The link row is shown only when the download URL is non-empty, and the click reads the URL
      // again at click time.
      if (!TextUtils.isEmpty(upgradeInfo.getDownloadUrl())) {
        findViewById(R.id.ll_downurl_click).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_jumplink)
            .setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    AppUtils.openUrl(upgradeInfo.getDownloadUrl());
                  }
                });
      }
    }
    cancelView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The listener is read when the button is clicked, so setListener works before or
            // after the dialog is shown.
            if (null != listener) {
              listener.cancel();
            }
          }
        });
    confirmView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (null != listener) {
              listener.onConfirm();
            }
          }
        });

    // With a forced update only the confirm button stays, because back and outside touches are
    // already disabled in onCreate.
    if (forceUpdate) {
      cancelView.setVisibility(View.GONE);
    }

    if (null != upgradeInfo) {
      titleView.setText(upgradeInfo.getTitle());
    }
  }

  public void setConfirmText(String text) {
    if (null != confirmView && !TextUtils.isEmpty(text)) {
      confirmView.setText(text);
    }
  }

  public void setButtonLayoutVisible(boolean visible) {
    if (buttonLayout != null) {
      buttonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  public void setListener(UpgradeListener listener) {
    this.listener = listener;
  }

  public void setProgress(int progress) {
    // The value is clamped to 0–100 first. For example, 150 shows "100%" and -5 shows "0%".
    if (progress < 0) {
      progress = 0;
    }
    if (progress > 100) {
      progress = 100;
    }
    if (progressTextView != null) {
      progressTextView.setText(progress + "%");
    }
    if (progressBar != null) {
      // Values below 4 leave the bar empty while the text still shows them, so 3 displays "3%"
      // with an empty bar, and 4 or more fills the bar to that value.
      progressBar.setProgress(progress >= 4 ? progress : 0);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setContentView(R.layout.dialog_upgrade_progress_new_layout);

    // Any exception during window setup or initViews is only printed. In that case the views may
    // stay null, and the null-checked setters then do nothing.
    try {
      this.setCanceledOnTouchOutside(false);
      this.setCancelable(false);

      Window window = this.getWindow();

      android.view.WindowManager.LayoutParams lp = window.getAttributes();
      lp.gravity = Gravity.CENTER;
      // Centred and stretched to the full width; the height is left as the window's current value.
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      window.setAttributes(lp);
      initViews();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Click callbacks for the two buttons. Neither one dismisses the dialog on its own.
   */
  public interface UpgradeListener {
    void cancel();

    void onConfirm();
  }
}
