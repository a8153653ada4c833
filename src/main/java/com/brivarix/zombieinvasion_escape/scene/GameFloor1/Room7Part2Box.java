/*
 * Close-up of the box in room 7 with a test tube to take. While g1r72box_opened is unset, the
 * closed lid is a gate to the keypad scene, which sets that event on the right code and reloads
 * here to show the lid open.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Room7Part2Box extends AbstractScene{

	@Override
	public void create() {
		setBackground("gf1/room7_2_box.jpg");
		addThing("testtube", "gf1/things/room7_2_testtube.png", 285, 230);

		if (!LogicHelper.getInstance().isEvent("g1r72box_opened")){
			Image box_top = new Image(loadTexture("data/scenes/gf1/things/room7_2_box_top_zoom.png"));
			box_top.setPosition(253, 210);
			Nav.createGateFromActor(gameScreen, box_top, Room7Part2BoxPanel.class);
			addActor(box_top);
		}
		else {
			Image box_top = new Image(loadTexture("data/scenes/gf1/things/room7_2_box_top_opened_zoom.png"));
			box_top.setPosition(210, 334);
			addActor(box_top);
		}
		
		setParentScene(Room7Part2.class);

	}

}
