package pw.lorlemex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Adapter for switching forecast betwen pages in fragment.
 */
public class ForecastPagerAdapter extends FragmentPagerAdapter {
    private String[] temperatures;
    private String[] dayNames;
    private int[] icons;

    /**
     * Adapter constructor.
     * @param fm Fragment manager.
     * @param dayNames Array of week days' names.
     * @param icons Array of ids of conditions' icons.
     * @param temperatures Array of temperatures.
     */
    public ForecastPagerAdapter(FragmentManager fm, String[] dayNames, int[] icons, String[] temperatures) {
        super(fm);

        this.dayNames = dayNames;
        this.icons = icons;
        this.temperatures = temperatures;
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as gone, so pages are rebuilt with
     * the current arrays on each data change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment f;
        Bundle b = new Bundle();
        // Both pages get the same three arrays; each page picks the days it shows.
        b.putStringArray("daysNames6", dayNames);
        b.putIntArray("iconInt6", icons);
        b.putStringArray("temperature6", temperatures);

        // Position 1 gives the second page; 0 and any other value fall back to the first page.
        switch (i) {
            case 1:
                f = new Forecast2();
                break;
            case 0:
            default:
                f = new Forecast1();
                break;
        }
        f.setArguments(b);
        return f;
    }

    @Override
    public int getCount() {
        // Must match the cases handled above; a larger count would repeat the first page.
        return 2;
    }
}
