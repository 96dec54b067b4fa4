package pw.lorlemex.a;

import org.json.JSONObject;

/**
 * Class containing wind data from API.
 */
public class Wind {

    private int direction;
    private double speed;

    /**
     * Get wind direction from API.
     * @return Wind direction.
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Parse JSON data.
     * @param json JSON object.
     */
    public void parseJson(JSONObject json) {
        // A missing direction becomes 0 and a missing speed becomes NaN.
        direction = json.optInt("direction");
        speed = json.optDouble("speed");
    }

    /**
     * Get wind speed.
     * @return Wind speed.
     */
    public double getSpeed() {
        return speed;
    }
}
