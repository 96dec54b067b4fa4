/*
 * Carries one city name, the form in which MainActivity hands cities to CityDbHelper.addCity.
 */
package pw.lorlemex;

public class City {

    private String cityName;

    public City(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

}
