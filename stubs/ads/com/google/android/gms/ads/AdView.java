// Stand-in for the AdMob SDK's banner view (an ad service, not served as a jar): shows no ad,
// loadAd only tells the listener set by then that the ad has loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads nothing, unlike the SDK; it only posts onAdLoaded.
     */
    public void loadAd(AdRequest adRequest) {
        post(() -> {
            if (adListener != null)
                adListener.onAdLoaded();
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
