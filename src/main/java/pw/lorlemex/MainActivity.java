/*
 * Runs the main weather screen: it keeps city names in a CityDbHelper, lists them in a spinner,
 * and asks a WeatherPresenter for weather whenever a city is selected or entered in the add-city
 * popup. The activity passes itself to the presenter as a WeatherCallback; onSuccess saves a new
 * city, fills the current-condition views and hands six forecast days to a ForecastPagerAdapter on
 * the ViewPager, while onError shows the failure message. onCreate seeds the database on first
 * launch before building the spinner. The presenter is created before the first spinner selection
 * because that selection starts the first request. Both callbacks hide the shared progress dialog.
 */
package pw.lorlemex;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pw.lorlemex.a.Astronomy;
import pw.lorlemex.a.Atmosphere;
import pw.lorlemex.a.Channel;
import pw.lorlemex.a.Item;
import pw.lorlemex.a.Units;
import pw.lorlemex.a.Wind;
import pw.lorlemex.b.WeatherCallback;
import pw.lorlemex.b.WeatherPresenter;

/**
 * Implements WeatherCallback so the presenter, built with this activity in onCreate, can deliver
 * results to onSuccess and onError.
 */
public class MainActivity extends FragmentActivity implements WeatherCallback {

    private ImageView weatherIcon;
    private TextView locationText;
    private TextView tempText;
    private TextView tempRangeText;
    private TextView sunriseText;
    private TextView pressureText;
    private TextView sunsetText;
    private TextView windText;
    private TextView humidityText;
    private Button addButton;
    private Button confirmButton;
    private Button exitButton;
    private Button removeButton;
    private Button exitPopupButton;
    private Spinner citySpinner;
    /**
     * Recreated on every press of the add button; the confirm and close handlers dismiss the most
     * recent one.
     */
    private PopupWindow popupWindow;
    /**
     * Assigned in onCreate and used by onSuccess and the remove handler, so it must be set before
     * any weather result arrives.
     */
    CityDbHelper database;
    private WeatherPresenter presenter;
    /**
     * Created in onCreate and shown once there; both callbacks hide it.
     */
    private ProgressDialog progressDialog;
    /**
     * Anchor view passed to showAtLocation when the add-city popup opens.
     */
    private RelativeLayout rootLayout;
    private ImageView yahooLogo;

    //zmienne dotyczące wyglądu przyszłych dni:
    ViewPager futurePager; //widok paginatora
    /**
     * Null until the first onSuccess, which is why onResume checks it before refreshing.
     */
    PagerAdapter pagerAdapter; //adapter paginatora

    //sprawdza czy istnieje plik bazy danych
    private static boolean databaseExists(Context context, String dbName) {
        // getDatabasePath only builds the path; exists() tells whether the file is on disk, which
        // onCreate uses to seed the default cities just once, on first launch.
        File dbFile = context.getDatabasePath(dbName);
        return dbFile.exists();
    }


    //obsluga błędu - wyświetlenie komunikatu
    @Override
    public void onError(Exception e) {
        // The dialog is hidden whichever request failed, and the exception's message becomes the
        // Toast text.
        progressDialog.hide();
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }


