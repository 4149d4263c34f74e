package com.lorvevel.memebuttons.nice;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * AndroidLauncher started the way Android starts it; the test plays the GL thread's part:
 * it gives the game a surface and draws its frames.
 */
final class RunningApp {
    /**
     * glGetString answers a version string libGDX reads. Every other call returns null, so a GL10
     * call that returns a primitive would throw here.
     */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
    /**
     * setup takes the activity through create, start and resume, which sets Gdx.graphics.
     */
    final AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    /**
     * The content frame's first child is the layout the launcher set.
     */
    final RelativeLayout content = (RelativeLayout) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    final View gameView = content.getChildAt(0);
    /**
     * Gdx.graphics is static, so it is read only after this launcher has set it.
     */
    private final AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;

    /** Starts the app and gives the game a surface of this size, which runs GameMain.create. */
    RunningApp(int width, int height) {
        // Same order as the GL thread: surface created, then sized.
        graphics.onSurfaceCreated(GL, null);
        graphics.onSurfaceChanged(GL, width, height);
    }

    void frame() {
        graphics.onDrawFrame(GL);
    }

    /** A touch event on the game view, then a frame. */
    void touch(int action, float x, float y) {
        // libGDX hands queued touches to the game on the next frame, hence the frame() call.
        gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        frame();
    }

    /** How many sounds libGDX's SoundPool has played. */
    int soundsPlayed() {
        // Reads the private soundPool of libGDX's audio and the played list of Robolectric's
        // shadow for it.
        List<?> played = ReflectionHelpers.getField(Shadow.extract(ReflectionHelpers.getField(Gdx.audio, "soundPool")), "playedSounds");
        return played.size();
    }

    /** A SpriteBatch that notes each texture it draws: its file, place and size. */
    static class RecordingBatch extends SpriteBatch {
        final List<String> drawn = new ArrayList<>();

        @Override
        public void draw(Texture texture, float x, float y, float width, float height) {
            // Holds only for textures loaded from files; any other texture data makes this cast
            // throw.
            drawn.add(((FileTextureData) texture.getTextureData()).getFileHandle().name() + " " + x + "," + y + " " + width + "x" + height);
            // Still draws, so the batch's own state and counters act as usual.
            super.draw(texture, x, y, width, height);
        }
    }
}
