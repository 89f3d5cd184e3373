/*
 * Gson model for one page of news results: the items plus paging figures. newsId and pageSize are
 * read from JSON but have no getters. Gson leaves a missing key at its default, so list stays null
 * and the counts stay 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsListPage {
    @SerializedName("list")
    private List<NewsItem> list;
    @SerializedName("newsId")
    private long newsId;
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("totalPage")
    private int totalPage;

    public NewsListPage() {
    }

    public List<NewsItem> getList() {
        return this.list;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public int getTotalPage() {
        return this.totalPage;
    }
}
