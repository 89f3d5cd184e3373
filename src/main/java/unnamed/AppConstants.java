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

    /**
     * The cache folder of the app's HTTP answers.
     */
    public static final String httpCacheFolder = "http";

    /**
     * The host SDK's app key and channel in each environment; this build is given none.
     */
    public static final String devAppKey = "";
    public static final String devChannel = "";
    public static final String testAppKey = "";
    public static final String testChannel = "";
    public static final String preAppKey = "";
    public static final String preChannel = "";
    public static final String releaseAppKey = "";
    public static final String releaseChannel = "";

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
