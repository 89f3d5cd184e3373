package unnamed;

import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

/**
 * Static helpers that run a CSS query or an evaluator from a given root element.
 */
public class ElementSelector {

    /**
     * Find elements that match the {@link Evaluator}.
     * @param eval element evaluator
     * @param root root element to descend into
     * @return matching elements
     */
    public static Elements selectByEvaluator(Evaluator eval, Element root) {
        // Both arguments are checked before any matching starts.
        Validate.notNull(eval);
        Validate.notNull(root);
        return Collector.collect(eval, root);
    }

    /**
     * Find elements that match the supplied CSS query, with the specified root element.
     * @param query CSS selector
     * @param root root element to descend into
     * @return matching elements
     */
    public static Elements selectByQuery(String query, Element root) {
        // An empty query is rejected before parsing; root is checked inside selectByEvaluator.
        Validate.notEmpty(query);
        return selectByEvaluator(QueryParser.parse(query), root);
    }

    /**
     * Find the first element that matches the supplied CSS query, with the specified root element.
     * @param query CSS selector
     * @param root root element to descend into
     * @return the first matching element
     */
    public static Element selectFirstByQuery(String query, Element root) {
        Validate.notEmpty(query);
        Evaluator eval = QueryParser.parse(query);

        return Collector.findFirst(eval, root);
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
