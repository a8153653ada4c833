/*
 * Rebuilds the main view of room 2 from event flags every time it is created. Until
 * "g1r2_door_open" is set, the door leads to Room2Door; after that a gate leads to Room2Cage. A
 * zombie shadow shows until the cage zombie is dead. While the stool stands, two gates lead to the
 * bolt close-ups, until all four bolt flags are set; then a click knocks the stool over.
 * overturnStool makes door1 clickable when it is drawn and adds a gate down to HoleInFloor.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room2Part2 extends AbstractScene {

    /**
     * Stays null when "g1r2_door1_open" is already set; overturnStool treats null as "door already
     * open, Room5 gate already present".
     */
    private Image door1 = null;

    @Override
    public void create() {
        SoundManager.getInstance().putSound("door-opening");
        addActor(Nav.createNavButton(gameScreen, navAtlas, Nav.LEFT, Room2.class));
        setBackground("gf1/room2_2.jpg");
        LogicHelper lh = LogicHelper.getInstance();

        if (!lh.isEvent("g1r2_door_open")) {
            Image door = new Image(loadTexture("data/scenes/gf1/things/r2door.png"));
            door.setPosition(522f, 27f);
            addActor(Nav.createGateFromActor(gameScreen, door, Room2Door.class));
        } else {
            addActor(Nav.createGate(gameScreen, 519f, 16f, 191f, 458f, Room2Cage.class));
        }

        if (!lh.isEvent("g1r2_cage_zombi_dead")) {
            Image z_shadow = new Image(loadTexture("data/scenes/gf1/things/r2_z_shadow.png"));
            z_shadow.setPosition(382f, 80f);
            addActor(z_shadow);
        }

        if (!lh.isEvent("g1r2_door1_open")) {
            door1 = new Image(loadTexture("data/scenes/gf1/things/r2door1.png"));
            door1.setPosition(87f, 74f);
            addActor(door1);
        } else {
            // This is the same rectangle as the gate added when door1 is clicked in overturnStool,
            // so both paths give the same exit to Room5.
            addActor(Nav.createGate(gameScreen, 103f, 91f, 150f, 354f, Room5.class));
        }

        if (!lh.isEvent("g1r2_stool")) {
            Image stool = new Image(loadTexture("data/scenes/gf1/things/stool.png"));
            stool.setPosition(134f, 47f);
            addActor(stool);

            // Bolts 1 and 2 come from Room2Stool1 and bolts 3 and 4 from Room2Stool2; if any one
            // is missing, the stool is not clickable and the close-up gates are offered instead.
            if (lh.isEvent("g1r2_screw_bolt_1") && lh.isEvent("g1r2_screw_bolt_2") && lh.isEvent("g1r2_screw_bolt_3") && lh.isEvent("g1r2_screw_bolt_4")) {
                stool.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        LogicHelper.getInstance().setEvent("g1r2_stool");
                        event.getListenerActor().remove();
                        // Removing the stool image before overturnStool leaves only the overturned
                        // picture drawn.
                        overturnStool();
                    }
                });
            } else {
                addActor(Nav.createGate(gameScreen, 112f, 40f, 102f, 233f, Room2Stool1.class));
                addActor(Nav.createGate(gameScreen, 218f, 32f, 103f, 248f, Room2Stool2.class));
            }
        } else {
            // The stool was overturned earlier, so its effects are rebuilt; door1 has already been
            // decided above, which this call depends on.
            overturnStool();
        }

        setParentScene(Room1Door1.class);
    }

    private void overturnStool() {
        // door1 is null when the door was opened on an earlier visit, so no listener is needed.
        if (door1 != null) {
            door1.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    SoundManager.getInstance().play("door-opening");
                    LogicHelper.getInstance().setEvent("g1r2_door1_open", true);
                    event.getListenerActor().remove();
                    // The gate replaces the removed door image, so Room5 is reachable without
                    // reloading the scene.
                    addActor(Nav.createGate(gameScreen, 103f, 91f, 150f, 354f, Room5.class));
                }
            });
        }
        addActor(new Image(loadTexture("data/scenes/gf1/things/stool_overturn.png")));
        addActor(Nav.createGate(gameScreen, 139f, 0f, 204f, 101f, HoleInFloor.class));
    }

}
