package unnamed;

/**
 * Who a report of a feed entry is about (its author) and which report it is.
 */
public class ReportInfo {
    public final String userName;
    public final String avatarUrl;
    public final String userId;
    public final String identifier;

    public ReportInfo(String userName, String avatarUrl, String userId, String identifier) {
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.userId = userId;
        this.identifier = identifier;
    }
}
