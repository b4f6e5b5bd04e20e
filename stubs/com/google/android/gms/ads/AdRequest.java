package com.google.android.gms.ads;

/** Stand-in for the Google ads SDK's ad request, made by its Builder. */
public class AdRequest {
    /** Stand-in for the ad request's builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
