/*
 * Plain data record for one followed match: the user and device ids, the match, sport and league
 * ids, the match as JSON text, a count and a follow time. The setters and the full constructor
 * store values as given, without checks, and toString prints every field.
 */
package unnamed;

public class FollowedEntity {

    /**
     * Boxed Long so it can be null, as on an entity built with the no-argument constructor before
     * an id is set.
     */
    private Long id;
    private String userId;
    private String deviceId;
    private String matchId;
    private String sportType;
    private String leagueId;
    private String matchJson;
    /**
     * The primitive count and followedTime default to 0 rather than null when never set.
     */
    private int count;
    private long followedTime;

    public FollowedEntity() {
    }

    /**
     * Takes all nine fields in declaration order; the six String arguments share one type, so
     * swapping two of them still compiles.
     */
    public FollowedEntity(Long id, String userId, String deviceId, String matchId, String sportType, String leagueId, String matchJson, int count, long followedTime) {
        this.id = id;
        this.userId = userId;
        this.deviceId = deviceId;
        this.matchId = matchId;
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.matchJson = matchJson;
        this.count = count;
        this.followedTime = followedTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMatchId() {
        return this.matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSportType() {
        return this.sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getLeagueId() {
        return this.leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getMatchJson() {
        return this.matchJson;
    }

    public void setMatchJson(String matchJson) {
        this.matchJson = matchJson;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getFollowedTime() {
        return this.followedTime;
    }

    public void setFollowedTime(long followedTime) {
        this.followedTime = followedTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null prints as null; matchJson is
        // printed in full, so the output can be long.
        return "FollowedEntity{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", matchId='" + matchId + '\'' +
                ", sportType='" + sportType + '\'' +
                ", leagueId='" + leagueId + '\'' +
                ", matchJson='" + matchJson + '\'' +
                ", count=" + count +
                ", followedTime=" + followedTime +
                '}';
    }
}
