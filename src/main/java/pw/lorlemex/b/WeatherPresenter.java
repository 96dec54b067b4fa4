package pw.lorlemex.b;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

import pw.lorlemex.a.Channel;

/**
 * Fetches the weather for a place from the Yahoo weather service off the main thread and hands the
 * parsed Channel, or the exception that stopped it, to the callback on the main thread.
 */
public class WeatherPresenter {

    /** System property holding the service's endpoint. */
    public static final String ENDPOINT_PROPERTY = "pw.lorlemex.endpoint";
    private static final String DEFAULT_ENDPOINT = "https://query.yahooapis.com/v1/public/yql";

    private final WeatherCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String location;

    public WeatherPresenter(WeatherCallback callback) {
        this.callback = callback;
    }

    /**
     * Get the location of the latest request.
     * @return Location, e.g. "Berlin, Germany".
     */
    public String getLocation() {
        return location;
    }

    /**
     * Request the weather in Celsius for a place.
     * @param location Place, e.g. "Berlin, Germany".
     */
    public void refreshWeather(final String location) {
        // Set before the thread starts, so getLocation gives the latest requested place even while
        // its request is running or after it failed.
        this.location = location;
        new Thread(new Runnable() {
            public void run() {
                // u='c' asks the service for Celsius.
                String query = "select * from weather.forecast where woeid in (select woeid from geo.places(1) where text=\""
                        + location + "\") and u='c'";
                try {
                    // The property is read on every request, so it can be changed between
                    // requests, as the tests do before launching the activity.
                    URL url = new URL(System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT)
                            + "?q=" + URLEncoder.encode(query, "UTF-8") + "&format=json");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
                    StringBuilder result = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    reader.close();

                    JSONObject data = new JSONObject(result.toString()).getJSONObject("query");
                    // optInt gives 0 when count is missing, so a missing count is treated as no
                    // match. The message reaches onError and is shown as is, e.g. "No weather
                    // information found for Nowhere, Atlantis".
                    if (data.optInt("count") == 0) {
                        throw new Exception("No weather information found for " + location);
                    }
                    final Channel channel = new Channel();
                    channel.parseJson(data.getJSONObject("results").getJSONObject("channel"));
                    // Both outcomes are posted to the main looper, so the callback runs on the
                    // main thread and may touch views.
                    mainHandler.post(new Runnable() {
                        public void run() {
                            callback.onSuccess(channel);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }
}
