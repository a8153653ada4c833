/*
 * Builds a close-up with a revolver item at (302, 165) and Room1 as its parent scene.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.scene.AbstractScene;

public class Room1Chair extends AbstractScene{
	@Override
	public void create() {
		setBackground("gf1/room1_chair.jpg");
		addThing("revolver", "gf1/things/revolver.png", 302, 165);
		setParentScene(Room1.class);
	}
}
