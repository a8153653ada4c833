/*
 * Builds the room 3 safe close-up from two flags. While "g1r3safe_opened" is unset, only the
 * closed safe is shown, acting as a gate to SafeLock. Once that flag is set by SafeLock, the open
 * door and a key thing appear, together with a shotgun container unless "g1r3shotgun_got" is set.
 * Clicking the container moves the shotgun into the rucksack and sets that flag.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Safe extends AbstractScene {

    @Override
    public void create() {
        setBackground("gf1/room3_safe.jpg");

        final Image safe_closed = new Image(loadTexture("data/scenes/gf1/things/safe_zoom.png"));
        final Image safe_opened = new Image(loadTexture("data/scenes/gf1/things/safe_opened_zoom.png"));
        final Image safe_container = new Image(loadTexture("data/scenes/gf1/things/safe_container.png"));

        safe_closed.setPosition(139, 102);
        safe_opened.setPosition(0, 357);
        safe_container.setPosition(149, 117);

        // The listener is attached up front, but only fires when the container was actually added
        // in the opened branch.
        safe_container.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                safe_container.remove();
                rucksack.addThing("shotgun", true);
                LogicHelper.getInstance().setEvent("g1r3shotgun_got", true);
            }
        });

        Nav.createGateFromActor(gameScreen, safe_closed, SafeLock.class);

        if (!LogicHelper.getInstance().isEvent("g1r3safe_opened")) {
            addActor(safe_closed);
        } else {
            addActor(safe_opened);
            // This flag is what keeps the container from reappearing on later visits after the
            // shotgun was taken.
            if (!LogicHelper.getInstance().isEvent("g1r3shotgun_got"))
                addActor(safe_container);
            addThing("key", "gf1/things/key.png", 245 , 156);
        }

        setParentScene(Room3.class);
    }

}
