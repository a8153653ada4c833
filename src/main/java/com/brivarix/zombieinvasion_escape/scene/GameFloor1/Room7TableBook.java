/*
 * Shows a static close-up of the book on room 7's table, with no interactive actors, returning to
 * Room7.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.scene.AbstractScene;

public class Room7TableBook extends AbstractScene {

    @Override
    public void create() {
        setBackground("gf1/room7_table_book.jpg");
        setParentScene(Room7.class);
    }

}
