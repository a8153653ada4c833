/*
 * Shows the other side of the stool with bolts 3 and 4, and mirrors Room2Stool1. Each bolt whose
 * "g1r2_screw_bolt_N" flag is unset is drawn with a shared listener. With "spanner" selected, a
 * click plays the wrench sound, removes the bolt and sets the flag built from the actor's name.
 * These two flags complete the four that Room2Part2 requires.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room2Stool2 extends AbstractScene {

    @Override
    public void create() {
        setParentScene(Room2Part2.class);
        setBackground("gf1/stool2.jpg");
        SoundManager.getInstance().putSound("wrench");

        // The flag suffix comes from the clicked actor's name, so bolt "4" sets
        // "g1r2_screw_bolt_4".
        ClickListener cl = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if ("spanner".equals(rucksack.getSelectedName())) {
                    SoundManager.getInstance().play("wrench");
                    event.getListenerActor().remove();
                    // getListenerActor still returns the removed bolt here, because the event
                    // keeps its reference after remove().
                    LogicHelper.getInstance().setEvent("g1r2_screw_bolt_" + event.getListenerActor().getName());
                }
            }
        };

        LogicHelper lh = LogicHelper.getInstance();
        if (!lh.isEvent("g1r2_screw_bolt_3")) {
            Image screw_bolt3 = new Image(loadTexture("data/scenes/gf1/things/screw_bolt3.png"));
            screw_bolt3.setPosition(54f, 175f);
            screw_bolt3.addListener(cl);
            // This name must match the number in the flag tested just above.
            screw_bolt3.setName(String.valueOf(3));
            addActor(screw_bolt3);
        }
        if (!lh.isEvent("g1r2_screw_bolt_4")) {
            Image screw_bolt4 = new Image(loadTexture("data/scenes/gf1/things/screw_bolt4.png"));
            screw_bolt4.setPosition(686f, 212f);
            screw_bolt4.addListener(cl);
            screw_bolt4.setName(String.valueOf(4));
            addActor(screw_bolt4);
        }
    }

}
