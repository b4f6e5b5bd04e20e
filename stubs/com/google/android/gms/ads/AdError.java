package com.google.android.gms.ads;

/** Stand-in for the Google ads SDK's ad error. */
public class AdError {
}
