package adcallbacks;

import com.evberex.Grade10QuestionPapers.MainActivity;

/**
 * Keeps the second interstitial in the MainActivity once it loads, and clears it when a load fails.
 */
public class SecondInterstitialLoadCallback extends g2.b_2 {
    public final MainActivity activity;

    public SecondInterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g2.a_2 interstitial) {
        activity.secondInterstitial = interstitial;
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 error) {
        activity.secondInterstitial = null;
    }
}
