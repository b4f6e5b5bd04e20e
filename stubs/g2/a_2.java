package g2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Google ads SDK's interstitial ad (shrunk name g2.a_2): every load succeeds and
 * showing only logs and reports to the full-screen callback.
 */
public class a_2 {
    private y1.g_2 fullScreenCallback;

    /** Loads an interstitial and hands it to the load callback. */
    public static void a(Context context, String adUnitId, y1.c_2 request, b_2 loadCallback) {
        Log.d("InterstitialAd", "loaded " + adUnitId);
        loadCallback.a(new a_2());
    }

    /** Sets the callback told about showing and dismissing. */
    public void b(y1.g_2 callback) {
        fullScreenCallback = callback;
    }

    /** Shows the ad; the user dismisses it at once. */
    public void d(Activity activity) {
        Log.d("InterstitialAd", "shown");
        if (fullScreenCallback != null) {
            fullScreenCallback.c();
            fullScreenCallback.a();
        }
    }
}
