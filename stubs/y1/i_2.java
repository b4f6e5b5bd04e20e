package y1;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Google ads SDK's entry point (shrunk name y1.i_2). */
public class i_2 {
    /** Initialises the SDK and tells the listener that it is done. */
    public static void a(Context context, c2.c_2 listener) {
        Log.d("MobileAds", "initialised");
        listener.a(new c2.b_2());
    }
}
