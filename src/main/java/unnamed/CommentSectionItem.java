/*
 * Gson-mapped list entry for a comment section, carrying its row type, an int args value, a
 * comment count and whether a selection control is shown. Neither constructor sets title.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CommentSectionItem implements MultiItemEntity {
    //itemType
    @SerializedName("itemType")
    private int itemType;

    //题目 如热评 最新评论等
    @SerializedName("title")
    private String title;

    @SerializedName("args")
    private int args;

    @SerializedName("commentCount")
    private int commentCount;

    //最新评论前面是否带选择
    @SerializedName("isSelectionShow")
    private boolean isSelectionShown = true;

    public CommentSectionItem(int type, int args, int commentCount) {
        this.itemType = type;
        this.args = args;
        this.commentCount = commentCount;
    }

    public CommentSectionItem(int itemType, int args, int commentCount, boolean isSelectionShown) {
        this.itemType = itemType;
        this.args = args;
        this.commentCount = commentCount;
        this.isSelectionShown = isSelectionShown;
    }

    public int getArgs() {
        return args;
    }

    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isSelectionShown() {
        return isSelectionShown;
    }

    /**
     * args is the only field that has a setter.
     */
    public void setArgs(int args) {
        this.args = args;
    }
}
