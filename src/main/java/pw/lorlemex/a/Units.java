package pw.lorlemex.a;

import org.json.JSONObject;

/**
 * Class containing units data from API.
 */
public class Units {

    private String temperatureUnit;
    private String speedUnit;

    /**
     * Get temperature's unit.
     * @return Temperature's unit.
     */
    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    /**
     * Parse JSON object.
     * @param json JSON object.
     */
    public void parseJson(JSONObject json) {
        // Both units are empty strings when absent, so callers get no null.
        temperatureUnit = json.optString("temperature");
        speedUnit = json.optString("speed");
    }

    /**
     * Get wind's speed unit.
     * @return Wind's speed unit.
     */
    public String getSpeedUnit() {
        return speedUnit;
    }
}
