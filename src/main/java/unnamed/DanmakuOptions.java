/*
 * Holds one bullet comment's content, with its type fixed by the constructor chosen: the text-only
 * form gives type 0 and the form with three bitmaps gives type 1. Whatever draws the comment reads
 * everything back through the getters.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * One bullet comment to add: type 0 is text in its colour and size (0 for the defaults), type 1
 * text after three pictures.
 */
public class DanmakuOptions {

    private final int type;
    private final String text;
    /**
     * Neither constructor sets colour or size, so both read 0, which for type 0 means the
     * defaults.
     */
    private int textColor;
    private float textSize;
    private Bitmap firstImage;
    private Bitmap secondImage;
    private Bitmap thirdImage;

    public DanmakuOptions(String text) {
        this.type = 0;
        this.text = text;
    }

    public DanmakuOptions(String text, Bitmap firstImage, Bitmap secondImage, Bitmap thirdImage) {
        this.type = 1;
        this.text = text;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public Bitmap getFirstImage() {
        return firstImage;
    }

    public Bitmap getSecondImage() {
        return secondImage;
    }

    public Bitmap getThirdImage() {
        return thirdImage;
    }
}
