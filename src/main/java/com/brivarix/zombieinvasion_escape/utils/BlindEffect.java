/*
 * Covers the stage with a full-screen overlay image and runs a given action on it. After the
 * action ends, the overlay is removed and its texture freed. fadeOut waits one second, then fades
 * over three seconds. fadeIn starts transparent and fades in over two seconds. Each then calls the
 * optional callback.
 */
package com.brivarix.zombieinvasion_escape.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BlindEffect {
	
	public void fadeOut(Stage _stage, final ICallbackListener callback) {
		play(_stage, Actions.sequence(Actions.delay(1), Actions.fadeOut(3), new Action() {
			
			@Override
			public boolean act(float delta) {
				if (callback != null) 
					callback.doAfter();
				
				return true;
			}
		}));
	}
	
	public void fadeIn(Stage _stage, final ICallbackListener callback) {
		// alpha(0) comes first so the overlay starts invisible, even though a new Image is opaque.
		play(_stage, Actions.sequence(Actions.alpha(0), Actions.fadeIn(2), new Action() {
			
			@Override
			public boolean act(float delta) {
				if (callback != null) 
					callback.doAfter();
				
				return true;
			}
		}));
	}

	public void play(Stage _stage, Action action){
		// A new texture is loaded per effect; once the whole sequence ends the overlay is removed
		// and the texture disposed.
		final Texture blind_t = new Texture(Gdx.files.internal("data/blindness.png"));
		final Image blindness = new Image(blind_t);
		// The fixed 800x480 size stretches the texture over the whole play area.
		blindness.setSize(800, 480);
		_stage.addActor(blindness);
		// The passed action, callback included, finishes before this cleanup runs, so the callback
		// sees the overlay still on stage.
		blindness.addAction(Actions.sequence(action, new Action() {
			
			@Override
			public boolean act(float delta) {
				blindness.remove();
				blind_t.dispose();
				return true;
			}
		}));
	}
}
