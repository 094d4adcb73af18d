/*
 * Gson fills the four fields from their annotated keys; the same type is nested in schedules,
 * point rows and player tables.
 */
package com.telravio.fantasy11proteam.model;

import com.google.gson.annotations.SerializedName;

/**
 * A team as the API sends it.
 */
public class Teamfantasy {

    @SerializedName("team_id")
    private String teamId;
    @SerializedName("team_name")
    private String teamName;
    @SerializedName("team_short_name")
    private String teamShortName;
    @SerializedName("flag")
    private String flag;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public String getFlag() {
        return flag;
    }
}
