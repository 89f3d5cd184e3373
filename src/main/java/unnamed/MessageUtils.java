package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the app's own screens that something happened: a broadcast inside the app, action
 * "<package>.MESSAGE", carrying the message's type as "type" (a done block sends 1).
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    public static void send(Context context, int type) {
        String app = context.getPackageName();
        context.sendBroadcast(new Intent(app + ".MESSAGE").setPackage(app).putExtra("type", type));
    }
}
