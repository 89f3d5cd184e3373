package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A community circle (a topic posts are filed under).
 */
public class CircleInfo {
    @SerializedName("id")
    public long id;
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("postCount")
    public int postCount;
}
