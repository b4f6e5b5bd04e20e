package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the Google ads SDK's interstitial ad: every load succeeds, and showing only logs and
 * reports to the full-screen callback.
 */
public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /** Loads an interstitial and hands it to the load callback. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        Log.d("InterstitialAd", "loaded " + adUnitId);
        // Always succeeds at once; the SDK loads asynchronously and can fail.
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows the ad; the user dismisses it at once. */
    public void show(Activity activity) {
        Log.d("InterstitialAd", "shown");
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            // Dismissed at once; the SDK waits for the user.
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
