/*
 * Gson fills each field from its annotated JSON key, nesting the team object; a missing key leaves
 * the field null.
 */
package com.telravio.fantasy11proteam.model;

import com.google.gson.annotations.SerializedName;

/**
 * One team's row of the point table.
 */
public class Pointfantasy {

    @SerializedName("team")
    private Teamfantasy team;
    @SerializedName("match")
    private String match;
    @SerializedName("win")
    private String win;
    @SerializedName("lost")
    private String lost;
    /**
     * Kept as a string, so the sign and decimals stay exactly as the API writes them.
     */
    @SerializedName("run_rate")
    private String runRate;
    @SerializedName("points")
    private String points;

    public Teamfantasy getTeam() {
        return team;
    }

    public String getMatch() {
        return match;
    }

    public String getWin() {
        return win;
    }

    public String getLost() {
        return lost;
    }

    public String getRunRate() {
        return runRate;
    }

    public String getPoints() {
        return points;
    }
}
