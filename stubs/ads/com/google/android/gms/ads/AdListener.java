// Stand-in for the AdMob SDK's ad listener (an ad service, not served as a jar).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
