// Stand-in: the support library's PagerAdapter under its shrunk name. Its one subclass here is the
// fragment pager adapter v, so it stands on the real android.support.v4.app.FragmentPagerAdapter of
// support-v4 r7 and hands each call on to it.
package android.support.v4.view;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class aa extends FragmentPagerAdapter {

    protected aa(FragmentManager fm) {
        super(fm);
    }

    /** notifyDataSetChanged under its shrunk name. */
    public void c() {
        notifyDataSetChanged();
    }
}
