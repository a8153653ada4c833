/*
 * Builds the close-up of a box reached from Room2, and the g1r2_box_cover_open event decides what
 * it shows. While that event is unset, the closed cover is a gate to the Puzzle scene. Once it is
 * set, the butterfly and bullet items appear beside an open cover image.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxWithButterfly extends AbstractScene {
	Image cover;

	@Override
	public void create() {
		setBackground("gf1/box.jpg");
		setParentScene(Room2.class);
		if (!LogicHelper.getInstance().isEvent("g1r2_box_cover_open")) {
			cover = new Image(loadTexture("data/scenes/gf1/things/cover.png"));
			cover.setPosition(218, 212);
            addActor(Nav.createGateFromActor(gameScreen, cover, Puzzle.class));
		} else {
			addThing("butterfly", "gf1/things/butterfly.png", 215, 215);
			addThing("bullet", "gf1/things/bullet.png", 266, 225);
			cover = new Image(loadTexture("data/scenes/gf1/things/cover1.png"));
			cover.setPosition(514, 182);
			addActor(cover);
		}
	}

}
