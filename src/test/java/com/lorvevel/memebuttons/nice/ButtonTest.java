/*
 * Exercises Button on a running app: press and release through real touch events, the size
 * animation, the disabled and text textures, and which textures dispose frees. Draws go to a
 * RecordingBatch, whose list of file, place and size lets each test compare what a render drew.
 */
package com.lorvevel.memebuttons.nice;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ButtonTest {
    /**
     * The exact line Button prints when disable or enable is called without a disabled texture;
     * captured output is compared against it.
     */
    private static final String ERROR = "ERROR!!! Disabled texture doesn't exist! Can't do this operation.";
    private RunningApp app;
    private RunningApp.RecordingBatch batch;

    @Before
    public void startApp() {
        app = new RunningApp(480, 800);
        batch = new RunningApp.RecordingBatch();
    }

    private void render(Button button) {
        batch.begin();
        button.renderButton(batch);
        batch.end();
    }

    /**
     * Touches the point (32, 32) of the game's world, inside a 512×512 button at (0, 0), and lets go, rendering
     * the button after each; tells whether it was pushed and whether it reported the push.
     */
    private List<Boolean> tap(Button button) {
        // Screen y grows downward on the 800-pixel-tall surface, so 800 − 32 is world y 32, inside
        // the default button's 0 to 512 span.
        app.touch(ACTION_DOWN, 32, 800 - 32);
        render(button);
        boolean pushed = button.isPushed();
        app.touch(ACTION_UP, 32, 800 - 32);
        render(button);
        // pushed is read between press and release, and wasPushed after release, so a working
        // button gives [true, true].
        return List.of(pushed, button.wasPushed());
    }

    @Test
    public void animatedButtonTurnsBackAtItsBoundsAndStandsStillWhenDisabled() throws InterruptedException {
        app.frame();
        Thread.sleep(50);
        app.frame();
        // Two frames 50 ms apart left a nonzero delta. With a delta of 0.05 s, step is 0.02, so
        // the lowest size must fall in (0.779, 0.8): the size passes a bound by at most one step
        // before turning back.
        float step = Gdx.graphics.getDeltaTime() * 0.4f;
        Button button = new Button("button.png", "buttonP.png");
        button.setMinMaxAnimation(0.8f, 1.2f);
        float min = 1, max = 1;
        batch.begin();
        for (int i = 0; i < 200; i++) {
            button.renderAnimatedButton(batch);
            min = Math.min(min, button.getSize());
            max = Math.max(max, button.getSize());
        }
        assertTrue(min < 0.8f && min > 0.8f - step - 0.001f);
        assertTrue(max > 1.2f && max < 1.2f + step + 0.001f);

        button.addDisabledTexture("buttonP.png");
        // Once the button is disabled, two more renders must leave the size unchanged and draw the
        // disabled texture unscaled at 512×512.
        button.disableButton();
        float size = button.getSize();
        batch.drawn.clear();
        button.renderAnimatedButton(batch);
        button.renderAnimatedButton(batch);
        batch.end();
        assertEquals(size, button.getSize(), 0);
        assertEquals(List.of("buttonP.png 0.0,0.0 512.0x512.0", "buttonP.png 0.0,0.0 512.0x512.0"), batch.drawn);
    }

    @Test
    public void disableAndEnableNeedADisabledTexture() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is restored before the asserts, so a failing assert doesn't leave output
        // redirected.
        System.setOut(new PrintStream(printed, true));
        Button plain = new Button("button.png", "buttonP.png");
        plain.disableButton();
        plain.enableButton();
        System.setOut(out);
        assertEquals(ERROR + System.lineSeparator() + ERROR + System.lineSeparator(), printed.toString());
        // Without a disabled texture, disabling had no effect, so the tap still pushes the button.
        assertEquals(List.of(true, true), tap(plain));

        Button button = new Button(new Texture("button.png"), new Texture("buttonP.png"));
        button.setDisableButtonPointer(new Texture("button.png"));
        button.disableButton();
        assertEquals(List.of(false, false), tap(button));

        button.enableButton();
        assertEquals(List.of(true, true), tap(button));
    }

    @Test
    public void textTextureIsDrawnOverTheButton() {
        Button button = new Button("button.png", "buttonP.png", 2);
        button.addTextTexture("buttonP.png");
        render(button);
        // The third argument, 2, doubles the 512 default to 1024, and the text texture is drawn
        // second, on the same spot.
        assertEquals(List.of("button.png 0.0,0.0 1024.0x1024.0", "buttonP.png 0.0,0.0 1024.0x1024.0"), batch.drawn);
    }

    @Test
    public void disposeFreesOnlyTheTexturesTheButtonLoaded() {
        int managed = Texture.getNumManagedTextures();
        Button owned = new Button("button.png", "buttonP.png");
        owned.addDisabledTexture("button.png");
        owned.addTextTexture("buttonP.png");
        owned.dispose();
        // A button built from file names loads its own textures, the disabled and text ones
        // included, and dispose frees each of them.
        assertEquals(managed, Texture.getNumManagedTextures());

        Texture[] handedIn = {new Texture("button.png"), new Texture("buttonP.png"), new Texture("button.png")};
        Button lent = new Button(handedIn[0], handedIn[1], 2);
        lent.setDisableButtonPointer(handedIn[2]);
        lent.addTextTexture("buttonP.png");
        lent.dispose();
        for (Texture texture : handedIn)
            assertNotEquals(0, texture.getTextureObjectHandle());
        // The handed-in textures keep their GL handles. Only the text texture the button loaded
        // itself is freed, which leaves three more managed textures than before.
        assertEquals(managed + handedIn.length, Texture.getNumManagedTextures());
    }
}
