package unnamed;

import java.util.Map;

/**
 * One event UploadReporter sends: its type and the extra parameters sent with it.
 */
public class UploadInfo {
    public String actType;
    public Map<String, String> data;
}
