/*
 * Gson model of a news response, with a current news list, a single news item, parsed HTML data
 * and an empty flag, each bound to its JSON key. Only the empty flag and the HTML data have
 * setters, and those return this so calls can chain.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsData {

    @SerializedName("currentNews")
    private List<NewsItem> currentNews;
    @SerializedName("empty")
    private boolean empty = false;
    @SerializedName("htmlParseData")
    private HtmlParseData htmlParseData;
    @SerializedName("news")
    private NewsItem news;

    public List<NewsItem> getCurrentNews() {
        return this.currentNews;
    }

    public HtmlParseData getHtmlParseData() {
        return this.htmlParseData;
    }

    public NewsItem getNews() {
        return this.news;
    }

    public boolean isEmpty() {
        return this.empty;
    }

    public NewsData setEmpty(boolean empty) {
        this.empty = empty;
        return this;
    }

    public NewsData setHtmlParseData(HtmlParseData htmlParseData) {
        this.htmlParseData = htmlParseData;
        return this;
    }
}
