/*
 * Shows a bottom-centred AdMob smart banner above the game view and switches it between visible
 * and invisible on request. The owner calls init once to build the AdView, its layout params and
 * the first ad load, then adds adView with adParams to its layout. show and hide only post a
 * message, and the Handler applies the change on the looper of the thread that built this object,
 * so callers on other threads never touch the view directly.
 */
package com.lorvevel.memebuttons.nice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Class to add banner to your apk
 */

public class AdmobManager implements AdManager {
    private static final String TAG = "AndroidLauncher";
    private final int ADSHOW = 1;
    private final int ADHIDE = 0;
    private final String adMobId = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Null until init runs; the owner reads it and adParams directly to place the banner.
     */
    public AdView adView = null;
    public RelativeLayout.LayoutParams adParams = null;
    private Handler handler;

    public AdmobManager() {
        // The no-argument Handler binds to the looper of the constructing thread, so visibility
        // changes run there. init must run before any message is handled, because handleMessage
        // dereferences adView.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case ADSHOW:
                        adView.setVisibility(View.VISIBLE);
                        break;
                    case ADHIDE:
                        adView.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        };
    }

    public void init(Context context) {
        // The size wraps the banner, and the two rules pin it to the bottom edge, centred
        // horizontally within a RelativeLayout parent.
        adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adMobId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // After the first successful load the listener removes itself, so the layout animation
        // starts only once.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setAdListener(null);
                adView.startLayoutAnimation();
            }
        });
    }

    @Override
    public void show() {
        // Only posts the request; the visibility change happens later on the handler's thread.
        handler.sendEmptyMessage(ADSHOW);
    }

    @Override
    public void hide() {
        handler.sendEmptyMessage(ADHIDE);
    }
}
