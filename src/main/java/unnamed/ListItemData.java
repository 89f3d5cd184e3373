/*
 * Data model for one entry in a multi-type list: icon and badge image URLs, two title levels, an
 * action URL, a description, sort order, position, remark, count and start time. Only itemType and
 * startTime have setters in this class; every field has a getter.
 */
package unnamed;

public class ListItemData implements MultiItemEntity {

    /**
     * 图片URL
     */
    private String iconUrl;

    /**
     * 一级标题
     */
    private String title;

    /**
     * 二级标题
     */
    private String subtitle;

    /**
     * 角标图片
     */
    private String badge;

    /**
     * 点击动作
     */
    private String actionUrl;

    /**
     * Defaults to 2, so an item reports view type 2 unless setItemType changes it, unlike
     * DefaultListItem, which always reports 0.
     */
    private int itemType = 2;

    private String description;

    /**
     * 排序值
     */
    private int sortOrder;

    private int position;

    private long startTime;

    private String remark;

    private int count;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getCount() {
        return count;
    }

    public String getBadge() {
        return badge;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getDescription() {
        return description;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getRemark() {
        return remark;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
