package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

/** Stand-in for the StartApp ads SDK: showing an ad only logs it. */
public class StartAppAd {
    public static void showAd(Context context) {
        // Only logs; shows no ad.
        Log.d("StartAppAd", "ad shown");
    }
}
