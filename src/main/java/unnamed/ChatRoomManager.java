/*
 * Keeps one process-wide set of chat rooms, two active-type strings and an enabled flag. Rooms are
 * added with a defaulted active type, and they are found or removed by a linear scan that compares
 * ids. Setting either active type also logs the new value.
 */
package unnamed;

import android.text.TextUtils;

import com.scorenet.sncomponent.loglib.Logan;

import java.util.HashSet;
import java.util.Set;

/**
 * @Description: 聊天室管理类
 */
public class ChatRoomManager {
    /**
     * Declared volatile so that the double-checked lazy creation in getInstance publishes a fully
     * built instance to other threads.
     */
    private static volatile ChatRoomManager instance = null;

    private String grayActiveType = "0";
    private String activeType = "1";
    private Set<ChatRoom> rooms = new HashSet<>();

    private boolean enabled = false;

    public static ChatRoomManager getInstance() {
        if (instance == null) {
            synchronized (ChatRoomManager.class) {
                if (instance == null) {
                    instance = new ChatRoomManager();
                }
            }
        }
        return instance;
    }

    public void addRoom(String roomId, String liveActiveType) {
        String result = liveActiveType;
        // An empty value, or the text "null" in any case, is stored as "1". For example, "NULL"
        // becomes "1".
        if (TextUtils.isEmpty(liveActiveType) || "null".equalsIgnoreCase(liveActiveType)) {
            result = "1";
        }

        // A room with an empty or null id is dropped without notice.
        if (!TextUtils.isEmpty(roomId)) {
            rooms.add(new ChatRoom(roomId, result));
        }
    }

    public void removeRoom(String roomId) {
        if (!TextUtils.isEmpty(roomId)) {
            // The search finishes before the removal because removing from the set inside the
            // for-each loop would throw ConcurrentModificationException. Only the first room with
            // a matching id is removed.
            ChatRoom findedRoom = null;
            for (ChatRoom room : rooms) {
                if (room.getRoomId().equals(roomId)) {
                    findedRoom = room;
                    break;
                }
            }
            if (findedRoom != null) {
                rooms.remove(findedRoom);
            }
        }
    }

    /**
     * Returns null when no room has this id.
     */
    public ChatRoom findRoom(String roomId) {
        ChatRoom result = null;
        for (ChatRoom room : rooms) {
            if (room.getRoomId().equals(roomId)) {
                result = room;
                break;
            }
        }
        return result;
    }

    public String getActiveType() {
        // A stored null is returned as "".
        return null == activeType ? "" : activeType;
    }

    public String getGrayActiveType() {
        return null == grayActiveType ? "" : grayActiveType;
    }
    public void setActiveType(String activeType) {
        this.activeType = activeType;
        Logan.w1("聊天室/switch", "聊天室切换/activeType=" + LogSanitizer.sanitize(activeType));
    }

    public void setGrayActiveType(String grayActiveType) {
        this.grayActiveType = grayActiveType;
        Logan.w1("聊天室/switch", "聊天室切换/grayActiveType=" + LogSanitizer.sanitize(grayActiveType));
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
