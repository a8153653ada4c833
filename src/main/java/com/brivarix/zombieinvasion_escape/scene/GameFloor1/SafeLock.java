/*
 * Builds a three-dial combination lock. Each handle is dragged vertically, and its height is
 * turned into a number from 0 to 99 shown in the label above it. A single DragListener instance
 * serves all three handles, telling them apart by the listener actor, and its rightComb field
 * blocks further movement once the code is found. When the labels read 23, 11 and 86, it disables
 * the handles, sets "g1r3safe_opened", removes "paper" from the rucksack, beeps and lights a green
 * lamp. Two seconds later it loads Safe, which then shows the opened safe.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

public class SafeLock extends AbstractScene {

    @Override
    public void create() {
        setParentScene(Safe.class);
        setBackground("gf1/safe_lock.jpg");

        SoundManager.getInstance().putSound("beep");

        Label.LabelStyle textStyle = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("data/font/font.fnt"), false), Color.BLACK);
        // The font's texture is added to the scene's textures list, alongside the ones obtained
        // through loadTexture.
        textures.add(textStyle.font.getRegion().getTexture());

        // Labels start at "50" and only change when their own handle is dragged.
        final Label num_left = new Label("50", textStyle);
        final Label num_center = new Label("50", textStyle);
        final Label num_right = new Label("50", textStyle);

        final Image handle_left = new Image(loadTexture("data/scenes/gf1/things/safe_handle_left.png"));
        final Image handle_center = new Image(loadTexture("data/scenes/gf1/things/safe_handle_center.png"));
        final Image handle_right = new Image(loadTexture("data/scenes/gf1/things/safe_handle_right.png"));
        final Image green_on = new Image(loadTexture("data/scenes/gf1/things/safe_lock_green_on.png"));

        num_left.setPosition(118, 336);
        num_center.setPosition(344, 336);
        num_right.setPosition(569, 336);
        green_on.setPosition(712, 232);

        num_left.setWidth(103);
        num_center.setWidth(103);
        num_right.setWidth(103);

        num_left.setAlignment(Align.center);
        num_center.setAlignment(Align.center);
        num_right.setAlignment(Align.center);

        handle_left.setPosition(73, 170);
        handle_center.setPosition(312, 170);
        handle_right.setPosition(542, 170);

        DragListener dragListener = new DragListener() {

            // Shared by all three handles because one listener object is attached to each of them.
            private boolean rightComb = false;

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                // Subtracting the touch-down offset within the handle keeps the grabbed point
                // under the finger, so this value is the handle's new bottom y in stage space.
                float ycoord = event.getStageY() - getTouchDownY();
                // Both bounds are exclusive; moves outside 37..282 are ignored and the handle
                // stays where it last was.
                if (ycoord < 282 && ycoord > 37 && !rightComb) {
                    event.getListenerActor().setPosition(event.getListenerActor().getX(), ycoord);
                    // map the handle height to a dial value from 0 to 99
                    String newText = String.valueOf((int) ((ycoord - 37) / 2.45));
                    if (event.getListenerActor() == handle_left)
                        num_left.setText(newText);
                    else if (event.getListenerActor() == handle_center)
                        num_center.setText(newText);
                    else
                        num_right.setText(newText);

                    // All three labels are checked on every drag step, so the code is accepted the
                    // moment the last handle lands on its value, in any setting order.
                    if (Integer.valueOf(num_left.getText().toString()) == 23 &&
                            Integer.valueOf(num_center.getText().toString()) == 11 &&
                            Integer.valueOf(num_right.getText().toString()) == 86) {
                        // Setting rightComb and disabling touch on all handles ensures the success
                        // sequence below is started only once.
                        rightComb = true;
                        handle_left.setTouchable(Touchable.disabled);
                        handle_center.setTouchable(Touchable.disabled);
                        handle_right.setTouchable(Touchable.disabled);
                        LogicHelper.getInstance().setEvent("g1r3safe_opened", true);
                        rucksack.removeThing("paper");
                        // The first action runs on the next stage act and returns true at once, so
                        // the beep and lamp come immediately. Then a 2 second delay runs, and
                        // finally the Safe scene is loaded.
                        addAction(Actions.sequence(new Action() {
                            @Override
                            public boolean act(float delta) {
                                SoundManager.getInstance().play("beep");
                                addActor(green_on);
                                return true;
                            }
                        }, Actions.delay(2), new Action() {
                            @Override
                            public boolean act(float delta) {
                                gameScreen.load(Safe.class);
                                return true;
                            }
                        }));
                    }
                }
            }

            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                // Brings the dragged handle to the top of the draw order, above the labels added
                // later.
                event.getListenerActor().toFront();
            }

            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer) {}
        };

        // A 1 pixel tap square lets dragging begin as soon as the pointer moves, instead of
        // waiting for a larger threshold.
        dragListener.setTapSquareSize(1);

        handle_left.addListener(dragListener);
        handle_center.addListener(dragListener);
        handle_right.addListener(dragListener);

        addActor(handle_left);
        addActor(handle_center);
        addActor(handle_right);
        addActor(num_left);
        addActor(num_center);
        addActor(num_right);
    }

}
