// Stand-in for the ad service's banner AdView (not served, and an ad service is not rebuilt): a
// plain view inflated from the layouts. No ad server is reached, so no ad ever loads into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored here. The real AdView fetches and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
