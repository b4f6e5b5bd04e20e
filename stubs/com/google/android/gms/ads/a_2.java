package com.google.android.gms.ads;

/** Stand-in for the Google ads SDK's ad error (shrunk name a_2). */
public class a_2 {
}
