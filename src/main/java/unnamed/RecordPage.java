/*
 * Gson-mapped page of invite records. The page counters arrive as strings, records holds
 * InviteUser rows, and only pages, records and three InviteUser fields have getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecordPage extends BaseEntity implements Serializable {

    /**
     * total, size, current and pages are strings, so callers must parse them before doing
     * arithmetic; a missing key leaves the field null.
     */
    @SerializedName("total")
    private String total;
    @SerializedName("size")
    private String size;
    @SerializedName("current")
    private String current;
    /**
     * searchCount reads false when the key is absent.
     */
    @SerializedName("searchCount")
    private boolean searchCount;
    @SerializedName("pages")
    private String pages;
    @SerializedName("records")
    private List<InviteUser> records;

    public String getPages() {
        return pages;
    }

    public List<InviteUser> getRecords() {
        return records;
    }

    /**
     * One user row. Fields typed Object take whatever JSON arrives: Gson maps a number to Double
     * and an object to a map, and null stays null. Reading them therefore needs a type check.
     */
    public static class InviteUser {
        @SerializedName("totalMoney")
        private Object totalMoney;
        @SerializedName("inviteUrl")
        private Object inviteUrl;
        @SerializedName("inviteUsername")
        private Object inviteUsername;
        @SerializedName("inviteNum")
        private Object inviteNum;
        @SerializedName("inviteUserId")
        private Object inviteUserId;
        @SerializedName("inviteeUserId")
        private Object inviteeUserId;
        /**
         * int fields such as commission read 0 when the key is missing or null, while a
         * non-numeric value makes Gson fail the whole parse.
         */
        @SerializedName("commission")
        private int commission;
        @SerializedName("id")
        private String id;
        @SerializedName("username")
        private String username;
        @SerializedName("trueName")
        private Object trueName;
        @SerializedName("profile")
        private String profile;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("password")
        private Object password;
        @SerializedName("email")
        private Object email;
        @SerializedName("headImgUrl")
        private Object headImgUrl;
        @SerializedName("status")
        private int status;
        @SerializedName("sex")
        private int sex;
        @SerializedName("userLevel")
        private int userLevel;
        @SerializedName("lockStatus")
        private int lockStatus;
        /**
         * createTsStr and updateTsStr are kept as raw strings, with no date parsing here.
         */
        @SerializedName("createTsStr")
        private String createTsStr;
        @SerializedName("updateTsStr")
        private String updateTsStr;
        @SerializedName("registIp")
        private Object registIp;
        @SerializedName("lastLoginIp")
        private Object lastLoginIp;
        @SerializedName("lastLoginTimeStr")
        private Object lastLoginTimeStr;
        @SerializedName("registChannel")
        private String registChannel;
        @SerializedName("isAnchor")
        private int isAnchor;
        @SerializedName("chatStatus")
        private int chatStatus;
        @SerializedName("ryToken")
        private Object ryToken;
        @SerializedName("isAdmin")
        private int isAdmin;
        @SerializedName("isEditor")
        private int isEditor;
        @SerializedName("isComment")
        private int isComment;
        @SerializedName("areaNo")
        private String areaNo;

        public int getCommission() {
            return commission;
        }

        public String getCreateTsStr() {
            return createTsStr;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
