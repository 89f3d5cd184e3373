/*
 * Reads the description text from an Android NotificationChannelGroup by delegation.
 */
package unnamed;

import android.app.NotificationChannelGroup;

public final class NotificationGroupUtils {

    public static String getGroupDescription(NotificationChannelGroup channelGroup){
        return channelGroup.getDescription();
    }
}