    /* tłumaczy znacznik czasu z Yahoo! (np. Mon) na oznaczenie w odpowiednim języku
    (np. en. - Monday, pl. Poniedziałek) */
    private String[] translateDayNames(Item item){

        // Reads the six forecast day abbreviations; slot k of the returned array holds forecast
        // day k+1.
        String day1title = item.getForecast().getDay1Name();
        String day2title = item.getForecast().getDay2Name();
        String day3title = item.getForecast().getDay3Name();
        String day4title = item.getForecast().getDay4Name();
        String day5title = item.getForecast().getDay5Name();
        String day6title = item.getForecast().getDay6Name();

        // Each title is matched against the three-letter English names and swapped for the
        // matching string resource, e.g. "Wed" becomes R.string.day3Week; a title that matches
        // none is kept as sent.
        if(day1title.equals("Mon")) {
            day1title = getResources().getString(R.string.day1Week);
        }
        else if(day1title.equals("Tue")) {
            day1title = getResources().getString(R.string.day2Week);
        }
        else if(day1title.equals("Wed")) {
            day1title = getResources().getString(R.string.day3Week);
        }
        else if(day1title.equals("Thu")) {
            day1title = getResources().getString(R.string.day4Week);
        }
        else if(day1title.equals("Fri")) {
            day1title = getResources().getString(R.string.day5Week);
        }
        else if(day1title.equals("Sat")) {
            day1title = getResources().getString(R.string.day6Week);
        }
        else if(day1title.equals("Sun")) {
            day1title = getResources().getString(R.string.day7Week);
        }

        if(day2title.equals("Mon")) {
            day2title = getResources().getString(R.string.day1Week);
        }
        else if(day2title.equals("Tue")) {
            day2title = getResources().getString(R.string.day2Week);
        }
        else if(day2title.equals("Wed")) {
            day2title = getResources().getString(R.string.day3Week);
        }
        else if(day2title.equals("Thu")) {
            day2title = getResources().getString(R.string.day4Week);
        }
        else if(day2title.equals("Fri")) {
            day2title = getResources().getString(R.string.day5Week);
        }
        else if(day2title.equals("Sat")) {
            day2title = getResources().getString(R.string.day6Week);
        }
        else if(day2title.equals("Sun")) {
            day2title = getResources().getString(R.string.day7Week);
        }

        if(day3title.equals("Mon")) {
            day3title = getResources().getString(R.string.day1Week);
        }
        else if(day3title.equals("Tue")) {
            day3title = getResources().getString(R.string.day2Week);
        }
        else if(day3title.equals("Wed")) {
            day3title = getResources().getString(R.string.day3Week);
        }
        else if(day3title.equals("Thu")) {
            day3title = getResources().getString(R.string.day4Week);
        }
        else if(day3title.equals("Fri")) {
            day3title = getResources().getString(R.string.day5Week);
        }
        else if(day3title.equals("Sat")) {
            day3title = getResources().getString(R.string.day6Week);
        }
        else if(day3title.equals("Sun")) {
            day3title = getResources().getString(R.string.day7Week);
        }

        if(day4title.equals("Mon")) {
            day4title = getResources().getString(R.string.day1Week);
        }
        else if(day4title.equals("Tue")) {
            day4title = getResources().getString(R.string.day2Week);
        }
        else if(day4title.equals("Wed")) {
            day4title = getResources().getString(R.string.day3Week);
        }
        else if(day4title.equals("Thu")) {
            day4title = getResources().getString(R.string.day4Week);
        }
        else if(day4title.equals("Fri")) {
            day4title = getResources().getString(R.string.day5Week);
        }
        else if(day4title.equals("Sat")) {
            day4title = getResources().getString(R.string.day6Week);
        }
        else if(day4title.equals("Sun")) {
            day4title = getResources().getString(R.string.day7Week);
        }

        if(day5title.equals("Mon")) {
            day5title = getResources().getString(R.string.day1Week);
        }
        else if(day5title.equals("Tue")) {
            day5title = getResources().getString(R.string.day2Week);
        }
        else if(day5title.equals("Wed")) {
            day5title = getResources().getString(R.string.day3Week);
        }
        else if(day5title.equals("Thu")) {
            day5title = getResources().getString(R.string.day4Week);
        }
        else if(day5title.equals("Fri")) {
            day5title = getResources().getString(R.string.day5Week);
        }
        else if(day5title.equals("Sat")) {
            day5title = getResources().getString(R.string.day6Week);
        }
        else if(day5title.equals("Sun")) {
            day5title = getResources().getString(R.string.day7Week);
        }

        if(day6title.equals("Mon")) {
            day6title = getResources().getString(R.string.day1Week);
        }
        else if(day6title.equals("Tue")) {
            day6title = getResources().getString(R.string.day2Week);
        }
        else if(day6title.equals("Wed")) {
            day6title = getResources().getString(R.string.day3Week);
        }
        else if(day6title.equals("Thu")) {
            day6title = getResources().getString(R.string.day4Week);
        }
        else if(day6title.equals("Fri")) {
            day6title = getResources().getString(R.string.day5Week);
        }
        else if(day6title.equals("Sat")) {
            day6title = getResources().getString(R.string.day6Week);
        }
        else if(day6title.equals("Sun")) {
            day6title = getResources().getString(R.string.day7Week);
        }

        // Order runs from day1 to day6, the order Forecast1 and Forecast2 read by index.
        String translatedTitles[] = {day1title, day2title, day3title, day4title, day5title, day6title};

        return translatedTitles;
    }

