// Stand-in for the ad service's InterstitialAd (not served, and an ad service is not rebuilt): no
// ad server is reached, so no ad ever loads, isLoaded() stays false and the screens take their
// own no-ad path.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * This does nothing here. The real one displays a loaded interstitial.
     */
    public void show() {
    }
}
