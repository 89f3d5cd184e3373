package com.galvarel.app.base.baselib.data.live.data.entity;

import com.galvarel.app.base.common.data.bean.LiveVideo;

import java.util.List;

/**
 * A live room as the room screen shows it: its anchor, chat room, video lines and the anchors
 * recommended beside it.
 */
public class LiveDetailEntityV4 {

    private String roomId;
    private String chatId;
    private String anchorUserId;
    private String nickName;
    private String title;
    private List<LiveVideo> lines;
    /** The lines' definitions, as LiveVideoDefinitionLoader parses them. */
    private String definition;
    private List<RecommendAnchorBean> recommendAnchors;

    public String getRoomId() {
        return roomId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTitle() {
        return title;
    }

    public List<LiveVideo> getLines() {
        return lines;
    }

    public String getDefinition() {
        return definition;
    }

    public List<RecommendAnchorBean> getRecommendAnchors() {
        return recommendAnchors;
    }

    public static class RecommendAnchorBean {
        private String roomId;
        private String nickName;
    }
}
