/*
 * Shows the Room3 shelf close-up and places the screwdriver and the gun-case key on it; backing
 * out returns to Room3.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.scene.AbstractScene;

public class Room3Shelf extends AbstractScene {

    @Override
    public void create() {
        setBackground("gf1/room3_shelf.jpg");
        addThing("screwdriver", "gf1/things/screwdriver.png", 171f, 183f);
        addThing("key_guncase", "gf1/things/key_guncase.png", 511f, 244f);
        setParentScene(Room3.class);
    }


}
