/*
 * Mutable holder of a list entry's count, checked flag, status, title and URL, with plain getters
 * and setters. getTitle returns an empty string in place of a null title, while getUrl returns the
 * stored value even when it is null.
 */
package unnamed;

public class ListItemInfo {

    private int count;
    private boolean isChecked;
    private int status;
    private String title;
    private String url;

    public int getCount() {
        return this.count;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
