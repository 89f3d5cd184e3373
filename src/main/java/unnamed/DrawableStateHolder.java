/*
 * Mutable holder of one drawable per view state (default, selected, hovered, pressed, checked,
 * disabled) plus a tint list. Every field starts null and changes only through its setter, and
 * each getter returns exactly what was set. No fallback is applied, so asking for an unset state
 * yields null rather than the default drawable. The default and selected accessors are public and
 * the rest protected; as the class is package-private, all are reachable from its package.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

class DrawableStateHolder {
    /**
     * Stored apart from the drawables; nothing in this class applies it to them.
     */
    private ColorStateList tintList;
    private Drawable pressedDrawable;
    private Drawable disabledDrawable;
    private Drawable checkedDrawable;
    private Drawable hoveredDrawable;
    private Drawable selectedDrawable;
    private Drawable defaultDrawable;

    public DrawableStateHolder() {
    }

    public Drawable getDefaultDrawable() {
        return this.defaultDrawable;
    }

    public Drawable getSelectedDrawable() {
        return this.selectedDrawable;
    }

    protected Drawable getHoveredDrawable() {
        return this.hoveredDrawable;
    }

    protected ColorStateList getTintList() {
        return this.tintList;
    }

    protected Drawable getPressedDrawable() {
        return this.pressedDrawable;
    }

    protected Drawable getCheckedDrawable() {
        return this.checkedDrawable;
    }

    protected Drawable getDisabledDrawable() {
        return this.disabledDrawable;
    }

    public void setDefaultDrawable(Drawable drawable) {
        this.defaultDrawable = drawable;
    }

    public void setSelectedDrawable(Drawable drawable) {
        this.selectedDrawable = drawable;
    }

    protected void setHoveredDrawable(Drawable drawable) {
        this.hoveredDrawable = drawable;
    }

    protected void setTintList(ColorStateList colorStateList) {
        this.tintList = colorStateList;
    }

    protected void setPressedDrawable(Drawable drawable) {
        this.pressedDrawable = drawable;
    }

    protected void setCheckedDrawable(Drawable drawable) {
        this.checkedDrawable = drawable;
    }

    protected void setDisabledDrawable(Drawable drawable) {
        this.disabledDrawable = drawable;
    }
}
