/*
 * Builds a close-up with two one-off interactions, each stored as a LogicHelper flag so it is not
 * repeated on return. Clicking the wall area with the hammer selected plays a smash, swaps the
 * background and exposes the paper_pass item. Clicking the basket area hands paper_hold10sec to
 * the rucksack.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room1Basket extends AbstractScene{
	@Override
	public void create() {

		SoundManager.getInstance().putSound("smash");
		if (!LogicHelper.getInstance().isEvent("g1r1wall_broken")) {
			setBackground("gf1/room1_basket.jpg");

			// This invisible actor serves only as a click area over the wall. It is removed after
			// the break so it cannot be hit twice.
			Actor wall = new Actor();
			wall.setSize(166, 278);
			wall.setPosition(494, 170);
			wall.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (rucksack.getSelectedName() != null) {
				    	if (rucksack.getSelectedName().equals("hammer")) {
							SoundManager.getInstance().play("smash");
							afterWallBroken();
							LogicHelper.getInstance().setEvent("g1r1wall_broken", true);
							event.getListenerActor().remove();
						}
					}
				}
			});

			addActor(wall);

		} else {
			// If the wall is already broken, only the broken-wall background and item are set, and
			// the intact background and click area are skipped.
			afterWallBroken();
		}

		if (!LogicHelper.getInstance().isEvent("g1r1basket_showed")) {
			Actor basket = new Actor();
			basket.setSize(196, 149);
			basket.setPosition(186, 186);
			basket.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					rucksack.addThing("paper_hold10sec", true);
					LogicHelper.getInstance().setEvent("g1r1basket_showed", true);
					event.getListenerActor().remove();
				}
			});

			addActor(basket);
		}
		setParentScene(Room1.class);
	}
	

	private void afterWallBroken() {
		setBackground("gf1/room1_basket_wall.jpg");
		addThing("paper_pass", "gf1/things/paper_pass.png", 505, 285);
	}
}
