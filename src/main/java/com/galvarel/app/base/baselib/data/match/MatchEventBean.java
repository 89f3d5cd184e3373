package com.galvarel.app.base.baselib.data.match;

import java.util.List;

/**
 * A playing match's events (goals, cards), in the order they happened.
 */
public class MatchEventBean {
    public List<Event> events;

    public static class Event {
        /** The minute it happened. */
        public int minute;
        /** 1 goal, 2 red card, 3 yellow card. */
        public int type;
        /** 1 host, 2 guest. */
        public int side;
    }
}
