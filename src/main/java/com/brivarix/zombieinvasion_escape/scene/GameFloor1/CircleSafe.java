/*
 * Runs a dial combination lock. Holding the left or right half of the dial turns it one segment
 * per tick, and four counters in the shared listener record the turns. Each touchDown starts a
 * per-frame action on the dial, which keeps ticking until touchUp clears isRotating. Reaching the
 * combination shows the green light, saves g1r7safe_opened and loads Room7Safe after two seconds.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CircleSafe extends AbstractScene {

	/**
	 * Degrees per tick; 3.6 gives 100 ticks per full turn.
	 */
	public static float segment = 3.6f;
	public static float rotationSpeed = 0.1f;

	public void create() {

		setBackground("circlesafe/background.jpg");
		SoundManager.getInstance().putSound("beep");
		SoundManager.getInstance().putSound("boxdigits2");

		final Image rotationhead = new Image(
				loadTexture("data/scenes/circlesafe/rotationhead.png"));
		Image arrow = new Image(loadTexture("data/scenes/circlesafe/arrow.png"));
		final Image light_green = new Image(
				loadTexture("data/scenes/circlesafe/light_green.png"));
		Image light_red = new Image(
				loadTexture("data/scenes/circlesafe/light_red.png"));

		final Actor left = new Actor();
		final Actor right = new Actor();

		rotationhead.setPosition(171, 9);
		arrow.setPosition(396,393);
		light_green.setPosition(678,203);
		light_red.setPosition(light_green.getX(),light_green.getY());

		// Two invisible actors split the dial into left and right halves, and the half that is
		// touched decides the direction of turning.
		left.setBounds(rotationhead.getX(), rotationhead.getY(),
				rotationhead.getWidth() / 2, rotationhead.getHeight());
		right.setBounds(rotationhead.getRight() - rotationhead.getWidth() / 2,
				rotationhead.getY(), rotationhead.getWidth() / 2,
				rotationhead.getHeight());
		rotationhead.setOrigin(rotationhead.getWidth() / 2,
				rotationhead.getHeight() / 2);
		// One listener instance serves both halves, so the step counters carry over between
		// presses and between sides for the life of the scene.
		InputListener rotateListener = new InputListener() {
			private boolean isRotating = false;
			private Actor touched = null;
			private float time = rotationSpeed;
			private int step1 = 0;
			private int step2 = 0;
			private int step3 = 0;
			private int step4 = 0;

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				touched = event.getListenerActor();
				isRotating = true;
				// Starting time at rotationSpeed makes the first tick fire on the very first frame
				// of a press.
				time = rotationSpeed;
				startRotate();
				return true;

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				isRotating = false;

			}

			private void startRotate() {
				rotationhead.addAction(new Action() {

					public boolean act(float delta) {
						// Frame delta accumulates until at least rotationSpeed seconds have
						// passed, so at the default 0.1 a held press gives about ten ticks per
						// second.
						if (time >= rotationSpeed) {
							SoundManager.getInstance().play("boxdigits2");
							if (touched == left) {
								rotationhead.rotate(segment);
								// Left ticks fill step2 up to 30 before they count into step4;
								// right ticks likewise fill step1 up to 70 before they count into
								// step3.
								if (step2 != 30) {
									step2++;
								} else {
									step4++;
									// Unlocks on the left tick that brings step4 to 90 while step3
									// is exactly 40. That is 120 left ticks and 110 right ticks in
									// total, checked only on left ticks.
									if (step4 == 90 && step3 == 40) {
										System.out.println("unlocked");
										SoundManager.getInstance()
												.play("beep");
										addActor(light_green);
										isRotating = false;
										touched.setTouchable(Touchable.disabled);
					                    LogicHelper.getInstance()
					                    .setEvent("g1r7safe_opened", true);
					                    gameScreen.getStage().addAction(
					                        Actions.sequence(
					                            Actions.delay(2f),
					                            new Action() {
					                              @Override 
					                              public boolean act(float delta) {
					                            	  gameScreen.load(Room7Safe.class);
					                            	  return true;
					                              }
					                            }));
									}
								}
							} else {
								rotationhead.rotate(-segment);
								if (step1 != 70) {
									step1++;
								} else {
									step3++;
								}
							}
							time = 0;
						} else {
							time += delta;
						}
						// the action finishes once rotation stops
						return !isRotating;
					}

				});

			}
		};

		left.addListener(rotateListener);
		right.addListener(rotateListener);
		
		addActor(rotationhead);
		addActor(arrow);
		addActor(left);
		addActor(right);
		// The red light is added last so it draws over the dial; the green one, added on unlock at
		// the same position, then draws over the red.
		addActor(light_red);
		
		setParentScene(Room7Safe.class);

	}

}
