/*
 * A plain mutable holder with no checks; the constructor takes all four fields in field order.
 */
package unnamed;

/**
 * One blacklist entry of the chat: userId has blocked otherId in room roomId. Stored by
 * ChatBlackBeanDao.
 */
public class ChatBlackBean {

    /**
     * Boxed, so unlike a long it can hold null.
     */
    private Long id;
    private String userId;
    private String otherId;
    private String roomId;

    public ChatBlackBean(Long id, String userId, String otherId, String roomId) {
        this.id = id;
        this.userId = userId;
        this.otherId = otherId;
        this.roomId = roomId;
    }

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getOtherId() { return otherId; }

    public void setOtherId(String otherId) { this.otherId = otherId; }

    public String getRoomId() { return roomId; }

    public void setRoomId(String roomId) { this.roomId = roomId; }
}