    //zamienia kierunek wiatru w stopniach na oznaczenie kierunku (np. N)

    private String windDirection(int dir){
        // Splits the compass into eight 45-degree sectors centred on the points; e.g. 200 falls in
        // 157.5 to 202.5 and gives ", S". The leading comma lets the result be appended straight
        // after the wind speed.
        String windDir = "";
        // Zero yields no direction at all, so a reading of 0 shows nothing while 360 shows ", N";
        // negative values land in the north branch through dir <= 22.5.
        if(dir==0) windDir = "";
        else if(dir > 337.5 || dir <= 22.5) windDir = ", N";
        else if(dir > 22.5 && dir <= 67.5) windDir = ", NE";
        else if(dir > 67.5 && dir <= 112.5) windDir = ", E";
        else if(dir > 112.5 && dir <= 157.5) windDir = ", SE";
        else if(dir > 157.5 && dir <= 202.5) windDir = ", S";
        else if(dir > 202.5 && dir <= 247.5) windDir = ", SW";
        else if(dir > 247.5 && dir <= 292.5) windDir = ", W";
        else if(dir > 292.5 && dir <= 337.5) windDir = ", NW";
        return  windDir;
    }


    //obsluga poprawnego uzyskania pogody
    @Override
    public void onSuccess(Channel channel) {
        progressDialog.hide();
        // The request name, e.g. "Paris, France" typed in the popup, is read back from the
        // presenter; a city is saved only here, after the service answered, so a failed lookup
        // leaves the list unchanged.
        String currentCity = presenter.getLocation();

        if (!database.hasCity(currentCity)) { //(potencjalnie) nowe miasto

            // Saved before the spinner is rebuilt so that getCities includes it.
            City city = new City(currentCity);
            database.addCity(city);

            Toast.makeText(this, currentCity + " " + getString(R.string.cityAdded), Toast.LENGTH_SHORT).show(); //wyświetl komunikat

            String[] cities = database.getCities();
            // simple_spinner_dropdown_item is used both for the closed spinner and for its
            // drop-down rows.
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, cities);
            // This is the same spinner as citySpinner, so the selection listener set in onCreate
            // stays attached.
            Spinner cityspinner = (Spinner) findViewById(R.id.spinnerCities); //uzupełnij rozwijane menu, by miało nowe miasty

            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cityspinner.setAdapter(spinnerAdapter);

            // getPosition gives -1 when the active city name is not in the list.
            int spinnerPosition = spinnerAdapter.getPosition(database.getActiveCity());
            cityspinner.setSelection(spinnerPosition); //i wybierz aktywne miasto


        }
        else { //miasto już istnieje, ustaw je na "aktywne"
            database.setActiveCity(currentCity); //nawet, jeśli nie wybrane przez listę rozwijaną
        }


        Units units = channel.getUnits();
        // Prefixes the unit with a degree sign, e.g. "°C", and is reused for every temperature
        // below.
        String temperatureUnit = "°"+units.getTemperatureUnit();

        Item item = channel.getItem();
        Atmosphere atmosphere = channel.getAtmosphere();
        Astronomy astronomy = channel.getAstronomy();
        Wind wind = channel.getWind();



        // Builds a resource name from the condition code, e.g. code 28 gives drawable/icon_28;
        // getIdentifier returns 0 when no such drawable exists in this package.
        int resourceId = getResources().getIdentifier("drawable/icon_"+channel.getItem().getCondition().getCode(), null, getPackageName());
        Drawable weatherIconDrawable = getResources().getDrawable(resourceId);

