package g;

import android.app.Activity;

/** Stand-in for the support library's compat base activity (shrunk name g.h_2): a plain Activity. */
public class h_2 extends Activity {
}
