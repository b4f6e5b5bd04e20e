/*
 * Loads an interstitial when the menu is created and shows it on Back if one is stored; the nested
 * load callback writes the ad into the public interstitial field and attaches a MenuAdCallback for
 * its full-screen events.
 */
package com.evberex.Grade10QuestionPapers;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The menu screen; its interstitial loads on create and shows, when one is loaded, as the user
 * leaves with Back.
 */
public class MenuActivity extends Activity {
    /**
     * Null before a load succeeds and after one fails; Back checks it first.
     */
    public InterstitialAd interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        loadInterstitial();
    }

    @Override
    public void onBackPressed() {
        if (interstitial != null) {
            interstitial.show(this);
        }
        // Runs even without an ad, so Back always closes the menu.
        super.onBackPressed();
    }

    public void loadInterstitial() {
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
    }

    /** Keeps the loaded interstitial and hands it the callback for its full-screen events. */
    public static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final MenuActivity activity;

        public InterstitialLoadCallback(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitial) {
            activity.interstitial = interstitial;
            // Set before any show, so show and dismiss events reach MenuAdCallback, which gets
            // this loader rather than the activity.
            interstitial.setFullScreenContentCallback(new MenuAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            activity.interstitial = null;
        }
    }
}
