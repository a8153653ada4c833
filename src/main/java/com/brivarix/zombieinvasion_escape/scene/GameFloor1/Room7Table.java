/*
 * Shows the room 7 table close-up with a single pickable corkscrew thing, and returns to Room7.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.scene.AbstractScene;

public class Room7Table extends AbstractScene {

    @Override
    public void create() {
        setBackground("gf1/room7_table.jpg");
        addThing("corkscrew", "gf1/things/room7_corkscrew_zoom.png", 374, 164);
        setParentScene(Room7.class);
    }

}
