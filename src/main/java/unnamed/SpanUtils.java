/*
 * Wraps a copy of the given text in a SpannableString that carries one span over the whole text:
 * either a foreground color or an absolute size in pixels.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Text wrapped in one style span, to append to builders or set on views.
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    public static SpannableString colorText(CharSequence text, int color) {
        SpannableString span = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end from taking the color.
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString sizeText(CharSequence text, int sizePx) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(sizePx), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
