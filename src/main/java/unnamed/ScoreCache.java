package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The football pop-ups' memory: each match's last score, last red-card record and last other
 * event record, so a repeated push is told apart from a new one.
 */
public final class ScoreCache {
    private static final ScoreCache instance = new ScoreCache();
    private final ConcurrentHashMap<Integer, FootballScore> scores = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, BallScoreRecord> redCards = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, BallScoreRecord> events = new ConcurrentHashMap<>();
    /** While set, no goal pop-up is queued. */
    public volatile boolean popupsSuppressed;

    public static ScoreCache getInstance() {
        return instance;
    }

    public FootballScore getScore(int matchId) {
        return scores.get(matchId);
    }

    public void putScore(FootballScore score) {
        scores.put(score.matchId, score);
    }

    public BallScoreRecord getRedCardRecord(int matchId) {
        return redCards.get(matchId);
    }

    public void putRedCardRecord(BallScoreRecord record) {
        redCards.put(record.matchId, record);
    }

    public BallScoreRecord getEventRecord(int matchId) {
        return events.get(matchId);
    }

    public void putEventRecord(BallScoreRecord record) {
        events.put(record.matchId, record);
    }

    /**
     * Forgets all of a match: it ended.
     */
    public void removeMatch(int matchId) {
        scores.remove(matchId);
        redCards.remove(matchId);
        events.remove(matchId);
    }
}
