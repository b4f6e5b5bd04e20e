package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the Google ads SDK's entry point. */
public class MobileAds {
    /** Initialises the SDK and tells the listener that it is done. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d("MobileAds", "initialised");
        // Called at once here; the SDK reports completion later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
