package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of micro videos.
 */
public class VideoPageResult {
    @SerializedName("list")
    public List<FeedItem> list;
}
