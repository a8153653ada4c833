/*
 * Vent close-up where four bolts must be unscrewed with the selected "screwdriver". Each clicked
 * bolt spins 180°, pauses 0.5 s, spins 180° more and then removes itself, decrementing boltCount.
 * When the count reaches zero, "g1r6vent_opened" is set and afterVentOpen removes the cover and
 * adds a gate built with Vent. If the flag is already set when create runs, no cover or bolts are
 * built and afterVentOpen runs directly.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import static com.brivarix.zombieinvasion_escape.ui.Nav.createGate;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room6Vent extends AbstractScene {

    /**
     * The count lives in this scene instance and starts at 4 again each time one is created;
     * progress is kept only while the scene lives.
     */
    private int boltCount = 4;
    /**
     * It stays null when the vent was already open, which is why afterVentOpen checks it.
     */
    private Image vent_cover = null;

    @Override
    public void create() {
        setBackground("gf1/room6_vent.jpg");
        SoundManager.getInstance().putSound("screw");

        if (!LogicHelper.getInstance().isEvent("g1r6vent_opened")) {
            vent_cover = new Image(loadTexture("data/scenes/gf1/things/room6_vent_door_zoom.png"));
            vent_cover.setPosition(192, 54);
            addActor(vent_cover);

            final Image bolt1 = new Image(loadTexture("data/scenes/gf1/things/room6_bolt.png"));
            // The other three bolts reuse bolt1's drawable, so only one bolt texture is loaded.
            final Image bolt2 = new Image(bolt1.getDrawable());
            final Image bolt3 = new Image(bolt1.getDrawable());
            final Image bolt4 = new Image(bolt1.getDrawable());

            bolt1.setPosition(190, 366);
            bolt2.setPosition(609, 366);
            bolt3.setPosition(190, 109);
            bolt4.setPosition(609, 108);

            ClickListener boltListener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (rucksack.getSelectedName() != null && rucksack.getSelectedName().equals("screwdriver")) {
                        SoundManager.getInstance().play("screw");
                        // Disabling the bolt at the first valid click means each bolt can
                        // decrement boltCount at most once.
                        event.getListenerActor().setTouchable(Touchable.disabled);
                        // Moving the origin to the centre makes the bolt spin in place rather than
                        // around its bottom-left corner.
                        event.getListenerActor().setOrigin(event.getListenerActor().getWidth() / 2,
                                event.getListenerActor().getHeight() / 2);
                        event.getListenerActor()
                                .addAction(
                                        sequence(rotateBy(180f, 1f), delay(0.5f), rotateBy(180f, 1f), new Action() {

                                            @Override
                                            public boolean act(float delta) {
                                                // actor is the Action's own field: the bolt this
                                                // sequence was added to.
                                                actor.remove();
                                                // With four bolts, the fourth removal takes the
                                                // count from 1 to 0 and opens the vent.
                                                if (--boltCount <= 0) {
                                                    LogicHelper.getInstance().setEvent("g1r6vent_opened", true);
                                                    afterVentOpen();
                                                }

                                                return true;
                                            }
                                        }));
                    }
                }
            };
            bolt1.addListener(boltListener);
            bolt2.addListener(boltListener);
            bolt3.addListener(boltListener);
            bolt4.addListener(boltListener);

            addActor(bolt1);
            addActor(bolt2);
            addActor(bolt3);
            addActor(bolt4);
        } else
            afterVentOpen();

        setParentScene(Room6.class);
    }

    private void afterVentOpen() {
        if (vent_cover != null)
            vent_cover.remove();
        addActor(createGate(gameScreen, 198, 63, 433, 379, Vent.class));

    }

}
