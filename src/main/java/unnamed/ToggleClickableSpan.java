/*
 * Clickable text span whose look follows a highlight flag: a grey background while set, none
 * otherwise, with a fixed text colour and no underline.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class ToggleClickableSpan extends ClickableSpan implements View.OnClickListener {
    private boolean isClicked;

    /**
     * 设置是否点击了
     */
    public void setHighlighted(boolean clicked) {
        // Takes effect only when the text is drawn again, since updateDrawState reads the flag at
        // draw time.
        this.isClicked = clicked;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call sets the link colour and an underline, and both are overridden below.
        super.updateDrawState(ds);
        if (isClicked) {
            ds.bgColor = Color.parseColor("#B5B5B5");
        } else {
            // 0 is a fully transparent colour, so no background is painted.
            ds.bgColor = 0;
        }
        ds.setColor(Color.parseColor("#697A9F")); // 设置字体颜色
        // 去掉下划线
        ds.setUnderlineText(false);

    }
}
