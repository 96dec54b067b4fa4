/*
 * Shows forecast slots 0 to 2 as one pager page, each slot as a day name, a weather icon and a
 * temperature text in fragment_forecast1. onCreate replaces the three parallel arrays with those
 * stored under the keys daysNames6, iconInt6 and temperature6 in the fragment's arguments.
 * onCreateView, which the fragment lifecycle calls after onCreate, then copies slots 0, 1 and 2
 * into the three rows. Without arguments the six-slot defaults stay in place.
 */
package pw.lorlemex;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class Forecast1 extends Fragment {

    /**
     * Six slots, one per forecast day, though this page reads only slots 0 to 2; the arguments
     * swap in a whole new array rather than filling these slots.
     */
    private String[] dayNames = {"","","","","",""}; //tablica na nazwy dni
    /**
     * Drawable resource ids, each passed to getDrawable when the view is built.
     */
    private int[] iconIds = {0,0,0,0,0,0};//tablica na obrazki
    private String[] temperatures = {"","","","","",""};//tablica na temperatury

    private TextView dayText1;
    private TextView dayText2;
    private TextView dayText3;
    private ImageView weatherIcon1;
    private ImageView weatherIcon2;
    private ImageView weatherIcon3;
    private TextView tempText1;
    private TextView tempText2;
    private TextView tempText3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_forecast1, container, false);

        tempText1 = (TextView)rootView.findViewById(R.id.idTextPlus1);
        tempText2 = (TextView)rootView.findViewById(R.id.idTextPlus2);
        tempText3 = (TextView)rootView.findViewById(R.id.idTextPlus3);

        weatherIcon1 = (ImageView)rootView.findViewById(R.id.idWeatherIcon1);
        weatherIcon2 = (ImageView)rootView.findViewById(R.id.idWeatherIcon2);
        weatherIcon3 = (ImageView)rootView.findViewById(R.id.idWeatherIcon3);

        dayText1 = (TextView)rootView.findViewById(R.id.idTextDay1);
        dayText2 = (TextView)rootView.findViewById(R.id.idTextDay2);
        dayText3 = (TextView)rootView.findViewById(R.id.idTextDay3);

        // Row 1 shows slot 0, row 2 slot 1 and row 3 slot 2, each setting name, icon and
        // temperature in that order.
        dayText1.setText(dayNames[0]);
        Drawable iconDrawable1 = getResources().getDrawable(iconIds[0]);
        weatherIcon1.setImageDrawable(iconDrawable1);
        tempText1.setText(temperatures[0]);

        dayText2.setText(dayNames[1]);
        Drawable iconDrawable2 = getResources().getDrawable(iconIds[1]);
        weatherIcon2.setImageDrawable(iconDrawable2);
        tempText2.setText(temperatures[1]);

        dayText3.setText(dayNames[2]);
        Drawable iconDrawable3 = getResources().getDrawable(iconIds[2]);
        weatherIcon3.setImageDrawable(iconDrawable3);
        tempText3.setText(temperatures[2]);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            // Each key must hold an array with at least three entries, since onCreateView reads
            // slots 0 to 2 by index.
            dayNames = bundle.getStringArray("daysNames6");
            iconIds = bundle.getIntArray("iconInt6");
            temperatures = bundle.getStringArray("temperature6");
        }
    }
}
