/*
 * A room with a box, a vent and a spot where a ladder can stand. An invisible hotspot takes the
 * selected "ladder": it places the ladder image and the vent gate, sets "g1r6ladder_placed" and
 * takes the item from the rucksack. Clicking the placed ladder undoes all of that. The box and
 * vent covers pick their closed or opened image from the flags set by Room6BoxPanel and Room6Vent.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import static com.brivarix.zombieinvasion_escape.ui.Nav.createGate;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room6 extends AbstractScene {

    @Override
    public void create() {
        setBackground("gf1/room6.jpg");
        final Image ladder = new Image(loadTexture("data/scenes/gf1/things/room6_ladder.png"));
        ladder.setPosition(325, 28);

        // The vent gate exists once and is only on stage while the ladder stands, so the vent can
        // be reached only with the ladder placed.
        final Actor ventLinker = createGate(gameScreen, 350, 364, 112, 95, Room6Vent.class);

        final Actor empty = new Actor();
        // This actor has no image; its 117x277 bounds only serve as the click area for placing the
        // ladder.
        empty.setBounds(363, 65, 117, 277);
        empty.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (rucksack.getSelectedName() != null && rucksack.getSelectedName().equals("ladder")) {
                    addActor(ladder);
                    addActor(ventLinker);
                    LogicHelper.getInstance().setEvent("g1r6ladder_placed", true);
                    rucksack.removeThing("ladder");
                    // Removing the hotspot stops further ladder drops; the ladder's own listener
                    // adds it back.
                    empty.remove();
                }
            }
        });

        ladder.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                rucksack.addThing("ladder", true);
                // Clearing the flag makes the next create show the empty hotspot again rather than
                // the ladder.
                LogicHelper.getInstance().setEvent("g1r6ladder_placed", false);
                ladder.remove();
                ventLinker.remove();
                addActor(empty);
            }
        });

        // BOX
        Image box_cover;
        if (!LogicHelper.getInstance().isEvent("g1r6box_opened")) {
            box_cover = new Image(loadTexture("data/scenes/gf1/things/room6_box_top.png"));
            box_cover.setPosition(241, 106);
        } else {
            box_cover = new Image(loadTexture("data/scenes/gf1/things/room6_box_top_opened.png"));
            box_cover.setPosition(243, 121);
        }

        // VENT
        Image vent_cover;
        if (!LogicHelper.getInstance().isEvent("g1r6vent_opened")) {
            vent_cover = new Image(loadTexture("data/scenes/gf1/things/room6_vent_door.png"));
            vent_cover.setPosition(348, 360);
        } else {
            vent_cover = new Image(loadTexture("data/scenes/gf1/things/room6_vent_door_opened.png"));
            // The opened vent door hangs elsewhere, at (451, 19), not over the opening.
            vent_cover.setPosition(451, 19);
        }
        // The covers are added before the ladder, so the ladder draws on top of them.
        addActor(box_cover);
        addActor(vent_cover);

        if (!LogicHelper.getInstance().isEvent("g1r6ladder_placed"))
            addActor(empty);
        else {
            addActor(ladder);
            addActor(ventLinker);
        }

        // EXIT
        addActor(createGate(gameScreen, 234, 69, 93, 71, Room6Box.class));

        setParentScene(Room7Part2.class);
    }
}
