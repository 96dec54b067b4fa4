// Stand-in: the support library's FragmentManager under its shrunk name; it carries the real
// android.support.v4.app.FragmentManager of support-v4 r7 to the pager adapter.
package android.support.v4.a;

import android.support.v4.app.FragmentManager;

public class q {

    final FragmentManager manager;

    q(FragmentManager manager) {
        this.manager = manager;
    }
}
