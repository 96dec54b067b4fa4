package pw.lorlemex.a;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class containing forecast data from API.
 */
public class ForecastDays {
    /**
     * Day 0 keeps no name, unlike days 1 to 6.
     */
    private int day0High;
    private int day0Low;
    private int day0Code;

    private int day1High;
    private int day1Low;
    private int day1Code;
    private String day1Name;

    private int day2High;
    private int day2Low;
    private int day2Code;
    private String day2Name;

    private int day3High;
    private int day3Low;
    private int day3Code;
    private String day3Name;

    private int day4High;
    private int day4Low;
    private int day4Code;
    private String day4Name;

    private int day5High;
    private int day5Low;
    private int day5Code;
    private String day5Name;

    private int day6High;
    private int day6Low;
    private int day6Code;
    private String day6Name;

    /**
     * Get high of day #0.
     * @return High of day #0.
     */
    public int getDay0High() {
        return day0High;
    }

    /**
     * Parse JSON array.
     * @param json JSON array.
     */
    public void parseJson(JSONArray json) {

        // Exactly seven entries are expected; a shorter array gives null for the missing index and
        // the next optInt throws.
        JSONObject day0 = json.optJSONObject(0);
        day0Code = day0.optInt("code");
        day0High = day0.optInt("high");
        day0Low = day0.optInt("low");

        JSONObject day1 = json.optJSONObject(1);
        // Names of days 1 to 6 are an empty string when the key is absent.
        day1Name = day1.optString("day");
        day1Code = day1.optInt("code");
        day1High = day1.optInt("high");
        day1Low = day1.optInt("low");

        JSONObject day2 = json.optJSONObject(2);
        day2Name = day2.optString("day");
        day2Code = day2.optInt("code");
        day2High = day2.optInt("high");
        day2Low = day2.optInt("low");

        JSONObject day3 = json.optJSONObject(3);
        day3Name = day3.optString("day");
        day3Code = day3.optInt("code");
        day3High = day3.optInt("high");
        day3Low = day3.optInt("low");

        JSONObject day4 = json.optJSONObject(4);
        day4Name = day4.optString("day");
        day4Code = day4.optInt("code");
        day4High = day4.optInt("high");
        day4Low = day4.optInt("low");

        JSONObject day5 = json.optJSONObject(5);
        day5Name = day5.optString("day");
        day5Code = day5.optInt("code");
        day5High = day5.optInt("high");
        day5Low = day5.optInt("low");

        JSONObject day6 = json.optJSONObject(6);
        day6Name = day6.optString("day");
        day6Code = day6.optInt("code");
        day6High = day6.optInt("high");
        day6Low = day6.optInt("low");
    }

    /**
     * Get low of day #0.
     * @return Low of day #0.
     */
    public int getDay0Low() {
        return day0Low;
    }

    /**
     * Get code of condition of day #1.
     * @return Code of condition of day #1.
     */
    public int getDay1Code() {
        return day1Code;
    }

    /**
     * Get name of day #1.
     * @return Name of day #1.
     */
    public String getDay1Name() {
        return day1Name;
    }

    /**
     * Get high of day #1.
     * @return High of day #1.
     */
    public int getDay1High() {
        return day1High;
    }

    /**
     * Get low of day #1.
     * @return Low of day #1.
     */
    public int getDay1Low() {
        return day1Low;
    }

    /**
     * Get code of condition of day #2.
     * @return Code of condition of day #2.
     */
    public int getDay2Code() {
        return day2Code;
    }

    /**
     * Get name of day #2.
     * @return Name of day #2.
     */
    public String getDay2Name() {
        return day2Name;
    }

    /**
     * Get high of day #2.
     * @return High of day #2.
     */
    public int getDay2High() {
        return day2High;
    }

    /**
     * Get low of day #2.
     * @return Low of day #2.
     */
    public int getDay2Low() {
        return day2Low;
    }

    /**
     * Get code of condition of day #3.
     * @return Code of condition of day #3.
     */
    public int getDay3Code() {
        return day3Code;
    }

    /**
     * Get name of day #3.
     * @return Name of day #3.
     */
    public String getDay3Name() {
        return day3Name;
    }

    /**
     * Get high of day #3.
     * @return High of day #3.
     */
    public int getDay3High() {
        return day3High;
    }

    /**
     * Get low of day #3.
     * @return Low of day #3.
     */
    public int getDay3Low() {
        return day3Low;
    }

    /**
     * Get code of condition of day #4.
     * @return Code of condition of day #4.
     */
    public int getDay4Code() {
        return day4Code;
    }

    /**
     * Get name of day #4.
     * @return Name of day #4.
     */
    public String getDay4Name() {
        return day4Name;
    }

    /**
     * Get high of day #4.
     * @return High of day #4.
     */
    public int getDay4High() {
        return day4High;
    }

    /**
     * Get low of day #4.
     * @return Low of day #4.
     */
    public int getDay4Low() {
        return day4Low;
    }

    /**
     * Get code of condition of day #5.
     * @return Code of condition of day #5.
     */
    public int getDay5Code() {
        return day5Code;
    }

    /**
     * Get name of day #5.
     * @return Name of day #5.
     */
    public String getDay5Name() {
        return day5Name;
    }

    /**
     * Get high of day #5.
     * @return High of day #5.
     */
    public int getDay5High() {
        return day5High;
    }

    /**
     * Get low of day #5.
     * @return Low of day #5.
     */
    public int getDay5Low() {
        return day5Low;
    }

    /**
     * Get code of condition of day #6.
     * @return Code of condition of day #6.
     */
    public int getDay6Code() {
        return day6Code;
    }

    /**
     * Get name of day #6.
     * @return Name of day #6.
     */
    public String getDay6Name() {
        return day6Name;
    }

    /**
     * Get high of day #6.
     * @return High of day #6.
     */
    public int getDay6High() {
        return day6High;
    }

    /**
     * Get low of day #6.
     * @return Low of day #6.
     */
    public int getDay6Low() {
        return day6Low;
    }
}
