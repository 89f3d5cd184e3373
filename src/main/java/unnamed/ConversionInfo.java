package unnamed;

import java.util.Map;

/**
 * One conversion of the youdao platform: its action and the extra parameters sent with it.
 */
public class ConversionInfo {
    public String action;
    public Map<String, String> extras;
}
