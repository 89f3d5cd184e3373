package unnamed;

/**
 * Asked by text layout where a line may break.
 */
public interface TextLayoutListener {
    int findBreak(char[] chars, TextRange chunkRange);

    int findBreakBefore(char[] chars, float suggestRight, int endIndex);
}
