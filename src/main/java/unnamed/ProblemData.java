/*
 * Gson-mapped model of one feedback topic: a title and a list of ProblemItem entries, each with
 * its own title and description. Values are set only through the constructors and are read back
 * through getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @description 问题反馈数据模型
 */
public class ProblemData {
    @SerializedName("problemTitle")
    private String problemTitle;
    @SerializedName("itemData")
    private List<ProblemItem> itemData;

    public ProblemData(String problemTitle, List<ProblemItem> itemData) {
        // The list is stored as given, not copied, so later changes to the caller's list also show
        // through getItemData.
        this.problemTitle = problemTitle;
        this.itemData = itemData;
    }

    public List<ProblemItem> getItemData() {
        return itemData;
    }

    public String getProblemTitle() {
        return problemTitle;
    }

    public static class ProblemItem {

        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;

        public ProblemItem(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }
    }

}
