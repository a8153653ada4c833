/*
 * Runs the main menu: a stretched background drawn by a sprite batch, under a fixed 800 by 480
 * stage. The stage holds buttons for sound, play and reset, buttons that open web and store pages,
 * and an ad-removal button for players who are not ad-free. The back key opens a rate dialog, and
 * that dialog's callback opens the exit dialog. Play goes straight into the game once the
 * "menu_history_showed" event exists; until then it first shows a story dialog, whose callback
 * starts the game. LoadGame builds a game screen on the last saved scene, switches to it and
 * disposes everything this menu holds.
 */
package com.brivarix.zombieinvasion_escape.screen;

import com.brivarix.zombieinvasion_escape.ZombieInvasionGame;
import com.brivarix.zombieinvasion_escape.helpers.AdHelper;
import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room1;
import com.brivarix.zombieinvasion_escape.ui.AdDialogStart;
import com.brivarix.zombieinvasion_escape.ui.ExitDialog;
import com.brivarix.zombieinvasion_escape.ui.PrintTextDialog;
import com.brivarix.zombieinvasion_escape.ui.RateDialog;
import com.brivarix.zombieinvasion_escape.ui.ResetDialog;
import com.brivarix.zombieinvasion_escape.ui.UIItem;
import com.brivarix.zombieinvasion_escape.utils.BlindEffect;
import com.brivarix.zombieinvasion_escape.utils.ICallbackListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Observable;
import java.util.Observer;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class MenuScreen implements Screen {
	public static final float STAGE_WIDTH = 800;
	public static final float STAGE_HEIGHT = 480;

	private SpriteBatch sb = new SpriteBatch();
	
	/**
	 * The back key adds the rate dialog, then normal key dispatch continues.
	 */
	private Stage stage = new Stage(STAGE_WIDTH, STAGE_HEIGHT, false) {
		@Override
		public boolean keyDown(int keycode) {
			if (keycode == Input.Keys.BACK) {
				addActor(rateDialog);
			}
			return super.keyDown(keycode);
		}
	};
	
	/**
	 * These resources are created with the screen and released in dispose, so nothing here may be
	 * used after loadGame or dispose.
	 */
	private TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("data/menu.atlas"));
	private Texture historyTexture = new Texture(Gdx.files.internal("data/history.png"));
	private Texture background = new Texture(Gdx.files.internal("data/menu_background.jpg"));
	private BitmapFont font = new BitmapFont(Gdx.files.internal("data/font/history.fnt"), false);
	private AdDialogStart adDialog;
	
	private UIItem rateDialog;
	private UIItem exitDialog;
	private UIItem resetDialog;
	private UIItem historyDialog;
	/**
	 * Kept so dispose can unregister it; it stays null when the player is already ad-free.
	 */
	private Observer adFreeObserver;

	/**
	 * Schedules the start ad dialog to appear 2 seconds later. The alpha(0) step makes it start
	 * transparent so the 0.5-second fade-in is visible.
	 */
	public void showAd() {
		stage.addAction(
				sequence(
						delay(2),
						new Action() {
							@Override
							public boolean act(float delta) {
								adDialog.addAction(
										sequence(
												alpha(0),
												fadeIn(0.5f)
										)
								);
								stage.addActor(adDialog);
								return true;
							}
						}
				)
		);
	}

	public MenuScreen() {
		historyTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		adDialog = new AdDialogStart();

		// When the rate dialog's callback fires, the exit dialog is added to the stage.
		rateDialog = new RateDialog(
				atlas,
				new ICallbackListener() {
					@Override
					public void doAfter() {
						stage.addActor(exitDialog);
					}
				}
		);
		exitDialog = new ExitDialog(atlas);
		resetDialog = new ResetDialog(atlas);
		historyDialog = new PrintTextDialog(
				historyTexture,
				font,
				"After fighting for your life, and surviving an undead assault,\n" +
						"you were able to secure the T-virus antidote. But the danger\n" +
						"has not ended here, the zombies are loose and it's time to acquire\n" +
						"new weapons and a way out of this living hell. Deliver the anti-virus\n" +
						"and save humanity, evade the undead and make use of your\n" +
						"surroundings to escape. But don't get bitten, or it's all over,\n" +
						"and with you, the only hope for mankind.\n\n" +
						"It is all up to you now soldier. You are our last hope. You must do \n" +
						"whatever it takes to escape with the anti-virus and put a stop \n" +
						"to the undead nightmare.\n" +
						"Good Luck!",
				new ICallbackListener() {
					// After the story dialog's callback, ads are turned back on, since play hid
					// them, and the game starts.
					@Override
					public void doAfter() {
						AdHelper.showAds(true);
						loadGame();
					}
				}
		);

		ImageButton fb = new ImageButton(new TextureRegionDrawable(atlas.findRegion("fb")),
				new TextureRegionDrawable(atlas.findRegion("fb_on")));
		ImageButton play = new ImageButton(new TextureRegionDrawable(atlas.findRegion("play")),
				new TextureRegionDrawable(atlas.findRegion("play_on")));
		ImageButton resetgame = new ImageButton(new TextureRegionDrawable(atlas.findRegion("resetgame")),
				new TextureRegionDrawable(atlas.findRegion("resetgame_on")));
		final ImageButton removeads = new ImageButton(new TextureRegionDrawable(atlas.findRegion("removeads")),
				new TextureRegionDrawable(atlas.findRegion("removeads_on")));
		// The third drawable is the checked image, so the button shows the "on" look while
		// checked. Its starting checked state mirrors the current sound setting.
		ImageButton sounds = new ImageButton(new TextureRegionDrawable(atlas.findRegion("sounds")),
				null, new TextureRegionDrawable(atlas.findRegion("sounds_on")));
		ImageButton more = new ImageButton(new TextureRegionDrawable(atlas.findRegion("more")),
				new TextureRegionDrawable(atlas.findRegion("more_on")));

		sounds.setPosition(10, 10);
		more.setPosition(85, 0);
		fb.setPosition(STAGE_WIDTH - fb.getWidth() - 10, 1);
		play.setPosition(610, 247);
		resetgame.setPosition(410, 180);
		removeads.setPosition(396, 100);

		final SoundManager sm = SoundManager.getInstance();

		sounds.setChecked(sm.isSoundEnabled());

		// Registers the two sounds played by the buttons and the story flow before any listener
		// can play them.
		sm.putSound("buttonclick");
		sm.putSound("print1");

		sounds.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SoundManager sm = SoundManager.getInstance();
				// A button flips its own checked state on click, so flipping the setting here
				// keeps the image and the setting in step. The zombie loop then follows the new
				// setting.
				sm.setSoundEnabled(!sm.isSoundEnabled());
				if (!sm.isSoundEnabled()) {
					sm.stopZombieSound();
				} else {
					sm.playZombieSound();
				}
			}
		});

		resetgame.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				stage.addActor(resetDialog);
				SoundManager.getInstance().play("buttonclick");
			}
		});

		play.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SoundManager.getInstance().stopZombieSound();
				// If the story has not been marked as shown, the print1 sound loops and ads stay
				// hidden while the story dialog is open.
				if (LogicHelper.getInstance().isEvent("menu_history_showed")) {
					loadGame();
					SoundManager.getInstance().play("buttonclick");
				} else {
					SoundManager.getInstance().playLoop("print1");
					AdHelper.showAds(false);
					stage.addActor(historyDialog);
				}
			}
		});

		fb.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SoundManager.getInstance().play("buttonclick");
				ZombieInvasionGame.getInstance().getRequestHandler().openURL("http://facebook.com/examplepage");
			}
		});        

		more.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SoundManager.getInstance().play("buttonclick");
				ZombieInvasionGame.getInstance().getRequestHandler().openURL("market://search?q=pub:\"Example Developer\"");
			}
		});

		// Clicking only asks the request handler to disable ads. The button itself is removed
		// later, when the game's observable notifies the observer registered below.
		removeads.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ZombieInvasionGame.getInstance().getRequestHandler().disableAd();
			}
		});

		stage.addActor(sounds);
		stage.addActor(more);
		stage.addActor(fb);
		stage.addActor(play);
		stage.addActor(resetgame);
		// Ad-free players get neither the button nor the observer.
		if (!ZombieInvasionGame.getInstance().getRequestHandler().isAdFree()) {
			stage.addActor(removeads);
			ZombieInvasionGame.getInstance().getObservable().addObserver(adFreeObserver = new Observer() {
				@Override
				public void update(Observable observable, Object o) {
					removeads.remove();
				}
			});
		}

		sm.playZombieSound();

		showAd();
	}
	
	/**
	 * Builds the game screen and loads the last saved scene class. A null or empty name, or one
	 * that does not resolve to a class, falls back to Room1. The new screen is set before this
	 * menu is disposed, and the door sound and fade effect then run on the new screen's stage.
	 */
	public void loadGame() {
		GameScreen gs = new GameScreen();

		String lastLocationClassName = LogicHelper.getInstance().getLastLocationClassName();

		if(lastLocationClassName == null || lastLocationClassName.length() == 0) {
			gs.load(Room1.class);
		} else {
			try {
				gs.load(Class.forName(lastLocationClassName));
			} catch (ClassNotFoundException e) {
				Gdx.app.log("MenuScreen", "last location not found", e);
				gs.load(Room1.class);
			}
		}
		
		ZombieInvasionGame.getInstance().setScreen(gs);
		// After this call the menu's stage, atlas, textures and font are gone, so nothing below
		// touches them.
		dispose();
		
		SoundManager.getInstance().play("sound_door-heartbeat");
		 
		new BlindEffect().fadeOut(gs.getStage(), null);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
        sb.begin();
        sb.disableBlending();
        // Blending is off for the full-window background so it replaces the cleared color, then it
        // is turned back on for later batch use.
        sb.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        sb.enableBlending();
        sb.end();

        stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// The window size is ignored; the stage keeps its 800 by 480 units with the camera centred
		// on them.
		stage.setViewport(STAGE_WIDTH, STAGE_HEIGHT, false);
		stage.getCamera().position.set(STAGE_WIDTH / 2, STAGE_HEIGHT / 2, 0);
	}

	@Override
	public void show() {
		// Input moves to this stage only when the screen is shown, not when it is constructed.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		atlas.dispose();
		background.dispose();
        font.dispose();
        historyTexture.dispose();
        adDialog.dispose();
        sb.dispose();
        stage.dispose();
        // Unregisters the ad-free observer so a later notification does not try to remove a button
        // from this disposed stage.
        ZombieInvasionGame.getInstance().getObservable().deleteObserver(adFreeObserver);
	}

}
