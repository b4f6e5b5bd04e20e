package y1;

/** Stand-in for the Google ads SDK's ad request (shrunk name y1.c_2), built from its builder a_2. */
public class c_2 {
    public c_2(a_2 builder) {
    }

    /** Stand-in for the ad request's builder. */
    public static class a_2 {
    }
}
