package unnamed;

import java.util.Map;

/**
 * One event ReportClient sends: its type ("1" activation, "4" retention) and the extra parameters.
 */
public class ReportRequest {
    public String type;
    public Map<String, String> params;
}
