package unnamed;

/**
 * Static helpers that run a CSS query or an evaluator from a given root element.
 */
public class ElementSelector {

    /**
     * Find elements that match the {@link ElementEvaluator}.
     * @param eval element evaluator
     * @param root root element to descend into
     * @return matching elements
     */
    public static ElementCollection selectByEvaluator(ElementEvaluator eval, org.jsoup.nodes.g root) {
        // Both arguments are checked before any matching starts.
        Preconditions.checkNotNull(eval);
        Preconditions.checkNotNull(root);
        return org.jsoup.select.a.a(eval, root);
    }

    /**
     * Find elements that match the supplied CSS query, with the specified root element.
     * @param query CSS selector
     * @param root root element to descend into
     * @return matching elements
     */
    public static ElementCollection selectByQuery(String query, org.jsoup.nodes.g root) {
        // An empty query is rejected before parsing; root is checked inside selectByEvaluator.
        Preconditions.checkNotEmpty(query);
        return selectByEvaluator(QueryParser.parse(query), root);
    }

    /**
     * Find the first element that matches the supplied CSS query, with the specified root element.
     * @param query CSS selector
     * @param root root element to descend into
     * @return the first matching element
     */
    public static org.jsoup.nodes.g selectFirstByQuery(String query, org.jsoup.nodes.g root) {
        Preconditions.checkNotEmpty(query);
        ElementEvaluator eval = QueryParser.parse(query);

        return org.jsoup.select.a.b(eval, root);
    }

    /**
     * IllegalStateException with a formatted message.
     */
    public static class FormattedStateException extends IllegalStateException {
        /**
         * Built with String.format, so too few args for the format's placeholders throws at
         * construction.
         */
        public FormattedStateException(String format, Object... args) {
            super(String.format(format, args));
        }
    }

}
