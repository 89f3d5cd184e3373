package unnamed;

import java.util.List;

/**
 * What a live room's chat hears from its moderation: the user's mute state, and messages deleted.
 */
public interface ChatEventListener {
    void onMuteStateChanged(boolean muted);

    void onMessagesDeleted(List<String> msgUids);
}
