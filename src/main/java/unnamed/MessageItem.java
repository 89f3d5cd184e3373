/*
 * Gson model of a message entry whose getters derive display text on first use and cache it in
 * fields. The creation time is parsed from createdDate once and kept in createDataStamp.
 * getTimeAgoText and getUnreadCountText store their strings, so later calls return the first
 * result even as time passes or counts change. Text supplied in the JSON for those fields is
 * returned as is.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MessageItem {
    @SerializedName("id")
    private int messageId;
    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("unreadCount")
    private int unreadCount;
    @SerializedName("senderUserId")
    public long senderUserId;
    @SerializedName("unReadNumText")
    public String unReadNumText;
    @SerializedName("differTimeText")
    private String differTimeText;
    /**
     * -1 marks not yet parsed; any value below zero makes getCreateDataStamp parse createdDate
     * again.
     */
    @SerializedName("createDataStamp")
    private long createDataStamp = -1;
    @SerializedName("oneMinute")
    private final long oneMinuteMillis = 1000 * 60;
    @SerializedName("oneHour")
    private final long oneHourMillis = oneMinuteMillis * 60;
    @SerializedName("oneDay")
    private final long oneDayMillis = oneHourMillis * 24;
    @SerializedName("oneYear")
    private final long oneYearMillis = oneDayMillis * 365;
    @SerializedName("minute15")
    private final long minute15Millis = oneMinuteMillis * 15;
    @SerializedName("oneMonth")
    private final long oneMonthMillis = oneDayMillis * 30;

    @SerializedName("map")
    public Map<String,String> map = new HashMap<>();

    public String getContent() {
        return content;
    }

    public long getCreateDataStamp() {
        if (createDataStamp < 0) {
            createDataStamp =  DateFormatUtils.parseMillis(createdDate);
        }
        return createDataStamp;
    }

    public String getTimeAgoText() {
        if (TextUtils.isEmpty(differTimeText)) {
            // Buckets the elapsed millis with integer division. For example, 20 minutes (1,200,000
            // ms) gives 20分钟前, and under 15 minutes gives 刚刚. A future createdDate makes the
            // difference negative, which also lands in the first bucket.
            long difference = System.currentTimeMillis() - getCreateDataStamp();
            if (difference < minute15Millis) {
                // 小于15分钟：显示刚刚
                differTimeText = "刚刚";
            } else if (difference < oneHourMillis) {
                differTimeText = difference / oneMinuteMillis + "分钟前";
            } else if (difference < oneDayMillis) {
                differTimeText = difference / oneHourMillis + "小时前";
            } else if (difference < oneMonthMillis) {
                differTimeText = difference / oneDayMillis + "天前";
            } else if (difference < oneYearMillis) {
                // A month is taken as 30 days and a year as 365 days, so 45 days gives 1月前 and 400
                // days gives 1年前.
                differTimeText = difference / oneMonthMillis + "月前";
            } else {
                differTimeText = difference / oneYearMillis + "年前";
            }
        }
        return differTimeText;
    }

    public int getId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUnreadCountText() {
        if (TextUtils.isEmpty(unReadNumText)) {
            // Counts above 99 collapse to +99, so 150 shows +99 while 99 shows 99; once set, the
            // text no longer follows unreadCount.
            unReadNumText = unreadCount > 99 ? "+99" : String.valueOf(unreadCount);
        }
        return unReadNumText;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
