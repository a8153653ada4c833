/*
 * Builds the cage close-up, and its state depends on the "g1r2_cage_zombi_dead" flag. While the
 * flag is unset, a swaying zombie is shown, and it can be shot only when "shotgun" is selected in
 * the rucksack. The shot is a chain of scene2d actions: the gun slides up, a muzzle flash appears,
 * and after a short delay the zombie is removed, the flag is set, the shotgun is consumed and
 * afterDeadZombie runs. On later visits create goes straight to afterDeadZombie, which swaps the
 * background and offers "paper2" until it is taken.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room2Cage extends AbstractScene {

    @Override
    public void create() {
        setParentScene(Room2Part2.class);
        // The shot sound is registered when the scene is created, ahead of the play call inside
        // the click handler.
        SoundManager.getInstance().putSound("shotgun_set1");

        if (!LogicHelper.getInstance().isEvent("g1r2_cage_zombi_dead")) {
            SoundManager.getInstance().playZombieSound();
            setBackground("gf1/room2_cage.jpg");
            final Image zombi = new Image(loadTexture("data/scenes/gf1/things/zombi_in_cage.png"));
            zombi.setX(137f);
            // Centring the x origin makes the rotation rock the image about its middle rather than
            // its left edge.
            zombi.setOriginX(zombi.getWidth()/2f);
            // Each cycle tilts 1 degree over one second and back over one second, so the net
            // rotation returns to zero every two seconds.
            zombi.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(1, 1), Actions.rotateBy(-1, 1))));
            zombi.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Comparing from the constant side makes an empty selection simply fail the
                    // test instead of throwing; clicks with any other item do nothing.
                    if ("shotgun".equals(rucksack.getSelectedName())) {
                        Image sgun = new Image(loadTexture("data/scenes/gf1/things/shotgun1.png"));
                        // Starting at y = -height puts the gun just below the bottom edge, so the
                        // 1 second moveTo to y 0 slides it fully into view.
                        sgun.setPosition(425f, -sgun.getHeight());
                        addActor(sgun);
                        SoundManager.getInstance().play("shotgun_set1");
                        // The sequence is: rise for 1 second, then run the custom action once to
                        // spawn the flash (returning true ends it so the sequence moves on), then
                        // slide back down for 1 second.
                        sgun.addAction(Actions.sequence(Actions.moveTo(sgun.getX(), 0f, 1f),
                                new Action() {
                                    @Override
                                    public boolean act(float delta) {
                                        Image fire = new Image(loadTexture("data/scenes/gf1/things/shotgun_fire.png"));
                                        fire.setPosition(326f, 219f);
                                        // The flash is inserted right after the zombie in the
                                        // actor order instead of at the end.
                                        addActorAfter(zombi, fire);
                                        // After a 0.02 second delay the kill logic runs once, and
                                        // removeActor then takes the flash itself off the stage.
                                        fire.addAction(Actions.sequence(Actions.delay(0.02f), new Action() {
                                            @Override
                                            public boolean act(float delta) {
                                                zombi.remove();
                                                // Room2Part2 reads the same flag to stop drawing the
                                                // zombie shadow, and create here takes the else
                                                // branch on the next visit.
                                                LogicHelper.getInstance().setEvent("g1r2_cage_zombi_dead");
                                                rucksack.removeThing("shotgun");
                                                SoundManager.getInstance().stopZombieSound();
                                                afterDeadZombie();
                                                return true;
                                            }
                                        }, Actions.removeActor()));
                                        return true;
                                    }
                                }, Actions.moveTo(sgun.getX(), -sgun.getHeight(), 1f)));
                    }
                }
            });
            addActor(zombi);
        } else {
            // The zombie is already dead, so the post-kill state is rebuilt directly.
            afterDeadZombie();
        }
    }

    private void afterDeadZombie() {
        setBackground("gf1/room2_cage2.jpg");

        if (!LogicHelper.getInstance().isEvent("g1r2_taken_paper")) {
            // A bare Actor draws nothing, so it acts as an invisible 302 by 273 hit area starting
            // at x 221, y 0.
            Actor paper_zone = new Actor();
            paper_zone.setX(221f);
            paper_zone.setSize(302f, 273f);
            paper_zone.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Dropping the listener makes the pickup a single click while the scene stays
                    // open; the flag keeps the zone from being added on later visits.
                    event.getListenerActor().removeListener(this);
                    LogicHelper.getInstance().setEvent("g1r2_taken_paper");
                    rucksack.addThing("paper2", true);
                }
            });
            addActor(paper_zone);
        }
    }

}
