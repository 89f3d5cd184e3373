package unnamed;

/**
 * One cell of a row of texts (a MultTextView): its text, its colour (0: the row's default), a
 * fixed width in pixels (0: an equal share of what the fixed cells leave) and the space after it.
 */
public class MatchItem {
    public final String text;
    public int textColor;
    public int width;
    public int spacing;

    public MatchItem(String text) {
        this.text = text;
    }

    public MatchItem(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public MatchItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public MatchItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public MatchItem setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }
}