        weatherIcon.setImageDrawable(weatherIconDrawable);
        tempText.setText(item.getCondition().getTemperature()+temperatureUnit);
        // Today's range reads low, then the tempTOLaybel text, then high, e.g. 12°C, that text,
        // 20°C.
        tempRangeText.setText(item.getForecast().getDay0Low()+temperatureUnit+" "+getResources().getString(R.string.tempTOLaybel)+" "+item.getForecast().getDay0High()+temperatureUnit);

        // Keeps the text before the first comma, so "Warszawa, Polska" shows as "Warszawa"; a name
        // without a comma is shown whole.
        String currentTown = currentCity.split(",",0)[0];
        locationText.setText(currentTown);


        // Output is 24-hour; the input format reads the service's 12-hour times in the US locale
        // so the AM/PM markers parse whatever the device language, e.g. "7:05 PM" becomes "19:05".
        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
        SimpleDateFormat curFormater = new SimpleDateFormat("h:m a", Locale.US);

        Date sunDate1 = null;
        Date sunDate2 = null;
        // Sunrise is parsed first, so a bad sunset string still leaves sunDate1 set; each line
        // below checks its own date.
        try {
            sunDate1 = curFormater.parse(astronomy.getSunrise());
            sunDate2 = curFormater.parse(astronomy.getSunset());

        } catch (ParseException e) {
            // On a parse failure the dates stay null and the times below are shown as sent.
            e.printStackTrace();
        }

        sunriseText.setText(getResources().getString(R.string.sunriseLaybel)+" "+(sunDate1 == null ? astronomy.getSunrise() : fmt.format(sunDate1)));
        sunsetText.setText(getResources().getString(R.string.sunsetLaybel)+" "+(sunDate2 == null ? astronomy.getSunset() : fmt.format(sunDate2)));

        // The service sends metric pressure (u='c') as hectopascals times 33.86, so dividing by 33.86
        // gives hPa, e.g. 34266.32 becomes 1012 hPa.
        pressureText.setText(getResources().getString(R.string.pressureLaybel)+" "+Math.round((atmosphere.getPressure() / 33.86))+" hPa");
        // Humidity is shown as sent with a percent sign appended.
        humidityText.setText(getResources().getString(R.string.humidityLaybel)+" "+atmosphere.getHumidity()+"%");


        String wDir = windDirection(wind.getDirection());
        // Speed and its unit are shown as sent with the compass suffix last, e.g. speed 10 and
        // direction 200 end in "10", the unit, then ", S".
        windText.setText(getResources().getString(R.string.windLaybel)+" "+wind.getSpeed()+" "+units.getSpeedUnit()+""+wDir);

        //dane do przyszłych dni:
        String[] daysn = translateDayNames(item); //tablica na nazwy dni
        // Six slots, one per forecast day after today: slot 0 is day 1 and slot 5 is day 6,
        // matching the indices Forecast1 (0 to 2) and Forecast2 (3 to 5) read.
        int[] iconInt = {0,0,0,0,0,0};//tablica na obrazki
        // Each slot below gets a drawable id from that day's condition code, built the same way as
        // the current icon, and a low-to-high range text like today's.
        String[] temp = {"","","","","",""};//tablica na temperatury
        //przypisuje dane do odpowiednich tablic
        iconInt[0] = getResources().getIdentifier("drawable/icon_"+item.getForecast().getDay1Code(), null, getPackageName());
        temp[0] =  item.getForecast().getDay1Low()+temperatureUnit+" "+getResources().getString(R.string.tempTOLaybel)+" "+item.getForecast().getDay1High()+temperatureUnit;
        iconInt[1] = getResources().getIdentifier("drawable/icon_"+item.getForecast().getDay2Code(), null, getPackageName());
        temp[1] =  item.getForecast().getDay2Low()+temperatureUnit+" "+getResources().getString(R.string.tempTOLaybel)+" "+item.getForecast().getDay2High()+temperatureUnit;
        iconInt[2] = getResources().getIdentifier("drawable/icon_"+item.getForecast().getDay3Code(), null, getPackageName());
        temp[2] =  item.getForecast().getDay3Low()+temperatureUnit+" "+getResources().getString(R.string.tempTOLaybel)+" "+item.getForecast().getDay3High()+temperatureUnit;
        iconInt[3] = getResources().getIdentifier("drawable/icon_"+item.getForecast().getDay4Code(), null, getPackageName());
        temp[3] =  item.getForecast().getDay4Low()+temperatureUnit+" "+getResources().getString(R.string.tempTOLaybel)+" "+item.getForecast().getDay4High()+temperatureUnit;
        iconInt[4] = getResources().getIdentifier("drawable/icon_"+item.getForecast().getDay5Code(), null, getPackageName());
        temp[4] =  item.getForecast().getDay5Low()+temperatureUnit+" "+getResources().getString(R.string.tempTOLaybel)+" "+item.getForecast().getDay5High()+temperatureUnit;
        iconInt[5] = getResources().getIdentifier("drawable/icon_"+item.getForecast().getDay6Code(), null, getPackageName());
        temp[5] =  item.getForecast().getDay6Low()+temperatureUnit+" "+getResources().getString(R.string.tempTOLaybel)+" "+item.getForecast().getDay6High()+temperatureUnit;

