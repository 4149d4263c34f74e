// Stand-in for the AdMob SDK's banner sizes (an ad service, not served as a jar).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
