/*
 * Close-up shelf scene showing a zoomed "butterfly2" item at (337, 78), with Room5 set as parent
 * scene.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.scene.AbstractScene;

public class Room5Shelf extends AbstractScene {

    @Override
    public void create() {
        setBackground("gf1/room5_shelf.jpg");

        // ITEMS
        addThing("butterfly2", "gf1/things/room5_butterfly_zoom.png", 337, 78);

        setParentScene(Room5.class);
    }
}
