/*
 * Gson maps each annotated JSON key to its field and leaves absent keys null; player and team are
 * nested objects, all statistics plain strings.
 */
package com.telravio.fantasy11proteam.model;

import com.google.gson.annotations.SerializedName;

/**
 * One bowler of the most-wickets table; bw is the best bowling.
 */
public class MostWicketfantasy {

    @SerializedName("player")
    private Playerfantasy player;
    @SerializedName("team")
    private Teamfantasy team;
    @SerializedName("matches")
    private String matches;
    @SerializedName("wickets")
    private String wickets;
    @SerializedName("avg")
    private String avg;
    @SerializedName("bw")
    private String bw;
    /**
     * The field keeps the key's spelling; renaming the annotation value would stop Gson from
     * filling it.
     */
    @SerializedName("economi")
    private String economi;
    /**
     * The JSON key five_wi lands in the field fiveWI only through this annotation.
     */
    @SerializedName("five_wi")
    private String fiveWI;

    public Playerfantasy getPlayer() {
        return player;
    }

    public Teamfantasy getTeam() {
        return team;
    }

    public String getMatches() {
        return matches;
    }

    public String getWickets() {
        return wickets;
    }

    public String getAvg() {
        return avg;
    }

    public String getBw() {
        return bw;
    }

    public String getEconomi() {
        return economi;
    }

    public String getFiveWI() {
        return fiveWI;
    }
}
