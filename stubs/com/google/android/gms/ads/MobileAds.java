// Stand-in for the ad service's MobileAds (not served, and an ad service is not rebuilt): there
// is no ad server to set up, so initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
