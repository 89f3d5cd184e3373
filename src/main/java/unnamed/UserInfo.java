package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The author of a feed entry, as the server describes them; type 1 is a publishing account.
 */
public class UserInfo {
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickName")
    private String userName;
    @SerializedName("headImgUrl")
    private String avatarUrl;
    @SerializedName("type")
    private int type;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getType() {
        return type;
    }
}
