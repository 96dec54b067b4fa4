package pw.lorlemex.a;

import org.json.JSONObject;

/**
 * Class containing condition data from API.
 */
public class Condition {

    private int code;
    private int temperature;

    /**
     * Get condition's code from API.
     * @return Code.
     */
    public int getCode() {
        return code;
    }

    /**
     * Parse JSON.
     * @param json JSON object.
     */
    public void parseJson(JSONObject json) {
        // A missing or non-numeric field becomes 0, so 0 cannot be told apart from absent data.
        code = json.optInt("code");
        temperature = json.optInt("temp");
    }

    /**
     * Get temperature from API.
     * @return Temperature.
     */
    public int getTemperature() {
        return temperature;
    }
}
