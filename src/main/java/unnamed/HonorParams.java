package unnamed;

import java.util.Map;

/**
 * One report of the honor platform: its event code, the extra parameters sent with it, and the
 * certificate the OAID is fetched with.
 */
public class HonorParams {
    public String actType;
    public Map<String, String> extraParams;
    public String oaidConfig;
}
