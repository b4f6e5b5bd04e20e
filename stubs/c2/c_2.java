package c2;

/** Stand-in for the Google ads SDK's initialisation listener (shrunk name c2.c_2). */
public interface c_2 {
    void a(b_2 initializationStatus);
}
