// Stand-in for the ad service's AdListener (not served, and an ad service is not rebuilt).
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
