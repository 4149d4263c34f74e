/*
 * Runs GameMain on a started app and checks the meme button's placement in both orientations. It
 * also checks that a press shows the pressed texture, that a release on the button plays the sound
 * exactly once, and that dispose frees the textures, the shader and the sound.
 */
package com.lorvevel.memebuttons.nice;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameMainTest {
    private static String placement(Button button) {
        return button.getSizeX() + "x" + button.getSizeY() + " at (" + button.getPosX() + "," + button.getPosY() + ")";
    }

    @Test
    public void placesTheButtonForPortraitAndLandscape() {
        // The expected values fit a side of 0.6 × the shorter edge, centred: 480 × 0.6 = 288, (480
        // − 288)/2 = 96 and (800 − 288)/2 = 256. Landscape swaps the two offsets.
        assertEquals("288x288 at (96,256)", placement(new RunningApp(480, 800).launcher.game.memeButton));
        assertEquals("288x288 at (256,96)", placement(new RunningApp(800, 480).launcher.game.memeButton));
    }

    @Test
    public void tapOnTheButtonPushesItAndPlaysTheSoundOnce() {
        RunningApp app = new RunningApp(480, 800);
        RunningApp.RecordingBatch batch = new RunningApp.RecordingBatch();
        // The batch is swapped in before the frame, so the recorded draws show which texture the
        // held button uses.
        app.launcher.game.batch = batch;
        app.touch(ACTION_DOWN, 240, 400);
        assertTrue(app.launcher.game.memeButton.isPushed());
        app.frame();
        assertEquals("buttonP.png 96.0,256.0 288.0x288.0", batch.drawn.get(batch.drawn.size() - 1));
        assertEquals(0, app.soundsPlayed());

        app.touch(ACTION_UP, 240, 400);
        // The sound plays on release, not on press, and later frames must not replay it.
        assertEquals(1, app.soundsPlayed());
        app.frame();
        app.frame();
        assertEquals(1, app.soundsPlayed());
    }

    @Test
    public void touchReleasedOffTheButtonPlaysNothing() {
        RunningApp app = new RunningApp(480, 800);
        app.touch(ACTION_DOWN, 240, 400);
        // Neither a press on the button released elsewhere nor a tap off the button may play
        // anything.
        app.touch(ACTION_UP, 20, 20);
        app.touch(ACTION_DOWN, 20, 20);
        app.touch(ACTION_UP, 20, 20);
        assertEquals(0, app.soundsPlayed());
    }

    @Test
    public void disposeFreesTexturesBatchAndSound() {
        GameMain game = new RunningApp(480, 800).launcher.game;
        List<String> soundCalls = new ArrayList<>();
        game.sound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, method, args) -> soundCalls.add(method.getName()) ? null : null);
        assertEquals(2, Texture.getNumManagedTextures());
        // After startup there are two textures and the SpriteBatch's default shader. The proxy
        // sound records every call made on it.
        assertEquals(1, ShaderProgram.getNumManagedShaderPrograms());

        game.dispose();
        assertEquals(0, Texture.getNumManagedTextures());
        assertEquals(0, ShaderProgram.getNumManagedShaderPrograms());
        assertEquals(List.of("dispose"), soundCalls);
    }
}
