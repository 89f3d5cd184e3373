package unnamed;

import com.galvarel.app.base.anchor.AnchorInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's fixed names.
 */
public class AppConstants {

    /**
     * The app's scheme name; the local database is named after it.
     */
    public static final String appSchemeName = "pelrezo";

    public static final AppConstants INSTANCE = new AppConstants();

    /**
     * The anchors in the order the live tab shows them: those on air first, hottest first, then
     * the others.
     */
    public List<AnchorInfo> processAnchors(List<AnchorInfo> anchors) {
        List<AnchorInfo> sorted = new ArrayList<>(anchors == null ? Collections.emptyList() : anchors);
        sorted.sort((a, b) -> a.isLive() != b.isLive() ? (a.isLive() ? -1 : 1) : b.getHotValue() - a.getHotValue());
        return sorted;
    }
}
