package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvarel.app.base.baselib.data.live.ChatUserInfo;
import com.galvarel.app.live.R;

/**
 * A chat user's card for the room's moderators: AdminDialog's name and avatar, and the actions
 * the viewer's role allows: mute and kick out for all, room admin for the anchor and super
 * admins, device and IP bans (AdminDialog's admin mode) for super admins only.
 */
public class UserActionDialog extends AdminDialog {

    /** The viewer is a room admin. */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SUPER_ADMIN = 1;
    public static final int TYPE_ANCHOR = 2;

    private final ChatUserInfo user;
    private final int type;
    private UserActionListener listener;

    public UserActionDialog(Context context, ChatUserInfo user, int type) {
        super(context, user, type);
        this.user = user;
        this.type = type;
    }

    public void setOnActionListener(UserActionListener listener) {
        super.setOnActionListener(listener);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (type != TYPE_SUPER_ADMIN) {
            findViewById(R.id.bt_left).setVisibility(View.GONE);
            findViewById(R.id.bt_right).setVisibility(View.GONE);
        }
        TextView roomAdmin = findViewById(R.id.bt_room_admin);
        roomAdmin.setVisibility(type == TYPE_DEFAULT ? View.GONE : View.VISIBLE);
        roomAdmin.setText(user.isRoomAdmin() ? R.string.live_unset_room_admin : R.string.live_set_room_admin);
        roomAdmin.setOnClickListener(v -> act(() -> listener.onRoomAdminToggle(user)));
        TextView mute = findViewById(R.id.bt_mute);
        mute.setText(user.isMute() ? R.string.live_unmute : R.string.live_mute);
        mute.setOnClickListener(v -> act(() -> listener.onMuteToggle(user)));
        findViewById(R.id.bt_kick).setOnClickListener(v -> act(() -> listener.onKickOut(user)));
    }

    /**
     * As AdminDialog's buttons: without a listener a tap neither acts nor closes the card.
     */
    private void act(Runnable action) {
        if (listener != null) {
            action.run();
            dismiss();
        }
    }

    public interface UserActionListener extends UserBanListener {
        void onRoomAdminToggle(ChatUserInfo userInfo);

        void onMuteToggle(ChatUserInfo userInfo);

        void onKickOut(ChatUserInfo userInfo);
    }
}
