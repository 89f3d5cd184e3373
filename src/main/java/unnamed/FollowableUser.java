/*
 * A Gson-mapped user record with an avatar URL, id, nickname and follow flag. Its string getters
 * return an empty string instead of null when a field was absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowableUser implements Serializable {
    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * Id
     */
    @SerializedName("id")
    private long userId;
    /**
     * 昵称
     */
    @SerializedName("nickname")
    private String nickname;

    /**
     * The follow flag is the only field with a setter, so it can be flipped locally after a follow
     * or unfollow.
     */
    @SerializedName("attentionStatus")
    private boolean attentionStatus;

    /**
     * A JSON field that is missing leaves its String null. This maps that null to "" so callers
     * need no null checks.
     */
    private String orEmpty(String text) {
        if (text == null) {
            return "";
        }
        return text;
    }

    public String getHeadImgUrl() {
        return orEmpty(headImgUrl);
    }

    public String getNickname() {
        return orEmpty(nickname);
    }

    public boolean isAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }
}
