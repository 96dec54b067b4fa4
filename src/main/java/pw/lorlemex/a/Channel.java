package pw.lorlemex.a;

import org.json.JSONObject;

/**
 * Class containing channel data from API.
 */
public class Channel {

    private Units units;
    private Item item;
    private Atmosphere atmosphere;
    private Astronomy astronomy;
    private Wind wind;

    /**
     * Get units.
     * @return Units class.
     */
    public Units getUnits() {
        return units;
    }

    /**
     * Parse JSON.
     * @param json JSON object.
     */
    public void parseJson(JSONObject json) {
        // Each part is rebuilt from scratch on every parse; a missing section passes null to its
        // parser, which then throws.
        units = new Units();
        units.parseJson(json.optJSONObject("units"));

        item = new Item();
        item.parseJson(json.optJSONObject("item"));

        atmosphere = new Atmosphere();
        atmosphere.parseJson(json.optJSONObject("atmosphere"));

        astronomy = new Astronomy();
        astronomy.parseJson(json.optJSONObject("astronomy"));

        wind = new Wind();
        wind.parseJson(json.optJSONObject("wind"));
    }

    /**
     * Get item.
     * @return Item class.
     */
    public Item getItem() {
        return item;
    }

    /**
     * Get atmosphere.
     * @return Atmosphere class.
     */
    public Atmosphere getAtmosphere() {
        return atmosphere;
    }

    /**
     * Get astronomy data.
     * @return Astronomy class.
     */
    public Astronomy getAstronomy() {
        return astronomy;
    }

    /**
     * Get wind data.
     * @return Wind class.
     */
    public Wind getWind() {
        return wind;
    }
}
