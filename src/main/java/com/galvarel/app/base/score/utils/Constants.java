/*
 * Each sport's settings live in one Companion object created when its holder class is initialized,
 * and the private constructor makes that public static field the only instance. Values are plain
 * in-memory fields: setters overwrite them with no checks or synchronization, and nothing here
 * persists them. Fields that have only a getter keep their initial value.
 */
package com.galvarel.app.base.score.utils;

/**
 * The score settings of each sport, as AppInitializer.initSettings loads them from the stored
 * settings and the settings screens change them. Each sport's values sit on its Companion
 * (Constants.ScoreSetConstant.Companion.getMatch_sort()); the defaults are those of a first run.
 */
public final class Constants {

    /** Football. */
    public static final class ScoreSetConstant {
        /**
         * Created eagerly with the class; every football setting is read and written through this
         * one instance.
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            private int score_model;
            /**
             * Football and basketball start with sorting on (true), while tennis and baseball
             * start with false.
             */
            private boolean match_sort = true;
            private boolean match_rank_show;
            private boolean match_redyellow_show = true;
            /**
             * Starts at 1 in every sport, but each sport's Companion holds its own copy.
             */
            private int match_language = 1;
            private boolean redcard_popups = true;
            private boolean redcard_vibrator = true;
            private boolean red_voice = true;
            private boolean red_vibration = true;
            private boolean score_voice = true;
            private boolean score_vibration = true;
            private boolean goal_vibration = true;
            private int score_host_team_voice = 1;
            private int score_guest_team_voice = 1;
            private boolean score_prompt_range = true;
            private boolean football_cornerkick_warn = true;
            /**
             * An int that starts at 0, while most of football's boolean switches start true.
             */
            private int football_match_remaind;
            /**
             * Kept as a String, so callers compare it as text, as in "1".equals(value).
             */
            private String football_index_type = "1";
            /**
             * Starts at 31 until a settings screen stores another id.
             */
            private int football_odds_company_id = 31;

            private Companion() {
            }

            public int getScore_model() { return score_model; }
            public void setScore_model(int v) { score_model = v; }
            public boolean getMatch_sort() { return match_sort; }
            public void setMatch_sort(boolean v) { match_sort = v; }
            public boolean getMatch_rank_show() { return match_rank_show; }
            public void setMatch_rank_show(boolean v) { match_rank_show = v; }
            public boolean getMatch_redyellow_show() { return match_redyellow_show; }
            public void setMatch_redyellow_show(boolean v) { match_redyellow_show = v; }
            public int getMatch_language() { return match_language; }
            public void setMatch_language(int v) { match_language = v; }
            public boolean getRedcard_popups() { return redcard_popups; }
            public void setRedcard_popups(boolean v) { redcard_popups = v; }
            /**
             * redcard_vibrator, red_voice, red_vibration, score_vibration, goal_vibration and the
             * two team voice values have getters only, so no code here can change them from their
             * defaults (true, and 1 for the voices).
             */
            public boolean getRedcard_vibrator() { return redcard_vibrator; }
            public boolean getRed_voice() { return red_voice; }
            public boolean getRed_vibration() { return red_vibration; }
            public boolean getScore_voice() { return score_voice; }
            public void setScore_voice(boolean v) { score_voice = v; }
            public boolean getScore_vibration() { return score_vibration; }
            public boolean getGoal_vibration() { return goal_vibration; }
            public int getScore_host_team_voice() { return score_host_team_voice; }
            public int getScore_guest_team_voice() { return score_guest_team_voice; }
            public boolean getScore_prompt_range() { return score_prompt_range; }
            public void setScore_prompt_range(boolean v) { score_prompt_range = v; }
            public boolean getFootball_cornerkick_warn() { return football_cornerkick_warn; }
            public void setFootball_cornerkick_warn(boolean v) { football_cornerkick_warn = v; }
            public int getFootball_match_remaind() { return football_match_remaind; }
            public void setFootball_match_remaind(int v) { football_match_remaind = v; }
            public String getFootball_index_type() { return football_index_type; }
            public void setFootball_index_type(String v) { football_index_type = v; }
            public int getFootball_odds_company_id() { return football_odds_company_id; }
            public void setFootball_odds_company_id(int v) { football_odds_company_id = v; }
        }
    }

    /** Basketball. */
    public static final class ScoreBasketballSet {
        /**
         * Basketball's own instance, holding only sorting, language and rank display; football's
         * other settings have no counterpart here.
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            private boolean match_sort = true;
            private int match_language = 1;
            /**
             * Rank display starts off, as it does for football.
             */
            private boolean match_rank_show;

            private Companion() {
            }

            public boolean getMatch_sort() { return match_sort; }
            public void setMatch_sort(boolean v) { match_sort = v; }
            public int getMatch_language() { return match_language; }
            public void setMatch_language(int v) { match_language = v; }
            public boolean getMatch_rank_show() { return match_rank_show; }
            public void setMatch_rank_show(boolean v) { match_rank_show = v; }
        }
    }

    /** Tennis. */
    public static final class ScoreTennisballSet {
        /**
         * Tennis and baseball have the same two settings, but each has its own Companion, so
         * setting one sport's value leaves the other's unchanged.
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            private boolean match_sort;
            private int match_language = 1;

            private Companion() {
            }

            public boolean getMatch_sort() { return match_sort; }
            public void setMatch_sort(boolean v) { match_sort = v; }
            public int getMatch_language() { return match_language; }
            public void setMatch_language(int v) { match_language = v; }
        }
    }

    /** Baseball. */
    public static final class ScoreBaseballSet {
        public static final Companion Companion = new Companion();

        public static final class Companion {
            private boolean match_sort;
            private int match_language = 1;

            private Companion() {
            }

            public boolean getMatch_sort() { return match_sort; }
            public void setMatch_sort(boolean v) { match_sort = v; }
            public int getMatch_language() { return match_language; }
            public void setMatch_language(int v) { match_language = v; }
        }
    }
}
