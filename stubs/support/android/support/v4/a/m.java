// Stand-in: the support library's FragmentActivity under its shrunk name, handing each call on to
// the real android.support.v4.app.FragmentActivity of support-v4 r7.
package android.support.v4.a;

import android.support.v4.app.FragmentActivity;

public class m extends FragmentActivity {

    /** getSupportFragmentManager under its shrunk name. */
    public q e() {
        return new q(getSupportFragmentManager());
    }
}
