/*
 * Receives a ChatMsgBody through its single onChatMsg method.
 */
package unnamed;

import com.galvarel.app.base.baselib.data.live.ChatMsgBody;

public interface ChatMsgCallback {
    void onChatMsg(ChatMsgBody chatMsgBody);

}
