/*
 * Builds room 3 in up to three stages driven by flags. Dark stage: a background, a swaying dark
 * zombie and an invisible zone that reacts to the flashlight. Lit stage (afterFlashlightUsed): a
 * new background, the safe closed or opened, and the swaying zombie that the mace kills. Dead
 * stage (afterKillZombie): blood, the body with a coin, two things, and gates to Room3Shelf and
 * Safe. The images are fields reused across stages, so each stage method removes the previous
 * stage's actors it replaces.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room3 extends AbstractScene {

    private Image zombie = new Image(loadTexture("data/scenes/gf1/things/room3_zombie.png"));
    private Image zombie_dead = new Image(loadTexture("data/scenes/gf1/things/room3_zombie_dead.png"));
    private Image zombie_dark = new Image(loadTexture("data/scenes/gf1/things/room3_zombie_dark.png"));
    private Image zombie_blood = new Image(loadTexture("data/scenes/gf1/things/room3_zombie_blood.png"));
    private Image safe_closed = new Image(loadTexture("data/scenes/gf1/things/safe.png"));
    private Image safe_opened = new Image(loadTexture("data/scenes/gf1/things/safe_opened.png"));
    private Image shotgun = new Image(loadTexture("data/scenes/gf1/things/shotgun.png"));
    /**
     * A bare Actor draws nothing and serves as an invisible 401 by 351 hit area at 294, 170 for
     * the flashlight.
     */
    private Actor empty = new Actor();

    @Override
    public void create() {
        zombie.setPosition(225f, 0f);
        zombie_dark.setPosition(225f, 0f);
        zombie_dead.setPosition(405f, 5f);
        zombie_blood.setPosition(367f, 127f);
        empty.setSize(401f, 351f);
        empty.setPosition(294f, 170f);
        safe_closed.setPosition(680f, 284f);
        safe_opened.setPosition(622f, 353f);
        shotgun.setPosition(685f, 306f);

        SoundManager.getInstance().putSound("axe_hit");
        SoundManager.getInstance().putSound("flashlight");

        empty.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The null check comes first because no item may be selected.
                if (rucksack.getSelectedName() != null && rucksack.getSelectedName().equals("flashlight")) {
                    SoundManager.getInstance().play("flashlight");
                    LogicHelper.getInstance().setEvent("g1r3flashlight_used", true);
                    // Switches the scene to its lit state at once, without reloading it.
                    afterFlashlightUsed();
                }
            }
        });

        zombie.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The mace listener sits on the lit zombie, which only the lit stage adds, so the
                // flashlight must be used before the kill is possible.
                if (rucksack.getSelectedName() != null && rucksack.getSelectedName().equals("mace")) {
                    SoundManager.getInstance().play("axe_hit");
                    LogicHelper.getInstance().setEvent("g1r3zombie_dead", true);
                    rucksack.removeThing("mace");
                    SoundManager.getInstance().stopZombieSound();
                    // Swaps the live zombie for the body, blood, things and gates.
                    afterKillZombie();
                }
            }
        });

        zombie_dead.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The flag makes the coin a one-time pickup across clicks and revisits.
                if (!LogicHelper.getInstance().isEvent("g1r3coin_got")) {
                    rucksack.addThing("coin3", true);
                    LogicHelper.getInstance().setEvent("g1r3coin_got", true);
                }
            }
        });

        // Both zombies get the same 1 degree rock, but at most one of them is on stage at a time.
        zombie_dark.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(1, 1), Actions.rotateBy(-1, 1))));
        zombie.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(1, 1), Actions.rotateBy(-1, 1))));

        // Once the room is lit, the dark stage is skipped entirely; listeners attached above stay
        // idle on actors that are never added.
        if (LogicHelper.getInstance().isEvent("g1r3flashlight_used")) {
            afterFlashlightUsed();
        } else {
            setBackground("gf1/room3.jpg");
            // The zombie sound starts only while the zombie lives; a dead zombie in the dark
            // leaves only the flashlight zone on stage.
            if (!LogicHelper.getInstance().isEvent("g1r3zombie_dead")) {
                SoundManager.getInstance().playZombieSound();
                addActor(zombie_dark);
            }
            addActor(empty);
        }

        // The spanner is placed in every stage.
        addThing("spanner", "gf1/things/room3_spanner.png", 20f, 217f);

        setParentScene(BrickWall.class);
    }

    private void afterFlashlightUsed() {
        setBackground("gf1/room3_2.jpg");
        // On the first call these dark-stage actors are on stage and get removed; on a revisit
        // they were never added, and remove simply has no effect.
        empty.remove();
        zombie_dark.remove();

        if (!LogicHelper.getInstance().isEvent("g1r3safe_opened")) {
            addActor(safe_closed);
        } else {
            addActor(safe_opened);
            // The shotgun stays in the open safe until its flag is set.
            if (!LogicHelper.getInstance().isEvent("g1r3shotgun_got")) addActor(shotgun);
            // The key appears only once the safe has been opened.
            addThing("key", "gf1/things/room3_key.png", 706f, 292f);
        }

        // A zombie killed on an earlier visit goes straight to the dead stage; otherwise the live
        // zombie is added and waits for the mace.
        if (LogicHelper.getInstance().isEvent("g1r3zombie_dead")) {
            afterKillZombie();
        } else {
            addActor(zombie);
        }
    }

    private void afterKillZombie() {
        zombie.remove();
        addActor(zombie_blood);
        addActor(zombie_dead);
        addThing("screwdriver", "gf1/things/room3_screwdriver.png", 391f, 283f);
        addThing("key_guncase", "gf1/things/room3_key_guncase.png", 475f, 283f);
        // The 159 by 74 shelf gate at 343, 255 covers both things placed just above, at x 391 and
        // x 475, y 283.
        addActor(Nav.createGate(gameScreen, 343f, 255f, 159f, 74f, Room3Shelf.class));
        // This gate spans 673 to 790 by 283 to 373, which covers the closed safe drawn at 680,
        // 284.
        addActor(Nav.createGate(gameScreen, 673f, 283f, 117f, 90f, Safe.class));
    }

}
