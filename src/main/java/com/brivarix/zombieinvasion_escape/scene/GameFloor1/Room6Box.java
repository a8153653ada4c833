/*
 * Zoomed view of the box. Until "g1r6box_opened" is set, it shows the closed lid and a gate built
 * with Room6BoxPanel. After that it shows the raised lid and a "knob" item.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import static com.brivarix.zombieinvasion_escape.ui.Nav.createGate;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Room6Box extends AbstractScene {

    @Override
    public void create() {
        setBackground("gf1/room6_box_zoom.jpg");

        Image box_cover;
        if (!LogicHelper.getInstance().isEvent("g1r6box_opened")) {
            box_cover = new Image(loadTexture("data/scenes/gf1/things/room6_box_top_zoom.png"));
            box_cover.setPosition(185, 153);
            // The panel gate exists only while the box is closed, so the combination lock cannot
            // be reopened once solved.
            addActor(createGate(gameScreen, 284, 76, 156, 105, Room6BoxPanel.class));

        } else {
            box_cover = new Image(loadTexture("data/scenes/gf1/things/room6_box_top_zoom_opened.png"));
            box_cover.setPosition(192, 277);

            addThing("knob", "gf1/things/room6_knob.png", 243, 210);
        }

        addActor(box_cover);

        setParentScene(Room6.class);
    }
}
