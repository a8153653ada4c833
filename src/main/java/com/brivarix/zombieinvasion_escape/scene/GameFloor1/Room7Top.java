/*
 * Builds the close-up of the top of room 7, with a flashlight thing always offered and a hidden
 * code image. Clicking the marked area with "uv_on" selected reveals the code. The flag
 * "g1code24_showed" persists the reveal, so later visits add the image directly and skip the click
 * area.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room7Top extends AbstractScene {

    @Override
    public void create() {
        setBackground("gf1/room7_top.jpg");
        final Image code = new Image(loadTexture("data/scenes/gf1/things/room7_24.png"));
        code.setPosition(192, 171);
        if (!LogicHelper.getInstance().isEvent("g1code24_showed")) {
            Actor uvListener = new Actor();
            uvListener.setBounds(124, 221, 230, 110);
            uvListener.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (rucksack.getSelectedName() != null) {
                        if (rucksack.getSelectedName().equals("uv_on")) {
                            LogicHelper.getInstance().setEvent("g1code24_showed", true);
                            // Inserting the code before the click actor keeps it at the same
                            // drawing depth; the click actor is then removed so the area stops
                            // reacting.
                            addActorBefore(event.getListenerActor(), code);
                            event.getListenerActor().remove();
                        }
                    }
                }
            });
            addActor(uvListener);
        } else addActor(code);
        // Added after the code or click area, so the flashlight draws above them and is hit first
        // where they overlap.
        addThing("flashlight", "gf1/things/room7_flashlight_zoom.png", 306, 200);
        setParentScene(Room7.class);
    }

}
