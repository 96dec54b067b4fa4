package pw.lorlemex.a;

import org.json.JSONObject;

/**
 * Class containing atmosphere data from API.
 */
public class Atmosphere {

    private double pressure;
    private int humidity;

    /**
     * Get pressure from API.
     * @return Presuure.
     */
    public double getPressure() {
        return pressure;
    }

    /**
     * Parse JSON.
     * @param json JSON object.
     */
    public void parseJson(JSONObject json) {
        // A missing pressure becomes NaN, while a missing humidity becomes 0.
        pressure = json.optDouble("pressure");
        humidity = json.optInt("humidity");
    }

    /**
     * Get humidity from API.
     * @return Humidity.
     */
    public int getHumidity() {
        return humidity;
    }
}
