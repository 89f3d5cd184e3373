package unnamed;

import java.text.BreakIterator;

/**
 * Finds where a line of text may break, by the line-break rules of the text's script (after a
 * space, around Chinese characters, not before closing punctuation...).
 */
public class Tokenizer {
    private BreakIterator lineBreaks;

    public void initialize() {
        lineBreaks = BreakIterator.getLineInstance();
    }

    /**
     * The last break position in (start, end]: end itself when the text may break there, end too
     * when no break fits (the line is then cut there).
     */
    public int findBreak(char[] chars, int start, int end) {
        if (end >= chars.length) {
            return chars.length;
        }
        lineBreaks.setText(new String(chars));
        if (lineBreaks.isBoundary(end)) {
            return end;
        }
        int position = lineBreaks.preceding(end);
        return position > start ? position : end;
    }

    /**
     * The last break position at or before the suggested right index, which endIndex caps.
     */
    public int findBreakBefore(char[] chars, float suggestRight, int endIndex) {
        return findBreak(chars, 0, Math.min(endIndex, (int) suggestRight));
    }
}
