/*
 * Runs the in-game view on one stage with three layers: a game layer holding the current scene, a
 * UI layer with the toolbar, hand slot, settings button and popup, and a top layer of edge images.
 * Load swaps scenes by building the new one through reflection and handing it this screen, the UI
 * atlas and the shared rucksack. It then fades the previous scene out before disposing it. Stage
 * actions request timed full-screen ads for players who are not ad-free, and play random ambient
 * sounds. The back key or the settings button opens a confirm dialog, and confirming it returns to
 * the menu and disposes this screen.
 */
package com.brivarix.zombieinvasion_escape.screen;

import com.brivarix.zombieinvasion_escape.ZombieInvasionGame;
import com.brivarix.zombieinvasion_escape.helpers.AdHelper;
import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.helpers.RucksackHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.ConfirmDialog;
import com.brivarix.zombieinvasion_escape.ui.HandSlot;
import com.brivarix.zombieinvasion_escape.ui.Popup;
import com.brivarix.zombieinvasion_escape.ui.Rucksack;
import com.brivarix.zombieinvasion_escape.ui.UIItem;
import com.brivarix.zombieinvasion_escape.utils.ICallbackListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Random;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GameScreen implements Screen {
    public static final String TAG = "ZombieInvasion";
    private AbstractScene scene;
    
    public static final float STAGE_WIDTH = 800;
	public static final float STAGE_HEIGHT = 480;

	/**
	 * The stage is subclassed so key and touch checks run first; normal actor dispatch still
	 * happens through the super calls.
	 */
	private Stage stage = new Stage(STAGE_WIDTH, STAGE_HEIGHT, false) {
		@Override
		public boolean keyDown(int keycode) {
			if (keycode == Input.Keys.BACK) {
				showConfirm();
			}
			return super.keyDown(keycode);
		}

		@Override
		public boolean touchUp(int screenX, int screenY, int pointer,
				int button) {
			// The toolbar counts as open only when its y is exactly 0. A touch released outside it
			// then slides it back below the screen, and ads are shown again through the helper
			// once the slide ends.
			if (toolbar.getY() == 0) {
				Vector2 vector2 = toolbar.screenToLocalCoordinates(new Vector2(
						screenX, screenY));
				// The hit test uses toolbar-local coordinates; null means the touch missed the
				// toolbar and all of its children.
				Actor hitActor = toolbar.hit(vector2.x, vector2.y, true);

				if (hitActor == null) {
					toolbar.addAction(sequence(
							moveTo(toolbar.getX(), -toolbar.getHeight(), 0.5f, Interpolation.fade),
							new Action() {
								@Override
								public boolean act(float delta) {
									AdHelper.showAds(true);
									return true;
								}
							}
							));
				}
			}
			return super.touchUp(screenX, screenY, pointer, button);
		}
	};
	
	/**
	 * This field must stay declared before confirmDialog, because that initializer reads it and
	 * field initializers run in textual order.
	 */
	private TextureAtlas uiAtlas = new TextureAtlas(Gdx.files.internal("data/ui.atlas"));
	
	private Group uiGroup;
	private Group gameGroup;

    /**
     * Confirming first closes the exchanger and then leaves for the menu, which also disposes this
     * screen.
     */
    private ConfirmDialog confirmDialog = new ConfirmDialog(
    		uiAtlas,
			new ICallbackListener() {
				@Override
				public void doAfter() {
 					ZombieInvasionGame.getInstance().getRequestHandler().showExchanger(false);
					goToMenu();
				}
			}
	);

	private UIItem toolbar;
    private Rucksack rucksack;
    private BlackLinesGroup blackGroup;

    public GameScreen() {    	
    	uiGroup = new Group();
    	gameGroup = new Group();	    	

    	Gdx.input.setInputProcessor(stage);

        if (!ZombieInvasionGame.getInstance().getRequestHandler().isAdFree()) {
            // Runs for the life of the stage: every 45 seconds of stage time a full-screen ad is
            // requested. Ad-free players never get this action or the exchanger.
            stage.addAction(forever(
                    delay(45,
                            new Action() {
                                @Override
                                public boolean act(float delta) {
                                    // show full screen ad every 45 seconds.
                                    ZombieInvasionGame.getInstance().getRequestHandler().showFullscreenAd();
                                    return true;
                                }
                            }
                    )
            ));
            ZombieInvasionGame.getInstance().getRequestHandler().showExchanger(true);
        }

		toolbar = new UIItem(
				uiAtlas.findRegion("toolbar")
		);

		HandSlot handSlot = new HandSlot(
				uiAtlas.findRegion("hand_slot")
		);

        Popup popup = new Popup(
                uiAtlas.findRegion("panel")
        );

        rucksack = new Rucksack(
        		handSlot,
        		toolbar,
                popup
        );

		handSlot.setPosition(10, 10);
		// The toolbar starts fully below the visible area, 30 units to the right of the hand slot.
		// It only counts as open once it has moved to y 0.
		toolbar.setPosition(
				handSlot.getRight() + 30,
				-toolbar.getHeight()
		);
        // Centres the popup horizontally, and vertically within the band above the toolbar's
        // height. With a 100-unit toolbar and a 200-unit popup, y = 100 + 190 - 100 = 190.
        popup.setPosition(
                STAGE_WIDTH/2-popup.getWidth()/2,
                (toolbar.getHeight() + (STAGE_HEIGHT-toolbar.getHeight())/2-popup.getHeight()/2)
        );

        ImageButton menuButton = new ImageButton(new TextureRegionDrawable(uiAtlas.findRegion("settings")),
                new TextureRegionDrawable(uiAtlas.findRegion("settings_down")));
        // Keeps a 10-unit margin from the top-right corner of the 800 by 480 stage.
        menuButton.setPosition(790 - menuButton.getWidth(), 470 - menuButton.getHeight());
        menuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
				showConfirm();
            }
        });

        blackGroup = new BlackLinesGroup();
        blackGroup.load();

        uiGroup.addActor(toolbar);
        uiGroup.addActor(handSlot);
        uiGroup.addActor(menuButton);
        uiGroup.addActor(popup);
        
        // Add order sets draw and hit order: the scene layer at the bottom, the UI above it, and
        // the edge images on top.
        stage.addActor(gameGroup);
        stage.addActor(uiGroup);
        stage.addActor(blackGroup);

        stage.addListener(new InputListener() {
            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK) {
                    showConfirm();
                }
                return super.keyUp(event, keycode);
            }
        });

        Runnable playRandomSoundsRunnable = new Runnable() {
            @Override
            public void run() {
                SoundManager.getInstance().playRandomSound();
            }
        };

        // The delay starts with a duration of 0, so its first pass ends at once. Each time it
        // completes it picks a new wait of 3 to 22 seconds (nextInt(20) gives 0 to 19, plus 3).
        // That wait applies to the next pass of the loop, because a restart resets elapsed time
        // but keeps the duration.
        DelayAction action = new DelayAction() {
            Random r = new Random();
            @Override
            protected boolean delegate(float delta) {
                boolean b = super.delegate(delta);
                if (b) {
                    setDuration(r.nextInt(20) + 3);
                }
                return b;
            }
        };

        // After a 5-second start delay, the loop plays a random sound and then waits. Because the
        // first duration is zero, the first two sounds play almost back to back.
        stage.addAction(sequence(delay(5),
                forever(sequence(run(playRandomSoundsRunnable), action))));

        // The rucksack's contents are loaded before associations are set up on that same rucksack.
        RucksackHelper.load(rucksack);
        RucksackHelper.getInstance().initAssociations(rucksack);
    }

    /**
     * Replaces the current scene with a new instance of the given class, which must be an
     * AbstractScene with a public no-argument constructor. Any failure is only logged. The toolbar
     * reset, the saved location and the ad setup after the try block still run for the requested
     * class.
     */
    public void load(Class<?> newScene) {
        Gdx.app.log(TAG, "Loading scene: " + newScene.getSimpleName());

        try {
	        final AbstractScene prevScene = scene;

	        // When a scene is already showing, its zombie sound is stopped, footsteps play and the
	        // other sounds are cleared.
	        if(prevScene != null) {
				SoundManager.getInstance().stopZombieSound();
				SoundManager.getInstance().play("footsteps");
				SoundManager.getInstance().clearSounds();
			}
			
	        scene = (AbstractScene) newScene.newInstance();
	        scene.setGameScreen(this);
	        scene.setNavAtlas(uiAtlas);
	        scene.setRucksack(rucksack);
	        scene.create();
	        // Index 0 puts the new scene under the old one, so the old scene fades out on top of
	        // it.
	        gameGroup.addActorAt(0, scene);

	        if (prevScene != null) {
	        	// Touch on the scene layer is off during the 0.7-second fade so neither scene
	        	// takes taps. The closing action turns it back on after removing and disposing the
	        	// old scene.
	        	gameGroup.setTouchable(Touchable.disabled);
	            prevScene.addAction(
	                    sequence(
	                    		fadeOut(0.7f),
	                            new Action() {
	                                @Override
	                                public boolean act(float delta) {
	                                    prevScene.remove();
	                                    gameGroup.setTouchable(Touchable.enabled);
	                                    prevScene.dispose();
	                                    return true;
	                                }
	                            }
	                    )
	            );
	        }
		} catch (Exception e) {
			Gdx.app.log(TAG, "scene loading error", e);
		}

        // Every scene change closes the toolbar by moving it back below the screen.
        toolbar.setY(-toolbar.getHeight());

        // Stores the fully qualified class name so the menu can later restore this scene through
        // Class.forName.
        LogicHelper.getInstance().setLastLocationClassName(newScene.getName());
        AdHelper.setAds(newScene);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The viewport is the 800 by 480 stage scaled by the same factor on both axes, which keeps
        // the 5:3 ratio. With the camera centred at 400, 205, it shows roughly x -51 to 851 and y
        // -65 to 475, and the edge images sit in those margins. The window size passed in is
        // ignored.
        stage.setViewport(901.4085f, 540.8451f, false);
        stage.getCamera().position.set(STAGE_WIDTH / 2, STAGE_HEIGHT / 2 - 35, 0);
    }

    @Override
    public void show() {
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
        // The scene is null if load was never called, or if the first load failed before the
        // assignment.
        if (scene != null)
            scene.dispose();
        uiAtlas.dispose();
        rucksack.clear();
        stage.dispose();
    }

    /**
     * The menu screen is built and set before this screen is disposed, so its constructor runs
     * while these resources still exist.
     */
    public void goToMenu() {
		SoundManager.getInstance().stopZombieSound();
		ZombieInvasionGame.getInstance().getRequestHandler().showAds(false);
        ZombieInvasionGame.getInstance().setScreen(new MenuScreen());
        dispose();
    }

    private void showConfirm(){
    	// Stage.addActor first detaches an actor from any parent, so calling this again only moves
    	// the dialog to the top instead of adding a second copy.
    	stage.addActor(confirmDialog);
    }

	/**
	 * The menu uses this to run its fade effect on this screen's stage after switching to it.
	 */
	public Stage getStage() {
		return stage;
	}
}
