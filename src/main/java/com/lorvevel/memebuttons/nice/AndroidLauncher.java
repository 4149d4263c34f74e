/*
 * Starts the libGDX game inside an Android activity and, when ads are enabled, layers the
 * AdmobManager banner over it. GameMain and the ad manager are created in the constructor, and
 * onCreate builds the view tree from them.
 */
package com.lorvevel.memebuttons.nice;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {
	
	final AndroidLauncher context = this;
	final GameMain game;
	
	private AdmobManager admobManager = null;
	/**
	 * Gates both creating the ad manager and adding its banner, so the two checks must stay in
	 * step.
	 */
	private boolean isAdmobActive = true;

	public AndroidLauncher() {
		if (isAdmobActive)
			admobManager = new AdmobManager();

		game = new GameMain();
	}
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useWakelock = true;

		// Gives back the libGDX rendering view for GameMain using the sensor and wakelock settings
		// above.
		View gameView = initializeForView(game, config);

		RelativeLayout relativeLayout = new RelativeLayout(context);
		relativeLayout.addView(gameView);
		if (isAdmobActive) {
			admobManager.init(context);
			// Added after the game view, so the banner is drawn on top of it.
			relativeLayout.addView(admobManager.adView, admobManager.adParams);
			admobManager.show();
		}
		setContentView(relativeLayout);
	}
}
