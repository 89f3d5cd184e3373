package unnamed;

import java.util.List;

/**
 * A feed entry as the content views show it, with what a report of it names.
 */
public class ContentModel {
    public String id;
    public String imgUrl;
    public int likeCount;
    public boolean isLike;
    public int mediaType;
    public String playUrl;
    public String webShareUrl;
    public String preview;
    public int showType;
    public String title;
    public int commentCount;
    public boolean gray;
    public boolean isTop;
    public List<ContentImage> images;
    public ReportInfo reportInfo;
}
