/*
 * Gson maps each JSON key in the annotations to its field, so a key missing from the reply leaves
 * that field null, and the getters return the stored values unchanged.
 */
package com.telravio.fantasy11proteam.model;

import com.google.gson.annotations.SerializedName;

/**
 * One batsman of the most-runs table.
 */
public class MostRunfantasy {

    @SerializedName("player")
    private Playerfantasy player;
    @SerializedName("team")
    private Teamfantasy team;
    /**
     * The counts and rates arrive and stay as strings, so no number conversion can fail here.
     */
    @SerializedName("matches")
    private String matches;
    @SerializedName("run")
    private String run;
    @SerializedName("avg")
    private String avg;
    @SerializedName("strike_rate")
    private String strikeRate;
    @SerializedName("highest_runs")
    private String highestRuns;
    /**
     * A Java name can't begin with a digit, so the "100s" and "50s" keys land in fields that start
     * with an underscore.
     */
    @SerializedName("100s")
    private String _100s;
    @SerializedName("50s")
    private String _50s;

    public Playerfantasy getPlayer() {
        return player;
    }

    public Teamfantasy getTeam() {
        return team;
    }

    public String getMatches() {
        return matches;
    }

    public String getRun() {
        return run;
    }

    public String getAvg() {
        return avg;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public String getHighestRuns() {
        return highestRuns;
    }

    public String get_100s() {
        return _100s;
    }

    public String get_50s() {
        return _50s;
    }
}
