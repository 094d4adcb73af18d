package com.telravio.fantasy11proteam.model;

/**
 * One season of the winners history: the year, the winner with its flag drawable, the statement
 * between the two names and the runner-up.
 */
public class Winnerfantasy {

    private String winningYear;
    private String winningCountry;
    private int flagImage;
    private String wonStatement;
    private String loosingCountry;

    public Winnerfantasy(String winningYear, String winningCountry, int flagImage, String wonStatement, String loosingCountry) {
        this.winningYear = winningYear;
        this.winningCountry = winningCountry;
        this.flagImage = flagImage;
        this.wonStatement = wonStatement;
        this.loosingCountry = loosingCountry;
    }

    public String getWinningYear() {
        return winningYear;
    }

    public String getWinningCountry() {
        return winningCountry;
    }

    public int getFlagImage() {
        return flagImage;
    }

    public String getWonStatement() {
        return wonStatement;
    }

    public String getLoosingCountry() {
        return loosingCountry;
    }
}
