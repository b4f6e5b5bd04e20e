/*
 * Stores each load outcome in MainActivity.firstInterstitial, so that field holds the newest
 * loaded ad or null, and code that shows it must check for null first.
 */
package adcallbacks;

import com.evberex.Grade10QuestionPapers.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the first interstitial in the MainActivity once it loads, and clears it when a load fails.
 */
public class FirstInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public FirstInterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitial) {
        activity.firstInterstitial = interstitial;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failure also drops any ad that an earlier load stored.
        activity.firstInterstitial = null;
    }
}
