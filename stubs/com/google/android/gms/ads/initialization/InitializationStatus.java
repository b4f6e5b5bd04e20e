package com.google.android.gms.ads.initialization;

/** Stand-in for the Google ads SDK's initialisation status. */
public class InitializationStatus {
}
