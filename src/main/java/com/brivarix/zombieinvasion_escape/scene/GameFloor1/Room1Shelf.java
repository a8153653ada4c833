/*
 * Builds a shelf close-up with the magnet, a hammer item and a lid that opens with the
 * screwdriver. Opening is stored as g1r1lid_opened so later loads show the lid open.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room1Shelf extends AbstractScene {
	@Override
	public void create() {
		setBackground("gf1/room1_shelf.jpg");
		
		final Image lid = new Image(loadTexture("data/scenes/gf1/things/lid.png"));
		final Image lid_opened = new Image(loadTexture("data/scenes/gf1/things/lid_opened.png"));
		lid.setPosition(484, 200);
		lid_opened.setPosition(497, 40);

		lid.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (rucksack.getSelectedName() != null) {
			    	if (rucksack.getSelectedName().equals("screwdriver")) {
			    		// Inserts the open lid just before the closed one in draw order, so it
			    		// keeps the lid's stacking place and stays under the hammer, which is
			    		// added later.
			    		addActorBefore(lid, lid_opened);
			    		lid.remove();
			    		LogicHelper.getInstance().setEvent("g1r1lid_opened", true);
			    	}
				}
			}

		});
		
		// The magnet is added before the lid, so the lid, closed or open, is drawn on top of it.
		addThing("magnet", "gf1/things/magnet.png", 560, 260);
		
		if (!LogicHelper.getInstance().isEvent("g1r1lid_opened")) {
			addActor(lid);
		} else {
			addActor(lid_opened);
		}
		
		
		addThing("hammer", "gf1/things/hammer1_zoom.png", 90, 186);
		
		setParentScene(Room1.class);
	}
}
