package com.galvarel.app.news.information.ui.community.data;

import java.util.List;

/**
 * A post or reply as the publish screen sends it; replyId and circleId of 0 mean none.
 */
public class CommunityNew {
    public String content;
    public String imgUrl;
    public List<String> postImgLists;
    public String userId;
    public String videoUrl;
    public long replyId;
    public long circleId;
}
