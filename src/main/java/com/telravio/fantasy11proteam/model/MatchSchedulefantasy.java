/*
 * Gson fills each field from the JSON key in its SerializedName annotation, and a key missing from
 * the reply leaves that field null; the getters only return what was stored.
 */
package com.telravio.fantasy11proteam.model;

import com.google.gson.annotations.SerializedName;

/**
 * One match of the schedule; the date comes as yyyy-MM-dd HH:mm:ss.
 */
public class MatchSchedulefantasy {

    @SerializedName("ground_name")
    private String groundName;
    /**
     * Stored as the received text; no date parsing happens in this class.
     */
    @SerializedName("match_datetime")
    private String matchDatetime;
    @SerializedName("team1")
    private Teamfantasy team1;
    @SerializedName("team2")
    private Teamfantasy team2;
    @SerializedName("result")
    private String result;

    public String getGroundName() {
        return groundName;
    }

    public String getMatchDatetime() {
        return matchDatetime;
    }

    public Teamfantasy getTeam1() {
        return team1;
    }

    public Teamfantasy getTeam2() {
        return team2;
    }

    public String getResult() {
        return result;
    }
}
