package com.galvarel.app.base.score.data;

/**
 * A match's play information as the server sends it; handed on whole to the service's callers.
 */
public class MatchItemBean {
}
