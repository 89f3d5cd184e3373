package unnamed;

public class WordScanner implements Scanner {

    private Tokenizer scanner = new Tokenizer();

    public WordScanner() {
        scanner.initialize();
    }

    @Override
    public int scan(char[] chars, ScanState scanState) {
        // Returns the tokenizer's match for chars between scanState's start and end.
        return this.scanner.findBreak(chars, scanState.getStart(), scanState.getEnd());
    }
}
