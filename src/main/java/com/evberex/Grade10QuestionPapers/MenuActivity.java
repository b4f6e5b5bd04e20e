package com.evberex.Grade10QuestionPapers;

import android.os.Bundle;

import g.h_2;

/**
 * The menu screen; its interstitial loads on create and shows, when one is loaded, as the user
 * leaves with Back.
 */
public class MenuActivity extends h_2 {
    public g2.a_2 interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        loadInterstitial();
    }

    @Override
    public void onBackPressed() {
        if (interstitial != null) {
            interstitial.d(this);
        }
        super.onBackPressed();
    }

    public void loadInterstitial() {
        y1.c_2.a_2 builder = new y1.c_2.a_2();
        g2.a_2.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new y1.c_2(builder), new InterstitialLoadCallback(this));
    }

    /** Keeps the loaded interstitial and hands it the callback for its full-screen events. */
    public static class InterstitialLoadCallback extends g2.b_2 {
        public final MenuActivity activity;

        public InterstitialLoadCallback(MenuActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(g2.a_2 interstitial) {
            activity.interstitial = interstitial;
            interstitial.b(new MenuAdCallback(this));
        }

        @Override
        public void b(com.google.android.gms.ads.a_2 error) {
            activity.interstitial = null;
        }
    }
}
