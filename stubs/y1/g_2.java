package y1;

/** Stand-in for the Google ads SDK's full-screen content callback (shrunk name y1.g_2). */
public abstract class g_2 {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(com.google.android.gms.ads.a_2 error) {
    }

    /** The ad showed. */
    public void c() {
    }
}
