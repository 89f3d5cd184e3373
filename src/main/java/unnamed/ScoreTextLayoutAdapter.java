/*
 * Implements TextLayoutListener by delegating both break searches to one Tokenizer, initialized
 * once in the constructor; findBreak unpacks the TextRange into start and end indices.
 */
package unnamed;

public class ScoreTextLayoutAdapter implements TextLayoutListener {

    private Tokenizer tokenizer = new Tokenizer();

    public ScoreTextLayoutAdapter(){
        tokenizer.initialize();
    }

    @Override
    public int findBreak(char[] chars, TextRange chunkRange) {
        return tokenizer.findBreak(chars, chunkRange.getStart(), chunkRange.getEnd());
    }

    @Override
    public int findBreakBefore(char[] chars, float suggestRight, int endIndex) {
        return tokenizer.findBreakBefore(chars, suggestRight, endIndex);
    }
}
