package com.evberex.Grade10QuestionPapers;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen events for the menu activity's interstitial; every outcome except showing starts a
 * new load.
 */
public class MenuAdCallback extends FullScreenContentCallback {
    public final MenuActivity.InterstitialLoadCallback owner;

    public MenuAdCallback(MenuActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError e) {
        owner.activity.loadInterstitial();
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad showed the full-screen content.
        owner.activity.interstitial = null;
        Log.d("TAG", "The ad was shown.");
    }

    /**
     * Called when full screen content is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        owner.activity.loadInterstitial();
        Log.d("TAG", "The ad was dismissed.");
    }
}
