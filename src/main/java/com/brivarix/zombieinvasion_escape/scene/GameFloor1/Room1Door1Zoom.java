/*
 * Builds a close-up of the door where the knob is fitted. While g1r1knob_placed is unset, a click
 * area takes the knob from the rucksack, sets the flag and reloads Room1Door1 so that scene shows
 * the knob-placed state. Any other selection plays the locked sound.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room1Door1Zoom extends AbstractScene{
	@Override
	public void create() {
		setBackground("gf1/room1_door1_zoom.jpg");
		SoundManager.getInstance().putSound("lockclosed");
		
		final Image knob = new Image(loadTexture("data/scenes/gf1/things/knob_zoom.png"));
		knob.setPosition(239, 184);
		
		// After the flag is set, no click area is added, so the knob cannot be placed twice.
		if (!LogicHelper.getInstance().isEvent("g1r1knob_placed")) {
			Actor controller = new Actor();
			controller.setSize(110, 100);
			controller.setPosition(388, 183);
			controller.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (rucksack.getSelectedName() != null
							&& rucksack.getSelectedName().equals("knob")) {
			    		addActor(knob);
			    		rucksack.removeThing("knob");
			    		LogicHelper.getInstance().setEvent("g1r1knob_placed", true);
			    		gameScreen.load(Room1Door1.class);
					}
					else {
			    		SoundManager.getInstance().play("lockclosed");
					}
				}
			});
			addActor(controller);
		}
		
		setParentScene(Room1Door1.class);
	}
}
