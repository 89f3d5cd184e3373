package unnamed;

import android.content.Context;

/**
 * Tells the user that something they did went through, in a toast: a done block sends 1.
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    public static void send(Context context, int type) {
        if (type == 1) {
            ToastUtils.show(context.getString(R.string.info_block_done));
        }
    }
}
