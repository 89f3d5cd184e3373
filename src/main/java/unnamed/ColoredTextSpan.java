/*
 * Draws its text range in its own text size and color, centered vertically in the line. It reports
 * the width of that same text so the layout reserves matching space.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class ColoredTextSpan extends ReplacementSpan {
   private int color;
   private float textSize;

   public ColoredTextSpan(float textSize) {
      this.textSize = textSize;
   }

   public ColoredTextSpan(float textSize, int color) {
      this.textSize = textSize;
      this.color = color;
   }

   @Override
   public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      CharSequence part = text.subSequence(start, end);
      paint.setTextSize(this.textSize);
      // A color of 0 counts as unset and falls back to a fixed color, so fully transparent black
      // cannot be chosen.
      int current = this.color;
      int drawColor;
      if (current == 0) {
         drawColor = -1856398;
      } else {
         drawColor = current;
      }

      paint.setColor(drawColor);
      // The baseline shifts by the text's center minus the line's center. For example, top 0,
      // bottom 40, y 30, ascent -20 and descent 5 give 22.5 - 20 = 2.5, so the text is drawn at
      // 27.5.
      Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
      // Centers the text vertically within the line.
      canvas.drawText(part.toString(), x, y - ((metrics.descent + y + y + metrics.ascent) / 2.0F - (bottom + top) / 2.0F), paint);
   }

   @Override
   public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      CharSequence part = text.subSequence(start, end);
      paint.setTextSize(this.textSize);
      return (int)paint.measureText(part.toString());
   }
}
