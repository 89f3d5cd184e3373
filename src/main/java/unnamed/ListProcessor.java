/*
 * Hook that walks a list of ListEntry through a ListIterator.
 */
package unnamed;

import java.util.ListIterator;

interface ListProcessor {
    void process(ListIterator<ListEntry> listIterator);
}
