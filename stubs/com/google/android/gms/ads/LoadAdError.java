package com.google.android.gms.ads;

/** Stand-in for the Google ads SDK's error of a failed load. */
public class LoadAdError extends AdError {
}
