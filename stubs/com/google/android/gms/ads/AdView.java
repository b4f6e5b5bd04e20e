package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** Stand-in for the Google ads SDK's banner view: it shows nothing and logs each request. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Requests a banner. */
    public void loadAd(AdRequest request) {
        // Logs only; the SDK fetches a banner.
        Log.d("AdView", "banner requested");
    }
}
