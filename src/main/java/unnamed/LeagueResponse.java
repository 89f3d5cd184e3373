/*
 * Data holder for one match's league, team, logo and rank fields as parsed from the server. The
 * three league-name fields are private and read through getters, while the rest are public.
 */
package unnamed;

/**
 * One match's league and team details from the list's info answer.
 */
public class LeagueResponse {
    public int matchId;
    /**
     * No setter or constructor assigns the three league-name fields, so only deserialisation or
     * reflection fills them.
     */
    private String enLeagueName;
    private String tcLeagueName;
    private String allLeagueName;
    public String leagueLevelColor;
    public String leagueLogo;
    public String fontColor;
    public int level;
    public int seasonId;
    public int groupId;
    public String enHostTeamName;
    public String tcHostTeamName;
    public String hostTeamLogo;
    public String hostTeamRank;
    public String enGuestTeamName;
    public String tcGuestTeamName;
    public String guestTeamLogo;
    public String guestTeamRank;
    public String anchorImg;
    public String animUrl;

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public String getTcLeagueName() {
        return tcLeagueName;
    }

    public String getAllLeagueName() {
        return allLeagueName;
    }
}
