// Stand-in: the support library's FragmentPagerAdapter under its shrunk name, handing each call
// on to the real android.support.v4.app.FragmentPagerAdapter of support-v4 r7 through aa.
package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.view.aa;

public abstract class v extends aa {

    public v(q fm) {
        super(fm.manager);
    }

    /** getItem under its shrunk name. */
    public abstract l a(int position);

    /** getCount under its shrunk name. */
    public abstract int b();

    /** getItemPosition under its shrunk name. */
    public int a(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public int getItemPosition(Object object) {
        return a(object);
    }
}
