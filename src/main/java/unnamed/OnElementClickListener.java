/*
 * Callback for a click on a named element, carrying its kind, type and a list of strings.
 */
package unnamed;

import java.util.List;

public interface OnElementClickListener {
    void onElementClick(String name, int kind, int type, List<String> chs);
}
