package com.evberex.Grade10QuestionPapers;

import android.util.Log;

import y1.g_2;

/**
 * Full-screen events for the menu activity's interstitial; every outcome except showing starts a
 * new load.
 */
public class MenuAdCallback extends g_2 {
    public final MenuActivity.InterstitialLoadCallback owner;

    public MenuAdCallback(MenuActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 e) {
        owner.activity.loadInterstitial();
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        // Called when ad showed the full-screen content.
        owner.activity.interstitial = null;
        Log.d("TAG", "The ad was shown.");
    }

    /**
     * Called when full screen content is dismissed.
     */
    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        owner.activity.loadInterstitial();
        Log.d("TAG", "The ad was dismissed.");
    }
}
