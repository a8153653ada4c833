/*
 * A scene where a rocking zombie blocks a ladder until the player shoots it with the selected
 * "revolver_loaded" item. Clicking the zombie runs one action sequence on the revolver image. It
 * slides up, fires with recoil and a shot animation, waits for that animation to end, then records
 * the kill and slides back down. afterZombieKill swaps in the dead body and blood, turns the
 * ladder into a collectible "ladder" thing and adds a gate built with Room5Shelf. The
 * "g1r5zombie_killed" flag chooses between the live layout and afterZombieKill each time create
 * runs.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import static com.brivarix.zombieinvasion_escape.ui.Nav.createGate;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.utils.AnimatedSprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room5 extends AbstractScene {

    private Image zombie = new Image(loadTexture("data/scenes/gf1/things/room5_zombie.png"));
    private Image zombie_dead = new Image(loadTexture("data/scenes/gf1/things/room5_zombie_dead.png"));
    private Image zombie_blood = new Image(loadTexture("data/scenes/gf1/things/room5_zombie_blood.png"));
    private Image revolver = new Image(loadTexture("data/scenes/gf1/things/revolver_loaded.png"));
    private Image ladder = new Image(loadTexture("data/scenes/gf1/things/room5_ladder.png"));

    @Override
    public void create() {
        setBackground("gf1/room5.jpg");
        
        SoundManager.getInstance().putSound("revolver_shot_set2");

        // ANIMATIONS
        TextureRegion[] frames = new TextureRegion[7];
        for (int i = 0; i < 7; i++)
            frames[i] = new TextureRegion(loadTexture("data/anims/shotgun_shot_" + i + ".png"));
        final AnimatedSprite revolver_shot = new AnimatedSprite(frames, 0.017f, false);

        zombie.setPosition(203, 0);
        zombie_dead.setPosition(275, 35);
        zombie_blood.setPosition(295, 155);
        // y = -height puts the revolver just below the bottom edge, so it stays out of view until
        // its sequence lifts it.
        revolver.setPosition(0, -revolver.getHeight());
        ladder.setPosition(111, 72);

        // The zombie tilts 1 degree over 1 s and back, forever; with the default origin at the
        // bottom-left it pivots on that corner.
        zombie.addAction(forever(sequence(rotateBy(1f, 1f), rotateBy(-1f, 1f))));

        zombie.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // The null check comes first so equals is never called when nothing is selected.
                if (rucksack.getSelectedName() != null && rucksack.getSelectedName().equals("revolver_loaded")) {
                    // Disabling the zombie stops a second click from starting a second shot
                    // sequence while this one runs.
                    zombie.setTouchable(Touchable.disabled);
                    revolver.setPosition(446, -revolver.getHeight());
                    // Raising by the revolver's own height over 1 s brings its bottom edge from
                    // -height up to y = 0.
                    revolver.addAction(sequence(moveBy(0, revolver.getHeight(), 1f), new Action() {

                        @Override
                        public boolean act(float delta) {
                            // The muzzle flash is placed 50 px left of the revolver's x and 50 px
                            // below its top.
                            revolver_shot.setPosition(revolver.getX() - 50, revolver.getTop() - 50);
                            addActor(revolver_shot);
                            revolver_shot.play();
                            // The 25 px right/down jolt is recoil; the third action reverses it
                            // with translate(-25, 25).
                            revolver.translate(25f, -25f);
                            SoundManager.getInstance().play("revolver_shot_set2");
                            // Returning true ends this action at once, so the sequence moves
                            // straight to the wait step.
                            return true;
                        }
                    }, new Action() {
                        @Override
                        public boolean act(float delta) {
                            // Returning false keeps the sequence on this step every frame until
                            // the shot animation reports it has finished.
                            return revolver_shot.isAnimationFinished();
                        }
                    }, new Action() {
                        @Override
                        public boolean act(float delta) {
                            revolver.translate(-25f, 25f);
                            revolver_shot.remove();
                            rucksack.removeThing("revolver_loaded");
                            LogicHelper.getInstance().setEvent("g1r5zombie_killed", true);
                            SoundManager.getInstance().stopZombieSound();
                            // This runs before the final moveBy, so the room changes while the
                            // revolver is still in view.
                            afterZombieKill();
                            return true;
                        }
                    }, moveBy(0, -revolver.getHeight(), 1f)));
                }
            }
        });

        zombie_dead.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The flag makes the coin a one-time reward, even on later visits to the scene.
                if (!LogicHelper.getInstance().isEvent("g1r5coin_got")) {
                    rucksack.addThing("coin1", true);
                    LogicHelper.getInstance().setEvent("g1r5coin_got", true);
                }
            }
        });

        addThing("butterfly2", "gf1/things/room5_butterfly.png", 526, 202);

        // Add order sets draw order: the ladder goes under the zombie, and the revolver is added
        // last so it draws above both.
        if (!LogicHelper.getInstance().isEvent("g1r5zombie_killed")) {
            SoundManager.getInstance().playZombieSound();
            addActor(ladder);
            addActor(zombie);
            addActor(revolver);
        } else
            afterZombieKill();

        setParentScene(Room2Part2.class);
    }

    /**
     * This runs both at the end of the shot sequence and directly from create on a revisit, when
     * the zombie was never added; remove() on an actor with no parent just returns false.
     */
    private void afterZombieKill() {
        zombie.remove();
        addActor(zombie_blood);
        // The collectible ladder reuses the static ladder image's position, and the static image
        // is removed right after.
        addThing("ladder", "gf1/things/room5_ladder.png", ladder.getX(), ladder.getY());
        ladder.remove();
        addActor(zombie_dead);
        addActor(createGate(gameScreen, 504, 137, 125, 171, Room5Shelf.class));

    }
}
