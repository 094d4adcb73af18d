package com.telravio.fantasy11proteam.model;

import com.google.gson.annotations.SerializedName;

/**
 * A player of a team. The flags are "1" when set; the type is bastman, bowler or all-rounder.
 */
public class Playerfantasy {

    @SerializedName("player_name")
    private String playerName;
    @SerializedName("is_captain")
    private String isCaptain;
    @SerializedName("is_wicket_keeper")
    private String isWicketKeeper;
    @SerializedName("player_type")
    private String playerType;

    public String getPlayerName() {
        return playerName;
    }

    public String getIsCaptain() {
        return isCaptain;
    }

    public String getIsWicketKeeper() {
        return isWicketKeeper;
    }

    public String getPlayerType() {
        return playerType;
    }
}
