package unnamed;

import java.util.Map;

/**
 * One conversion of the xiaomi platform: the event, the account it counts for, the keys its
 * record is signed and encrypted with, and the extra parameters.
 */
public class XiaomiParams {
    public String eventType;
    public String appId;
    public String customerId;
    public String signKey;
    public String encryptKey;
    public Map<String, String> paramMap;
}
