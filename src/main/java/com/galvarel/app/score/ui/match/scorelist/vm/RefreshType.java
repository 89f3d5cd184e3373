package com.galvarel.app.score.ui.match.scorelist.vm;

/**
 * Where a list load came from: the stored copy or the server.
 */
public enum RefreshType {
    CACHE,
    NETWORK
}
