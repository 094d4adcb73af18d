/*
 * Holds the server endpoint URLs, each being the shared base address plus a script path, which the
 * activities read as static fields.
 */
package com.telravio.fantasy11proteam.OtherActivities;

public class Sourcesfantasy {


    private static final String address = "https://fantasy-data.example/cricket/extras/";
    /**
     * These fields are public and not final, and each value is computed once when the class loads.
     */
    public static String counter_for_parts = address + "CountPartsAccess.php";
    public static String schedule_football = address + "football/schedule.php";
    public static String predictions_football = address + "football/predictions.php";
    public static String IPLPredictionsCategories = address + "IPLPredictionsCategories.php";
    public static String iplnews = address + "iplnews.php";
    public static String iplnewsCounter = address + "counterNews.php";
    public static String liveScheduleIpl = address + "liveScheduleIpl.php";


}
