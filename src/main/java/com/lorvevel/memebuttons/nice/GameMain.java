/*
 * Shows one full-screen button that plays a sound each time a touch ends inside it. create sizes
 * the button to 60% of the screen's shorter side and centres it. render then polls and draws it
 * inside one batch, and dispose releases the button, batch and sound.
 */
package com.lorvevel.memebuttons.nice;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameMain extends ApplicationAdapter {

	Sound sound;
	SpriteBatch batch;
	Button memeButton;
	
	@Override
	public void create () {
		batch = new SpriteBatch();
		memeButton = new Button("button.png", "buttonP.png");
		// Portrait case: on 1080x1920 the side is 648, x is 216 and y is 960-324 = 636. The
		// landscape branch mirrors this, for example 1920x1080 gives x 636 and y 216.
		if (Gdx.graphics.getBackBufferHeight() > Gdx.graphics.getWidth()){
			memeButton.setSizeX((short)(Gdx.graphics.getWidth()*0.6f));
			memeButton.setSizeY(memeButton.getSizeX());
			memeButton.setPos((short)(Gdx.graphics.getWidth()*0.2f), (short) ((Gdx.graphics.getHeight()*0.5f) - (memeButton.getSizeX() / 2)));
		}
		else {
			memeButton.setSizeX((short)(Gdx.graphics.getHeight()*0.6f));
			memeButton.setSizeY(memeButton.getSizeX());
			memeButton.setPos((short)((Gdx.graphics.getWidth()*0.5f) - (memeButton.getSizeX() / 2)), (short)(Gdx.graphics.getHeight()*0.2f));
		}
		sound = Gdx.audio.newSound(Gdx.files.internal("sound.mp3"));
	}
	@Override
	public void render () {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		memeButton.renderButton(batch);
		// Checked after renderButton, so the click latched in this frame plays at once.
		if (memeButton.wasPushed())
			sound.play(1.0f);
		batch.end();
	}

	@Override
	public void dispose() {
		memeButton.dispose();
		batch.dispose();
		sound.dispose();
	}
}
