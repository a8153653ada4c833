/*
 * Builds the vent scene, which starts dark and shows either a swaying zombie or its body, plus a
 * laser, according to persisted flags. Using the flashlight on the central area calls
 * afterFlashlightUsed, which swaps in the lit background and lit versions of the actors. In the
 * lit view, clicking the zombie with "gun_loaded" runs a sequence: the gun rises, the shot
 * animation plays, and the zombie is marked dead and replaced via afterZombieKill. The body gives
 * "coin2" once and the lit laser gives "laser_off". Actors are inserted with addActorBefore
 * relative to gun or laser to keep the gun on top.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.utils.AnimatedSprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Vent extends AbstractScene {

    /**
     * Held as fields because create and both helper methods add and remove these same actors.
     */
    private Image zombie_dark = new Image(loadTexture("data/scenes/gf1/things/vent_zombie_dark.png"));
    private Image zombie = new Image(loadTexture("data/scenes/gf1/things/vent_zombie.png"));
    private Image zombie_dead = new Image(loadTexture("data/scenes/gf1/things/vent_zombie_dead.png"));
    private Image zombie_dead_dark = new Image(loadTexture("data/scenes/gf1/things/vent_zombie_dead_dark.png"));
    private Image zombie_blood = new Image(loadTexture("data/scenes/gf1/things/vent_zombie_blood.png"));
    private Image gun = new Image(loadTexture("data/scenes/gf1/things/vent_gun.png"));
    private Image gun_light = new Image(loadTexture("data/scenes/gf1/things/vent_gun_light.png"));
    private Image laser_dark = new Image(loadTexture("data/scenes/gf1/things/vent_laser_dark.png"));
    private Image laser = new Image(loadTexture("data/scenes/gf1/things/vent_laser.png"));
    /**
     * Invisible click area for the dark view; it exists only to receive the flashlight click.
     */
    private Actor empty = new Actor();

    @Override
    public void create() {

        setBackground("gf1/vent.jpg");

        SoundManager.getInstance().putSound("revolver_shot_set2");

        zombie_dark.setPosition(70, 0);
        zombie.setPosition(70, 15);
        zombie_dead.setPosition(250, 0);
        zombie_dead_dark.setPosition(250, 0);
        zombie_blood.setPosition(157, 20);
        // The gun starts fully below the bottom edge (y = -height), so the later moveBy of +height
        // slides it into view.
        gun.setPosition(438, -gun.getHeight());
        gun_light.setPosition(0, 0);
        laser_dark.setPosition(160, 60);
        laser.setPosition(160, 60);
        empty.setBounds(204, 70, 377, 379);

        // Builds the seven frames from files shotgun_shot_0 to shotgun_shot_6.
        TextureRegion[] frames = new TextureRegion[7];
        for (int i = 0; i < 7; i++)
            frames[i] = new TextureRegion(loadTexture("data/anims/shotgun_shot_" + i + ".png"));

        final AnimatedSprite gun_shot = new AnimatedSprite(frames, 0.017f, false);
        // Both zombie images sway by 1 degree over 1 second and back, forever, so the motion is
        // the same in dark and lit views.
        zombie_dark.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(1, 1), Actions.rotateBy(-1, 1))));
        zombie.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(1, 1), Actions.rotateBy(-1, 1))));

        empty.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (rucksack.getSelectedName() != null) {
                    if (rucksack.getSelectedName().equals("flashlight")) {
                        // create does not read this flag, so each visit begins in the dark view
                        // again.
                        LogicHelper.getInstance().setEvent("g1vent_flashlight_used", true);
                        // afterFlashlightUsed removes this click area, so the switch to the lit
                        // view happens at most once per visit.
                        afterFlashlightUsed();
                    }
                }
            }
        });

        zombie_dead.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The flag makes the coin a one-time pickup across visits; later clicks on the
                // body do nothing.
                if (!LogicHelper.getInstance().isEvent("g1vent_coin_got")) {
                    rucksack.addThing("coin2", true);
                    LogicHelper.getInstance().setEvent("g1vent_coin_got", true);
                }
            }
        });

        zombie.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (rucksack.getSelectedName() != null) {
                    if (rucksack.getSelectedName().equals("gun_loaded")) {

                        // Disabling touch right away prevents a second click from starting another
                        // shot sequence while this one runs.
                        zombie.setTouchable(Touchable.disabled);
                        // Resetting to the off-screen start makes the 1 second rise below begin
                        // from a known spot.
                        gun.setPosition(438, -gun.getHeight());

                        gun.addAction(Actions.sequence(
                                Actions.moveBy(0, gun.getHeight(), 1),
                                new Action() {
                                    @Override
                                    public boolean act(float delta) {
                                        // The flash is placed 50 left of the gun and 50 below its
                                        // top edge.
                                        gun_shot.setPosition(gun.getX() - 50, gun.getTop() - 50);
                                        addActor(gun_light);
                                        addActor(gun_shot);
                                        gun_shot.play();
                                        // Shifts the gun 25 right and 25 down as recoil; the
                                        // cleanup step shifts it back by the same amounts.
                                        gun.translate(25, -25);
                                        SoundManager.getInstance().play("revolver_shot_set2");
                                        return true;
                                    }
                                },
                                // wait until the shot animation has finished
                                new Action() {
                                    @Override
                                    public boolean act(float delta) {
                                        // Returning false keeps the sequence on this step every
                                        // frame until the shot animation reports it has finished.
                                        return gun_shot.isAnimationFinished();
                                    }
                                },
                                new Action() {
                                    @Override
                                    public boolean act(float delta) {
                                        gun.translate(-25, 25);
                                        gun_light.remove();
                                        gun_shot.remove();
                                        // Cleanup consumes the loaded gun, records the kill,
                                        // silences the zombie sound started in create, and swaps
                                        // in the dead body, before the gun slides back down over 1
                                        // second.
                                        rucksack.removeThing("gun_loaded");
                                        LogicHelper.getInstance().setEvent("g1vent_zombie_dead", true);
                                        SoundManager.getInstance().stopZombieSound();
                                        afterZombieKill();
                                        return true;
                                    }
                                }, Actions.moveBy(0, -gun.getHeight(), 1)
                        ));

                    }
                }
            }
        });

        // Only the lit laser has a listener, so the laser can be picked up only after the
        // flashlight was used.
        laser.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                rucksack.addThing("laser_off", true);
                laser.remove();
                LogicHelper.getInstance().setEvent("g1vent_laser_got", true);
            }
        });

        if (LogicHelper.getInstance().isEvent("g1vent_zombie_dead")) {
            addActor(zombie_dead_dark);
        } else {
            addActor(zombie_dark);
            // The zombie sound is started only while the zombie is alive; the shot sequence stops
            // it.
            SoundManager.getInstance().playZombieSound();
        }
        if (!LogicHelper.getInstance().isEvent("g1vent_laser_got"))
            addActor(laser_dark);
        // The click area goes above the dark zombie and laser so it receives the flashlight click;
        // the gun is added last and stays on top.
        addActor(empty);
        addActor(gun);

        setParentScene(Room6Vent.class);
    }

    /**
     * Replaces every dark-view actor with its lit counterpart. The laser is inserted below the gun
     * only if it has not been taken yet. A living zombie is inserted below the gun, while a dead
     * one is handled by afterZombieKill.
     */
    private void afterFlashlightUsed() {
        setBackground("gf1/vent_light.jpg");
        zombie_dark.remove();
        zombie_dead_dark.remove();
        laser_dark.remove();
        empty.remove();
        if (!LogicHelper.getInstance().isEvent("g1vent_laser_got"))
            addActorBefore(gun, laser);
        if (LogicHelper.getInstance().isEvent("g1vent_zombie_dead"))
            afterZombieKill();
        else
            addActorBefore(gun, zombie);
    }

    /**
     * Used both after the shot and when lighting a vent whose zombie is already dead. With the
     * laser present, the blood and then the body go beneath it, so the laser stays on top and
     * clickable; otherwise they go beneath the gun.
     */
    private void afterZombieKill() {
        // All three zombie variants are removed, because this is reached both from the lit view
        // and from the dark view; removing an actor that has no parent does nothing.
        zombie.remove();
        zombie_dark.remove();
        zombie_dead_dark.remove();
        if (laser.hasParent()) {
            addActorBefore(laser, zombie_blood);
            addActorBefore(laser, zombie_dead);
        } else {
            addActorBefore(gun, zombie_blood);
            addActorBefore(gun, zombie_dead);
        }
    }

}
