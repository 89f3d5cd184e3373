package unnamed;

/**
 * One entry of a picker wheel: the text it shows and the value it stands for.
 */
public class WheelItem {

    private final String text;
    private final int value;

    public WheelItem(String text) {
        this(text, 0);
    }

    public WheelItem(String text, int value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return text;
    }
}
