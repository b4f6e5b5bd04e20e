package adcallbacks;

import com.evberex.Grade10QuestionPapers.MainActivity;

/**
 * Keeps the first interstitial in the MainActivity once it loads, and clears it when a load fails.
 */
public class FirstInterstitialLoadCallback extends g2.b_2 {
    public final MainActivity activity;

    public FirstInterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g2.a_2 interstitial) {
        activity.firstInterstitial = interstitial;
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 error) {
        activity.firstInterstitial = null;
    }
}
