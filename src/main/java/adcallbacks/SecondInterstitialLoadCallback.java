/*
 * Writes each load outcome to MainActivity.secondInterstitial, leaving the newest ad or null
 * there; it works like the first callback but fills a separate field.
 */
package adcallbacks;

import com.evberex.Grade10QuestionPapers.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the second interstitial in the MainActivity once it loads, and clears it when a load fails.
 */
public class SecondInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public SecondInterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitial) {
        activity.secondInterstitial = interstitial;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed reload also discards any ad that an earlier load stored.
        activity.secondInterstitial = null;
    }
}
