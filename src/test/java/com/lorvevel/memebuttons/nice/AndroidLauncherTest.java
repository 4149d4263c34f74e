/*
 * Starts the app at 480×800 and checks the activity's layout: the game's GL view first, then the
 * banner pinned to the bottom centre and visible; after that it draws one frame.
 */
package com.lorvevel.memebuttons.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    @Test
    public void startsWithGameViewAndBannerThenDrawsAFrame() {
        RunningApp app = new RunningApp(480, 800);
        assertEquals(2, app.content.getChildCount());
        assertTrue(app.gameView instanceof GLSurfaceView);
        AdView banner = (AdView) app.content.getChildAt(1);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(View.VISIBLE, banner.getVisibility());

        app.frame();
        // libGDX's SpriteBatch counts render calls since its last begin, so 1 means the frame's
        // drawing went out in a single flush.
        assertEquals(1, app.launcher.game.batch.renderCalls);
    }
}
