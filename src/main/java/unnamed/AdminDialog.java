/*
 * Shows one chat user's avatar and nickname in a centered dialog that spans the window width. When
 * the mode equals TYPE_ADMIN, its two buttons become device-ban and IP-ban toggles. The
 * constructor only stores the context, user and mode. onCreate inflates the layout, sizes the
 * window and then calls initViews, which looks up the views and hands the stored user to bindUser.
 * Button clicks read the listener at click time, so setOnActionListener works whether it is called
 * before or after the dialog is shown.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvarel.app.base.baselib.data.live.ChatUserInfo;
import com.galvarel.app.live.R;

public class AdminDialog extends Dialog {
   /**
    * bindUser compares the mode with this value. It is a mutable static, so changing it changes
    * which mode counts as admin for every dialog.
    */
   public static int TYPE_ADMIN = 1;
   private ImageView avatarView;
   private Context context;
   private AdminDialog.UserBanListener listener;
   private TextView leftButton;
   private int mode;
   private TextView nameView;
   private TextView rightButton;
   private ChatUserInfo user;

   public AdminDialog(@NonNull Context context, ChatUserInfo user, int mode) {
      super(context, R.style.common_dialog);
      this.context = context;
      this.user = user;
      this.mode = mode;
   }

   /**
    * A null user leaves the views as inflated. Any exception is caught and printed, so a failure
    * in one step leaves the later steps undone, for example the click handlers never get attached.
    */
   private void bindUser(ChatUserInfo info) {
      if (info != null) {
         try {
            this.nameView.setText(TextTruncator.truncate(info.getNickname(), 7));
            UrlImageLoader.loadImage(this.context, info.getHeadImgUrl(), this.avatarView);
            // In any other mode the buttons keep their layout text and background and get no click
            // handler.
            if (this.mode == TYPE_ADMIN) {
               View leftView = this.leftButton;
               int background = R.drawable.bg_jinyan_bt_small;
               leftView.setBackgroundResource(background);
               String label;
               // Each label is picked from the user's current ban state, so a click asks the
               // listener to flip that state rather than to set a fixed one.
               if (info.isBanDevice()) {
                  label = "解禁设备";
               } else {
                  label = "禁设备";
               }

               this.leftButton.setText(label);
               this.rightButton.setBackgroundResource(background);
               if (info.isBanIP()) {
                  label = "解禁IP";
               } else {
                  label = "禁IP";
               }

               this.rightButton.setText(label);
               this.leftButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     // With no listener attached, the click does nothing and the dialog stays
                     // open.
                     if (AdminDialog.this.listener != null) {
                        AdminDialog.this.listener.onDeviceBanToggle(info);
                        AdminDialog.this.dismiss();
                     }

                  }
               });
               this.rightButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     if (AdminDialog.this.listener != null) {
                        AdminDialog.this.listener.onIpBanToggle(info);
                        AdminDialog.this.dismiss();
                     }

                  }
               });
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   private void initViews() {
      this.avatarView = this.findViewById(R.id.iv_avatar);
      this.findViewById(R.id.iv_close).setOnClickListener(view -> this.onCloseClick(view));
      this.nameView = this.findViewById(R.id.tv_name);
      this.leftButton = this.findViewById(R.id.bt_left);
      this.rightButton = this.findViewById(R.id.bt_right);
      this.bindUser(this.user);
   }

   private void onCloseClick(View view) {
      this.dismiss();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.main_dialog_match_admin_layout);

      try {
         // Together with the next line: the back key closes the dialog, but a tap outside it does
         // not.
         this.setCanceledOnTouchOutside(false);
         this.setCancelable(true);
         Window window = this.getWindow();
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.gravity = Gravity.CENTER;
         // The dialog spans the window width.
         attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
         window.setAttributes(attributes);
         // This must run after setContentView, because the view lookups read the inflated layout.
         this.initViews();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Both buttons pass the user given to the constructor to this listener.
    */
   public void setOnActionListener(AdminDialog.UserBanListener listener) {
      this.listener = listener;
   }

   public interface UserBanListener {
      void onDeviceBanToggle(ChatUserInfo info);

      void onIpBanToggle(ChatUserInfo info);
   }
}
