package pw.lorlemex.a;

import org.json.JSONObject;

/**
 * Class containing item data from API.
 */
public class Item {

    private Condition condition;
    private ForecastDays forecast;

    /**
     * Get condition.
     * @return Condition class.
     */
    public Condition getCondition() {
        return condition;
    }

    /**
     * Parse JSON object.
     * @param json JSON object.
     */
    public void parseJson(JSONObject json) {
        condition = new Condition();
        // A missing condition or forecast passes null on, and the nested parser then throws.
        condition.parseJson(json.optJSONObject("condition"));

        forecast = new ForecastDays();
        // The forecast is read as an array, not an object; a non-array value also yields null.
        forecast.parseJson(json.optJSONArray("forecast"));
    }

    /**
     * Get forecast.
     * @return ForecastDays class.
     */
    public ForecastDays getForecast() {
        return forecast;
    }
}
