package c2;

/** Stand-in for the Google ads SDK's initialisation status (shrunk name c2.b_2). */
public class b_2 {
}
