/*
 * Animates between two #RRGGBB strings by moving one colour channel at a time rather than all
 * three together. evaluate parses both ends and, on first use, seeds the stored channels from the
 * start colour. It then changes only the first channel, in red, green, blue order, that has not
 * yet reached the end colour. The fraction is spread over the summed channel distances, and each
 * channel's share is offset by the distances of the channels before it. The stored channels
 * persist across calls.
 */
package unnamed;

import android.animation.TypeEvaluator;

/**
 * 描述：颜色渐变
 */
public class ColorEvaluator implements TypeEvaluator {
    /**
     * -1 means not yet seeded; seeded values are channel values from 0 to 255.
     */
    private int lastRed = -1, lastGreen = -1, lastBlue = -1;

    @Override
    public Object evaluate(float f, Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        int parseInt = Integer.parseInt(str.substring(1, 3), 16);
        int parseInt2 = Integer.parseInt(str.substring(3, 5), 16);
        int parseInt3 = Integer.parseInt(str.substring(5, 7), 16);
        int parseInt4 = Integer.parseInt(str2.substring(1, 3), 16);
        int parseInt5 = Integer.parseInt(str2.substring(3, 5), 16);
        int parseInt6 = Integer.parseInt(str2.substring(5, 7), 16);
        if (this.lastRed == -1) {
            this.lastRed = parseInt;
        }
        if (this.lastGreen == -1) {
            this.lastGreen = parseInt2;
        }
        if (this.lastBlue == -1) {
            this.lastBlue = parseInt3;
        }
        int redDelta = Math.abs(parseInt - parseInt4);
        int abs = redDelta + Math.abs(parseInt2 - parseInt5);
        int abs2 = abs + Math.abs(parseInt3 - parseInt6);
        if (this.lastRed != parseInt4) {
            this.lastRed = interpolateChannel(parseInt, parseInt4, abs2, 0, f);
        } else if (this.lastGreen != parseInt5) {
            this.lastGreen = interpolateChannel(parseInt2, parseInt5, abs2, redDelta, f);
        } else if (this.lastBlue != parseInt6) {
            this.lastBlue = interpolateChannel(parseInt3, parseInt6, abs2, abs, f);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        sb.append(toHex2(this.lastRed));
        sb.append(toHex2(this.lastGreen));
        sb.append(toHex2(this.lastBlue));
        return sb.toString();
    }

    /**
     * Moves channel i toward i2 by total*f minus the offset, clamping at i2. Example: i=0, i2=100,
     * total 150, offset 50, f=0.5 gives 0+(75-50)=25.
     */
    private int interpolateChannel(int i, int i2, int i3, int i4, float f) {
        int i5;
        if (i > i2) {
            i5 = (int) (((float) i) - ((((float) i3) * f) - ((float) i4)));
            if (i5 < i2) {
                return i2;
            }
        } else {
            i5 = (int) (((float) i) + ((((float) i3) * f) - ((float) i4)));
            if (i5 > i2) {
                return i2;
            }
        }
        return i5;
    }

    private String toHex2(int i) {
        String hexString = Integer.toHexString(i);
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        return hexString;
    }
}
