package unnamed;

/**
 * What a match has besides its score, from the list's extends answer: anchors, news, tips, hot
 * material, live and video, the lottery round and the online count.
 */
public class MatchExtras {
    public int matchId;
    public int hasAnchor;
    public int anchorId;
    public String anchorImg;
    public int hasNews;
    public int hasTips;
    public int hasHot;
    public int hasLive;
    public int hasVid;
    public String jcRound;
    public int hotValue;
}
