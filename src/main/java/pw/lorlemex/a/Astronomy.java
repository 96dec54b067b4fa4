package pw.lorlemex.a;

import org.json.JSONObject;

/**
 * Astronomy data from API.
 */
public class Astronomy {

    private String sunrise;
    private String sunset;

    /**
     * Get sunrise time.
     * @return Sunrise time string.
     */
    public String getSunrise() {
        return sunrise;
    }

    /**
     * Parse JSON.
     * @param json JSON object.
     */
    public void parseJson(JSONObject json) {
        // optString gives an empty string when a key is absent, never null; a null json throws
        // here.
        sunrise = json.optString("sunrise");
        sunset = json.optString("sunset");
    }

    /**
     * Get sunset time.
     * @return Sunset time string.
     */
    public String getSunset() {
        return sunset;
    }
}
