package unnamed;

import java.util.Map;

/**
 * One event WeiboReportManager sends: its type, the extra parameters, and the value without
 * which the report is dropped.
 */
public class WeiboReportInfo {
    public String actType;
    public Map<String, String> extraParams;
    public String requiredParam;
}