        // Tworzy adapter do widoku
        pagerAdapter = new ForecastPagerAdapter(getSupportFragmentManager(), daysn, iconInt, temp);
        // A new adapter carrying the three arrays replaces the previous one on every successful
        // result.
        futurePager.setAdapter(pagerAdapter); //przekazuje adapter do widoku
    }


    /**
     * Seeds and opens the city database, binds the views, fills the spinner, then creates the
     * presenter and selects the active city, which starts the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if(!databaseExists(this, "cities.db")) { //baza nie istnieje, stwórz i wypełnij domyślnymi wartościami

                // The three defaults use the "town, country" form that onSuccess later splits on
                // the comma.
                database = new CityDbHelper(this, null, null, 1);
                String[] defaultCities = {"London, UK", "Berlin, Germany", "Warszawa, Polska"};

                for(int i=0; i < defaultCities.length; i++){
                    City city = new City(defaultCities[i]);
                    database.addCity(city);
                }
        }

        // Opened again for both a new and an existing database, so after this line the field
        // refers to this instance.
        database = new CityDbHelper(this, null, null, 1);

        if(database.isEmpty()){ //baza nie zawiera ŻADNEGO miasta - domyślnie dodaj Londyn
            // Covers a database emptied by the remove button, so the spinner starts with at least
            // one city.
            City city = new City("London, UK");
            database.addCity(city);
        }

        weatherIcon = (ImageView) findViewById(R.id.idWeatherIcon);
        locationText = (TextView) findViewById(R.id.idTextLocation);
        tempText = (TextView) findViewById(R.id.idTextTemp);
        humidityText = (TextView) findViewById(R.id.idTextHumidity);
        pressureText = (TextView) findViewById(R.id.idTextPressure);
        sunriseText = (TextView) findViewById(R.id.idTextSunrise);
        sunsetText = (TextView) findViewById(R.id.idTextSunset);
        windText = (TextView) findViewById(R.id.idTextWind);
        tempRangeText = (TextView) findViewById(R.id.idTextTempMM);
        futurePager = (ViewPager)findViewById(R.id.idLayoutFuture);
        addButton = (Button) findViewById(R.id.buttonAdd);
        removeButton = (Button) findViewById(R.id.buttonRemove);
        exitButton = (Button) findViewById(R.id.buttonExit);
        citySpinner = (Spinner) findViewById(R.id.spinnerCities);
        yahooLogo = (ImageView) findViewById(R.id.idYahooLogo);

        // set a onclick listener for when the logo gets clicked
        yahooLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the link with ACTION_VIEW in an app that can view web links.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.yahoo.com/?ilc=401")));
            }
        });

        // Spinner rows are the city names exactly as stored, so the selected text can be sent
        // straight to the presenter.
        String[] cities = database.getCities();
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, cities);
        final Spinner cityspinner = (Spinner) findViewById(R.id.spinnerCities);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cityspinner.setAdapter(spinnerAdapter);

        cityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                presenter.refreshWeather(cityspinner.getSelectedItem().toString()); //zmiana wybranego miasta z rozwijanej listy wywołuje pobranie prognozy dla niego
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { // nie używana metoda, ale wymagana przez implementację interfejsu
            }

        });

        presenter = new WeatherPresenter(this); //deleguje zadanie pobrania danych do klasy WeatherPresenter
        int spinnerPosition = spinnerAdapter.getPosition(database.getActiveCity());
        // Setting the selection triggers the first weather request, so the presenter is created
        // just before this call; with no active city the first one is selected.
        cityspinner.setSelection(Math.max(spinnerPosition, 0));

        // Both callbacks hide this dialog; later requests from the spinner or the popup do not
        // show it again.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.Loading));
        progressDialog.show();


        // Passed to showAtLocation, which needs a view from this window to place the popup.
        rootLayout = (RelativeLayout) findViewById(R.id.activity_main);

        //po wciśnięciu przycisku dodania miasta, wyswietl PopUp
        addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // inicjalizacja PopUp
                LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflated fresh on each press, so the text fields start empty every time the
                // popup opens.
                View popupView = inflater.inflate(R.layout.popup_addcity, null);

                // Made focusable so the EditText fields inside can take keyboard input, then shown
                // centred on rootLayout and moved up 300 pixels by the negative y offset.
                popupWindow = new PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // ustaw focus
                popupWindow.setFocusable(true);

                // pozycjonowanie PopUp
                popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, -300);

                //edytowalne pola tekstowe
                final EditText country = (EditText) popupView.findViewById(R.id.enterCountry);
                final EditText city = (EditText) popupView.findViewById(R.id.enterCity);

                //potwierdz dodanie nowego miasta
                confirmButton = (Button) popupView.findViewById(R.id.buttonConfirm);
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        String country1 = country.getText().toString();
                        // An empty country is replaced by the enterCountry string, so the request
                        // never ends in a bare ", ".
                        if (country1.equals("")) country1 = getResources().getString(R.string.enterCountry);
                        // Builds the same "town, country" form as the defaults, e.g. city Paris
                        // and country France give "Paris, France".
                        String newCityName = city.getText().toString()+", "+country1;
                        // Only the request is made here; onSuccess adds the city to the database
                        // once the service answers.
                        presenter.refreshWeather(newCityName);
                        popupWindow.dismiss();
                    }
                });

                // Button exit na Pop Up
                exitPopupButton = (Button) popupView.findViewById(R.id.buttonExitPopup);
                exitPopupButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
            }
        });

        // Button usuń miasto z bazy
        removeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cityspinner.getSelectedItem() == null) return; //nie ma już żadnego miasta
                String cityName = cityspinner.getSelectedItem().toString(); //pobierz wybrane miasto
                // Deletes by the displayed name, which is the name as stored.
                database.deleteCity(cityName);
                Toast.makeText(MainActivity.this, cityName + " " + getString(R.string.cityDeleted), Toast.LENGTH_SHORT).show();

                // The spinner is rebuilt from the database rather than by removing one row, so it
                // matches what is stored.
                String[] cities = database.getCities();
                ArrayAdapter<String> spinnerAdapter2 = new ArrayAdapter<>(MainActivity.this,
                        android.R.layout.simple_spinner_dropdown_item, cities);
                Spinner cityspinner2 = (Spinner) findViewById(R.id.spinnerCities);

                spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cityspinner2.setAdapter(spinnerAdapter2);

            }
        });

        // Button exit
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closes this activity only; the database file and its cities stay on disk.
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set in onSuccess; rebuilds the forecast pages once weather has been shown.
        if (pagerAdapter != null) {
            // Rebuilds the pages from the current adapter; before the first successful result
            // there is none to refresh.
            pagerAdapter.notifyDataSetChanged();
        }
    }

}
