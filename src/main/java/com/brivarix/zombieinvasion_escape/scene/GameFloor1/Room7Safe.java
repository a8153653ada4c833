/*
 * Builds the close-up of the safe in room 7, choosing its contents from two persisted flags in
 * LogicHelper. While "g1r7safe_opened" is unset, the closed safe is shown with a gate to
 * CircleSafe, plus a click area. With the rucksack's "laser_off" selected, that click area reveals
 * a code image, records "g1r7safe_code" and consumes the item. Once the safe is opened, the open
 * door and a pickable "uv_off_0" thing appear instead. Back navigation leads to Room7.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room7Safe extends AbstractScene {

    @Override
    public void create() {
        setBackground("gf1/room7_safe.jpg");

        final Actor laserListener = new Actor();
        Image safe = new Image(loadTexture("data/scenes/gf1/things/room7_safe_zoom.png"));
        Image safe_opened = new Image(loadTexture("data/scenes/gf1/things/room7_safe_opened_zoom.png"));
        final Image code = new Image(loadTexture("data/scenes/gf1/things/circlesafe_code.png"));

        safe.setPosition(116, 43);
        safe_opened.setPosition(668, 0);
        code.setPosition(160, 360);
        laserListener.setBounds(137, 321, 190, 118);

        // The gate is wired whether or not the closed safe is later added, but it can only be
        // clicked while that image is on stage.
        Nav.createGateFromActor(gameScreen, safe, CircleSafe.class);

        if (!LogicHelper.getInstance().isEvent("g1r7safe_opened")) {
            addActor(safe);
            addActor(laserListener);
            // After the code has been revealed on an earlier visit, the image is added directly
            // and no listener is attached, so the laser cannot be spent twice.
            if (!LogicHelper.getInstance().isEvent("g1r7safe_code")) {
                laserListener.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (rucksack.getSelectedName() != null) {
                            if (rucksack.getSelectedName().equals("laser_off")) {
                                addActor(code);
                                LogicHelper.getInstance().setEvent("g1r7safe_code", true);
                                rucksack.removeThing("laser_off");
                                // Dropping the listener after success stops later clicks in this
                                // visit from adding the code image again.
                                event.getListenerActor().removeListener(this);
                            }
                        }
                    }
                });
            } else addActor(code);

        } else {
            addActor(safe_opened);
            addThing("uv_off_0", "gf1/things/room7_uvlamp.png", 446, 76);
        }
        setParentScene(Room7.class);
    }

}
