/*
 * Builds a close-up of the exit lock. Clicking the lock with exitkey selected plays the unlock
 * sound and swaps in the open-lock image. It also sets g1r1exit_opened, which makes Room1 show the
 * opened exit, and adds a large gate back to Room1. Other selections play the locked sound. On
 * later visits the flag picks the lock image, and a left nav button leads to Room1Door1.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room1Exit extends AbstractScene {
	@Override
	public void create() {

		setBackground("gf1/room1_exit.jpg");

		SoundManager.getInstance().putSound("lock_open_key_only");
		SoundManager.getInstance().putSound("lockclosed");

		final Image lock_on = new Image(
				loadTexture("data/scenes/gf1/things/lock_on.png"));
		final Image lock_off = new Image(
				loadTexture("data/scenes/gf1/things/lock_off.png"));
		
		lock_on.setPosition(367, 169);
		lock_off.setPosition(338, 152);

		lock_on.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (rucksack.getSelectedName() != null
						&& rucksack.getSelectedName().equals("exitkey")) {
		    		SoundManager.getInstance().play("lock_open_key_only");
		    		lock_on.remove();
		    		addActor(lock_off);
		    		LogicHelper.getInstance().setEvent("g1r1exit_opened", true);
		    		// The gate covers most of the view, so after unlocking nearly any click
		    		// returns to Room1, where the opened exit now shows.
		    		addActor(Nav.createGate(gameScreen, 94, 36, 631, 364,
							Room1.class));
				} else {
		    		SoundManager.getInstance().play("lockclosed");
				}
			}

		});

		if (!LogicHelper.getInstance().isEvent("g1r1exit_opened")) {
			addActor(lock_on);
		} else {
			addActor(lock_off);
		}
		addActor(Nav.createNavButton(gameScreen, navAtlas, Nav.LEFT, Room1Door1.class));
		setParentScene(Room1.class);
	}
}
