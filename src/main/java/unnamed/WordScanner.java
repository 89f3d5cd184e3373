/*
 * Passes the scan state's start and end to a Tokenizer, initialized once in the constructor, and
 * returns its findBreak result.
 */
package unnamed;

public class WordScanner implements Scanner {

    private Tokenizer tokenizer = new Tokenizer();

    public WordScanner() {
        tokenizer.initialize();
    }

    @Override
    public int scan(char[] chars, ScanState scanState) {
        return this.tokenizer.findBreak(chars, scanState.getStart(), scanState.getEnd());
    }
}
