/*
 * Checks that the launcher's ad manager sets up its banner with no ad listener, and that hide and
 * show change the banner's visibility only once the main looper runs its queued messages.
 */
package com.lorvevel.memebuttons.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdmobManagerTest {
    @Test
    public void bannerLoadsAndIsHiddenAndShownThroughTheHandler() {
        AdmobManager ads = ReflectionHelpers.getField(new RunningApp(480, 800).launcher, "admobManager");
        // Runs the tasks posted during startup, the banner's posted load callback among them, so
        // the listener check sees the settled state.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ReflectionHelpers.getField(ads.adView, "adListener"));

        ads.hide();
        // The banner is still visible here because hide posts its change instead of applying it at
        // once.
        assertEquals(View.VISIBLE, ads.adView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, ads.adView.getVisibility());

        ads.show();
        assertEquals(View.INVISIBLE, ads.adView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ads.adView.getVisibility());
    }
}
