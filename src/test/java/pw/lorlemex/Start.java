/*
 * Runs MainActivity under Robolectric against a YqlServer on a free loopback port and waits for
 * its first weather. It then prints the screen's text and writes a PNG of the window; its runUntil
 * also paces MainActivityTest.
 */
package pw.lorlemex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import pw.lorlemex.b.WeatherPresenter;
import yql.YqlServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: runs MainActivity in its host, Robolectric, against the weather stand-in, prints
 * what the screen shows and saves a screenshot as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** Runs the main looper until done holds, for the given time at most. */
    static void runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // A wall-clock deadline, checked together with the condition before each pass.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The real sleep gives WeatherPresenter's background thread time to work, while
            // idleFor advances the paused main looper by 20 ms of looper time and runs what is
            // due, such as posted callbacks; on timeout the loop returns without error.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void start() throws Exception {
        YqlServer service = new YqlServer(0);
        System.setProperty(WeatherPresenter.ENDPOINT_PROPERTY, "http://localhost:" + service.getPort() + "/v1/public/yql");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> activity.findViewById(R.id.idTextDay6) != null, 10000);
        // Stopped once the first weather is in, so no later request reaches the server.
        service.stop();

        Spinner spinner = activity.findViewById(R.id.spinnerCities);
        StringBuilder screen = new StringBuilder("Cities:");
        for (int i = 0; i < spinner.getCount(); i++) {
            // The selected city is bracketed, e.g. "Cities: London, UK; Berlin, Germany;
            // [Warszawa, Polska]".
            screen.append(i == 0 ? " " : "; ").append(i == spinner.getSelectedItemPosition() ? "[" : "")
                    .append(spinner.getItemAtPosition(i)).append(i == spinner.getSelectedItemPosition() ? "]" : "");
        }
        int[] ids = {R.id.idTextLocation, R.id.idTextTemp, R.id.idTextTempMM, R.id.idTextSunrise, R.id.idTextSunset,
                R.id.idTextPressure, R.id.idTextHumidity, R.id.idTextWind};
        for (int id : ids) {
            screen.append('\n').append(((TextView) activity.findViewById(id)).getText());
        }
        int[][] days = {{R.id.idTextDay1, R.id.idTextPlus1}, {R.id.idTextDay2, R.id.idTextPlus2},
                {R.id.idTextDay3, R.id.idTextPlus3}, {R.id.idTextDay4, R.id.idTextPlus4},
                {R.id.idTextDay5, R.id.idTextPlus5}, {R.id.idTextDay6, R.id.idTextPlus6}};
        for (int[] day : days) {
            // One line per forecast day: the day name, then its range.
            screen.append('\n').append(((TextView) activity.findViewById(day[0])).getText()).append(": ")
                    .append(((TextView) activity.findViewById(day[1])).getText());
        }
        System.out.println(screen);

        View root = activity.getWindow().getDecorView();
        // The native graphics mode set on the class lets the view really draw into this bitmap,
        // which takes the decor view's laid-out size.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and opening fails if target does not
        // exist there; PNG ignores the quality value of 100.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
