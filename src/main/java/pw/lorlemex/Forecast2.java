/*
 * Shows forecast slots 3 to 5 as a second pager page, each slot as a day name, a weather icon and
 * a temperature text in fragment_forecast2. onCreate replaces the three parallel arrays with those
 * under the same keys Forecast1 reads (daysNames6, iconInt6, temperature6), so one argument layout
 * serves both pages. onCreateView, which the fragment lifecycle calls after onCreate, copies slots
 * 3, 4 and 5 into the rows. Without arguments the six-slot defaults stay in place.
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

public class Forecast2 extends Fragment {

    /**
     * Six slots, one per forecast day, though this page reads only slots 3 to 5; the arguments
     * swap in a whole new array.
     */
    private String[] dayNames = {"","","","","",""}; //tablica na nazwy dni
    /**
     * Drawable resource ids, each passed to getDrawable when the view is built.
     */
    private int[] iconIds = {0,0,0,0,0,0};//tablica na obrazki
    private String[] temperatures = {"","","","","",""};//tablica na temperatury

    private TextView dayText4;
    private TextView dayText5;
    private TextView dayText6;
    private ImageView weatherIcon4;
    private ImageView weatherIcon5;
    private ImageView weatherIcon6;
    private TextView tempText4;
    private TextView tempText5;
    private TextView tempText6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_forecast2, container, false);

        tempText4 = (TextView)rootView.findViewById(R.id.idTextPlus4);
        tempText5 = (TextView)rootView.findViewById(R.id.idTextPlus5);
        tempText6 = (TextView)rootView.findViewById(R.id.idTextPlus6);

        weatherIcon4 = (ImageView)rootView.findViewById(R.id.idWeatherIcon4);
        weatherIcon5 = (ImageView)rootView.findViewById(R.id.idWeatherIcon5);
        weatherIcon6 = (ImageView)rootView.findViewById(R.id.idWeatherIcon6);

        dayText4 = (TextView)rootView.findViewById(R.id.idTextDay4);
        dayText5 = (TextView)rootView.findViewById(R.id.idTextDay5);
        dayText6 = (TextView)rootView.findViewById(R.id.idTextDay6);

        // Row 4 shows slot 3, row 5 slot 4 and row 6 slot 5, each setting name, icon and
        // temperature in that order.
        dayText4.setText(dayNames[3]);
        Drawable iconDrawable1 = getResources().getDrawable(iconIds[3]);
        weatherIcon4.setImageDrawable(iconDrawable1);
        tempText4.setText(temperatures[3]);

        dayText5.setText(dayNames[4]);
        Drawable iconDrawable2 = getResources().getDrawable(iconIds[4]);
        weatherIcon5.setImageDrawable(iconDrawable2);
        tempText5.setText(temperatures[4]);

        dayText6.setText(dayNames[5]);
        Drawable iconDrawable3 = getResources().getDrawable(iconIds[5]);
        weatherIcon6.setImageDrawable(iconDrawable3);
        tempText6.setText(temperatures[5]);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            // Each key must hold an array with at least six entries, since onCreateView reads
            // slots 3 to 5 by index.
            dayNames = bundle.getStringArray("daysNames6");
            iconIds = bundle.getIntArray("iconInt6");
            temperatures = bundle.getStringArray("temperature6");
        }
    }
}
