package g2;

/** Stand-in for the Google ads SDK's interstitial load callback (shrunk name g2.b_2). */
public abstract class b_2 {
    /** The interstitial loaded. */
    public abstract void a(a_2 interstitial);

    /** The load failed. */
    public abstract void b(com.google.android.gms.ads.a_2 error);
}
