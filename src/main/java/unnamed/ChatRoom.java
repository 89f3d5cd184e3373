package unnamed;

/**
 * A joined chat room and the chat service type it runs on; rooms are the same when their ids are.
 */
public class ChatRoom {

    private final String roomId;
    private final String activeType;

    public ChatRoom(String roomId, String activeType) {
        this.roomId = roomId;
        this.activeType = activeType;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getActiveType() {
        return activeType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChatRoom && roomId.equals(((ChatRoom) o).roomId);
    }

    @Override
    public int hashCode() {
        return roomId.hashCode();
    }
}
