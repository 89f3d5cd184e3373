/*
 * Holds an option text and a selected flag, which Gson maps to the JSON keys "text" and "select".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TextSelectItem {
    @SerializedName("text")
    public String text;

    @SerializedName("select")
    public boolean selected;

    public TextSelectItem(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
