// Stand-in: the support library's PagerAdapter under its shrunk name, handing each call on to the
// real android.support.v4.view.PagerAdapter of support-v4 r7.
package android.support.v4.view;

public abstract class aa extends PagerAdapter {

    /** notifyDataSetChanged under its shrunk name. */
    public void c() {
        notifyDataSetChanged();
    }
}
