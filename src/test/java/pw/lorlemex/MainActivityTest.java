/*
 * Tests MainActivity under Robolectric against a YqlServer on a free loopback port, so every
 * weather request goes to that local server. Replies reach the screen only through posts to the
 * main looper, so each test uses Start.runUntil to let the looper run until the expected text or
 * toast appears. Results are checked on the screen, in toasts and in the cities read back through
 * CityDbHelper. Some tests pass Channels built from JSON straight to onSuccess.
 */
package pw.lorlemex;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import pw.lorlemex.a.Channel;
import pw.lorlemex.b.WeatherPresenter;
import yql.YqlServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Order matters: tests compare whole arrays and choose entries by spinner index, so index 1 is
     * Berlin.
     */
    private static final String[] DEFAULT_CITIES = {"London, UK", "Berlin, Germany", "Warszawa, Polska"};

    private YqlServer service;

    @Before
    public void startService() throws Exception {
        service = new YqlServer(0);
        // WeatherPresenter reads this property on each request, so it must be set before the
        // activity is built.
        System.setProperty(WeatherPresenter.ENDPOINT_PROPERTY, "http://localhost:" + service.getPort() + "/v1/public/yql");
    }

    @After
    public void stopService() {
        service.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until done holds, then on until the requests that the host sends twice are answered. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Waits up to ten seconds; if the condition never holds this returns quietly, and the
        // test's own asserts report the failure.
        Start.runUntil(done, 10000);
        Start.runUntil(() -> false, 500);
    }

    /** Starts MainActivity and runs it until its first weather is on the screen. */
    private static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for the last forecast day's view; launch asserts nothing itself.
        runUntil(() -> activity.findViewById(R.id.idTextDay6) != null);
        return activity;
    }

    private static CityDbHelper database() {
        // A new helper on each call, used to read back what the activity stored rather than what
        // the screen shows.
        return new CityDbHelper(RuntimeEnvironment.getApplication(), null, null, 1);
    }

    private static int activeCount(CityDbHelper database) {
        // Counts the isActive flag in SQL rather than through the helper's getters, so a second
        // active row would show up as 2; count(*) always yields one row, so moveToFirst succeeds.
        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT count(*) FROM cities WHERE isActive=1", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    private static PopupWindow openPopup(MainActivity activity, String city, String country) {
        activity.findViewById(R.id.buttonAdd).performClick();
        // The application shadow tracks the most recent PopupWindow, which is the one the click
        // opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.enterCity)).setText(city);
        ((EditText) popup.getContentView().findViewById(R.id.enterCountry)).setText(country);
        // Fields are filled but nothing is confirmed; the caller clicks confirm or exit.
        return popup;
    }

    @Test
    public void firstStartShowsTheActiveCitysWeatherAndForecast() throws Exception {
        MainActivity activity = launch();

        assertArrayEquals(DEFAULT_CITIES, database().getCities());
        assertEquals("Warszawa, Polska", database().getActiveCity());
        Spinner spinner = activity.findViewById(R.id.spinnerCities);
        assertEquals(3, spinner.getCount());
        assertEquals("Warszawa, Polska", spinner.getSelectedItem());

        assertEquals("Warszawa", text(activity, R.id.idTextLocation));
        assertEquals("-2°C", text(activity, R.id.idTextTemp));
        assertEquals("-6°C to -1°C", text(activity, R.id.idTextTempMM));
        assertEquals("Sunrise: 07:36", text(activity, R.id.idTextSunrise));
        assertEquals("Sunset: 15:24", text(activity, R.id.idTextSunset));
        assertEquals("Pressure: 1021 hPa", text(activity, R.id.idTextPressure));
        assertEquals("Humidity: 88%", text(activity, R.id.idTextHumidity));
        assertEquals("Wind: 8.0 km/h, NW", text(activity, R.id.idTextWind));
        assertEquals(R.drawable.icon_14, shadowOf(((ImageView) activity.findViewById(R.id.idWeatherIcon)).getDrawable()).getCreatedFromResId());

        int[] names = {R.id.idTextDay1, R.id.idTextDay2, R.id.idTextDay3, R.id.idTextDay4, R.id.idTextDay5, R.id.idTextDay6};
        int[] icons = {R.id.idWeatherIcon1, R.id.idWeatherIcon2, R.id.idWeatherIcon3, R.id.idWeatherIcon4, R.id.idWeatherIcon5, R.id.idWeatherIcon6};
        int[] iconIds = {R.drawable.icon_16, R.drawable.icon_32, R.drawable.icon_34, R.drawable.icon_26, R.drawable.icon_28, R.drawable.icon_30};
        for (int day = 0; day < 6; day++) {
            // Slot one is expected to name tomorrow, not today: on a Monday idTextDay1 must read
            // Tuesday and idTextDay6 Sunday.
            String name = LocalDate.now().plusDays(day + 1).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
            assertEquals(name, text(activity, names[day]));
            assertEquals(iconIds[day], shadowOf(((ImageView) activity.findViewById(icons[day])).getDrawable()).getCreatedFromResId());
        }
        assertEquals("-7°C to -2°C", text(activity, R.id.idTextPlus1));
        assertEquals("-6°C to 0°C", text(activity, R.id.idTextPlus6));
    }

    @Test
    public void choosingACityShowsItsWeatherAndMakesItActive() throws Exception {
        MainActivity activity = launch();
        ((Spinner) activity.findViewById(R.id.spinnerCities)).setSelection(1);
        // The wait ends once Berlin's weather has replaced Warszawa's; the choice is also expected
        // to be stored as active.
        runUntil(() -> text(activity, R.id.idTextLocation).equals("Berlin"));

        assertEquals("Berlin", text(activity, R.id.idTextLocation));
        assertEquals("3°C", text(activity, R.id.idTextTemp));
        assertEquals("Wind: 12.0 km/h, E", text(activity, R.id.idTextWind));
        assertEquals("Berlin, Germany", database().getActiveCity());
    }

    @Test
    public void addingACityFromThePopup() throws Exception {
        MainActivity activity = launch();

        PopupWindow popup = openPopup(activity, "Nowhere", "Atlantis");
        popup.getContentView().findViewById(R.id.buttonConfirm).performClick();
        assertFalse(popup.isShowing());
        runUntil(() -> ShadowToast.getLatestToast() != null);
        // YqlServer matches only the text before the first comma, "Nowhere", finds no such city
        // and answers count 0, so WeatherPresenter fails with its message; the toast shows city
        // and country joined as "Nowhere, Atlantis", and no city is stored.
        assertEquals("No weather information found for Nowhere, Atlantis", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(DEFAULT_CITIES, database().getCities());

        // With an empty country the city is expected to be stored as "Madrid, Poland"; the server
        // still finds it because only "Madrid" is matched.
        popup = openPopup(activity, "Madrid", "");
        popup.getContentView().findViewById(R.id.buttonConfirm).performClick();
        runUntil(() -> text(activity, R.id.idTextLocation).equals("Madrid"));
        assertEquals("Madrid, Poland added", ShadowToast.getTextOfLatestToast());
        assertTrue(database().hasCity("Madrid, Poland"));
        assertEquals("Madrid, Poland", database().getActiveCity());
        assertEquals("Madrid, Poland", ((Spinner) activity.findViewById(R.id.spinnerCities)).getSelectedItem());

        // The toast count is taken first, so any toast caused by leaving through exit would raise
        // it.
        int toasts = ShadowToast.shownToastCount();
        popup = openPopup(activity, "Paris", "France");
        popup.getContentView().findViewById(R.id.buttonExitPopup).performClick();
        assertFalse(popup.isShowing());
        Start.runUntil(() -> false, 500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(database().hasCity("Paris, France"));
    }

    @Test
    public void removingTheSelectedCityLoadsTheFirstOne() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.buttonRemove).performClick();

        // The deletion toast and the shorter spinner are checked before any looping, so both must
        // happen within the click.
        assertEquals("Warszawa, Polska deleted", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"London, UK", "Berlin, Germany"}, database().getCities());
        Spinner spinner = activity.findViewById(R.id.spinnerCities);
        assertEquals(2, spinner.getCount());
        // The first remaining city, London, is then loaded and made active.
        runUntil(() -> text(activity, R.id.idTextLocation).equals("London"));
        assertEquals("London", text(activity, R.id.idTextLocation));
        assertEquals("London, UK", database().getActiveCity());

        activity.findViewById(R.id.buttonRemove).performClick();
        runUntil(() -> text(activity, R.id.idTextLocation).equals("Berlin"));
        activity.findViewById(R.id.buttonRemove).performClick();
        assertEquals(0, spinner.getCount());
        // A click with nothing left: the latest toast still names Berlin, so no new deletion
        // message appears.
        activity.findViewById(R.id.buttonRemove).performClick();
        assertEquals("Berlin, Germany deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(database().isEmpty());
    }

    @Test
    public void exitFinishesAndTheLogoOpensYahoo() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.idYahooLogo).performClick();
        // The logo click starts a VIEW intent; the shadow records it without launching anything.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.yahoo.com/?ilc=401", intent.getDataString());

        activity.findViewById(R.id.buttonExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterStartsKeepTheCitiesOrFallBackToLondon() throws Exception {
        MainActivity first = launch();
        ((Spinner) first.findViewById(R.id.spinnerCities)).setSelection(1);
        runUntil(() -> text(first, R.id.idTextLocation).equals("Berlin"));

        // A second activity reads the same stored cities, so the Berlin choice made in the first
        // one carries over.
        MainActivity second = launch();
        Spinner spinner = second.findViewById(R.id.spinnerCities);
        assertEquals(3, spinner.getCount());
        assertEquals("Berlin, Germany", spinner.getSelectedItem());
        assertEquals("Berlin", text(second, R.id.idTextLocation));

        // Deleted through the helper, not the screen, so the next start finds no active city among
        // the remaining two and is expected to select London.
        database().deleteCity("Berlin, Germany");
        MainActivity afterRemoval = launch();
        assertEquals("London, UK", ((Spinner) afterRemoval.findViewById(R.id.spinnerCities)).getSelectedItem());
        assertEquals("London", text(afterRemoval, R.id.idTextLocation));

        // With every city gone, a new start is expected to store London alone and show its
        // weather.
        for (String city : DEFAULT_CITIES) {
            database().deleteCity(city);
        }
        MainActivity third = launch();
        assertArrayEquals(new String[]{"London, UK"}, database().getCities());
        assertEquals("London", text(third, R.id.idTextLocation));
    }

    @Test
    public void databaseKeepsExactlyOneActiveCity() {
        // Uses the helper alone, with no activity and no request.
        CityDbHelper database = database();
        for (String city : DEFAULT_CITIES) {
            // Each added city is expected to become the only active one; after adding Berlin,
            // Berlin is active and London no longer is.
            database.addCity(new City(city));
            assertEquals(1, activeCount(database));
            assertEquals(city, database.getActiveCity());
        }
        database.setActiveCity("Berlin, Germany");
        assertEquals(1, activeCount(database));
        database.deleteCity("London, UK");
        assertEquals(1, activeCount(database));
        assertEquals("Berlin, Germany", database.getActiveCity());
        // Deleting the active city leaves none active, though Warszawa is still stored.
        database.deleteCity("Berlin, Germany");
        assertEquals(0, activeCount(database));
    }

    @Test
    public void windDirectionSectorsAtTheirEdges() throws Exception {
        MainActivity activity = launch();
        // A direction of 0 shows no direction at all, while 360 shows N; 22 is the last N and 23
        // the first NE, 67 and 68 split NE from E, and 337 and 338 split NW from N.
        int[] directions = {0, 1, 22, 23, 67, 68, 337, 338, 360};
        String[] shown = {"", ", N", ", N", ", NE", ", NE", ", E", ", NW", ", N", ", N"};
        for (int i = 0; i < directions.length; i++) {
            // onSuccess runs on the test thread with no looping, so the wind text must be set
            // within the call; a speed of 10 shows as 10.0.
            activity.onSuccess(channel(directions[i], "{\"sunrise\":\"6:05 am\",\"sunset\":\"8:30 pm\"}"));
            assertEquals("Wind: 10.0 km/h" + shown[i], text(activity, R.id.idTextWind));
        }
    }

    @Test
    @Config(qualifiers = "ja")
    public void sunTimesInAnotherLocaleAndWhenMissing() throws Exception {
        // Under the Japanese locale the times are still expected in 24-hour form.
        MainActivity activity = launch();
        assertEquals("Sunrise: 07:36", text(activity, R.id.idTextSunrise));
        assertEquals("Sunset: 15:24", text(activity, R.id.idTextSunset));

        // Empty astronomy leaves the sunrise value blank, while the rest still fills in, such as a
        // wind of 90 degrees shown as E.
        activity.onSuccess(channel(90, "{}"));
        assertEquals("Sunrise: ", text(activity, R.id.idTextSunrise));
        assertEquals("Wind: 10.0 km/h, E", text(activity, R.id.idTextWind));
    }

    private static Channel channel(int windDirection, String astronomy) throws Exception {
        String day = "{\"code\":\"32\",\"day\":\"Mon\",\"high\":\"5\",\"low\":\"1\"}";
        Channel channel = new Channel();
        // Only the fields the screen reads are given; atmosphere is empty, and wind direction and
        // speed are JSON numbers, unlike the quoted strings YqlServer sends.
        channel.parseJson(new JSONObject("{\"units\":{\"temperature\":\"C\",\"speed\":\"km/h\"},"
                + "\"atmosphere\":{},\"astronomy\":" + astronomy + ","
                + "\"wind\":{\"direction\":" + windDirection + ",\"speed\":10},"
                + "\"item\":{\"condition\":{\"code\":32},\"forecast\":[" + String.join(",", Collections.nCopies(7, day)) + "]}}"));
        return channel;
    }

    @Test
    public void aNetworkFailureIsToasted() throws Exception {
        // With the server stopped first, the very first request cannot connect; its exception
        // message reaches the toast, and the location stays blank.
        service.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        assertEquals("", text(activity, R.id.idTextLocation));
    }
}
