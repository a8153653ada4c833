/*
 * Builds a door close-up that moves through four states kept in LogicHelper flags. First a live
 * zombie stands before the closed door. Then the zombie lies dead by a knobless door. Next the
 * knob is placed but the door is still closed. Finally the door is open with a gate to Room2.
 * Clicks move it forward: the hammer kills the zombie, Room1Door1Zoom places the knob, and the
 * invisible knob area opens the door. The branches at the end of create() rebuild whichever state
 * the flags describe, matching the actors each click handler adds.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room1Door1 extends AbstractScene {
	@Override
	public void create() {
		setBackground("gf1/room1_door1.jpg");

		SoundManager.getInstance().putSound("door-opening");
		SoundManager.getInstance().putSound("axe_hit");

		final Image zombie = new Image(
				loadTexture("data/scenes/gf1/things/zombie.png"));
		final Image zombie_dead = new Image(
				loadTexture("data/scenes/gf1/things/zombie_dead.png"));
		final Image zombie_blood1 = new Image(
				loadTexture("data/scenes/gf1/things/zombie_blood1.png"));
		final Image zombie_blood2 = new Image(
				loadTexture("data/scenes/gf1/things/zombie_blood2.png"));
		final Image door = new Image(
				loadTexture("data/scenes/gf1/things/door1.png"));
		final Image door_knob_closed = new Image(
				loadTexture("data/scenes/gf1/things/door1_knob_closed.png"));
		final Image door_knob_opened = new Image(
				loadTexture("data/scenes/gf1/things/door1_knob_opened.png"));
		
		// This invisible click area is sized to the closed-knob image and placed at the same spot,
		// so clicking the knob opens the door.
		final Actor empty = new Actor();
		
		door.setPosition(201, 0);
		door_knob_closed.setPosition(201, 0);
		door_knob_opened.setPosition(203, 5);
		empty.setBounds(201, 0, door_knob_closed.getWidth(), door_knob_closed.getHeight());
		
		zombie.setPosition(171, 0);
		zombie_dead.setPosition(435, 0);
		zombie_blood1.setPosition(231, 168);
		zombie_blood2.setPosition(450, 128);
		
		// move action
		zombie.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(1, 1.0f), Actions.rotateBy(-1, 1.0f))));
		
		// Only the hammer kills the zombie. The live image goes, the blood and dead images come
		// in, the zombie sound stops, and a gate to the knob close-up appears without a reload.
		zombie.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (rucksack.getSelectedName() != null) {
			    	if (rucksack.getSelectedName().equals("hammer")) {
			    		SoundManager.getInstance().play("axe_hit");
			    		zombie.remove();
			    		addActor(zombie_blood1);
			    		addActor(zombie_blood2);
			    		addActor(zombie_dead);
			    		LogicHelper.getInstance().setEvent("g1r1zombie_dead", true);
						SoundManager.getInstance().stopZombieSound();
						
						addActor(Nav.createGate(gameScreen, 225, 88, 227, 282,
								Room1Door1Zoom.class));
			    	}
				}
			}
		});
		
		zombie_dead.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The flag makes the key a one-time pickup, even though the dead zombie stays
				// clickable.
				if (!LogicHelper.getInstance().isEvent("g1r1key_got")) {
					rucksack.addThing("g1r1key_door_right", true);
					LogicHelper.getInstance().setEvent("g1r1key_got", true);
				}
			}
		});
		
		empty.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Removes both door images and the bloodstain drawn over the door, matching the
				// opened branch below, which never adds them.
				SoundManager.getInstance().play("door-opening");
				door.remove();
				door_knob_closed.remove();
				empty.remove();
				zombie_blood1.remove();
				addActor(door_knob_opened);
				addActor(Nav.createGate(gameScreen, 225, 0, 227, 360,
						Room2.class));
				LogicHelper.getInstance().setEvent("g1r1door1_opened", true);
			}
		});
		
		if (!LogicHelper.getInstance().isEvent("g1r1zombie_dead")) {
			SoundManager.getInstance().playZombieSound();
			addActor(door);
			addActor(zombie);
		} else {
			addActor(zombie_blood2);
			addActor(zombie_dead);
			// While the knob is not yet placed, the knobless door stays, and the gate leads to
			// Room1Door1Zoom, where the knob gets placed.
			if (!LogicHelper.getInstance().isEvent("g1r1knob_placed")) {
				addActor(door);
				addActor(zombie_blood1);
				
				addActor(Nav.createGate(gameScreen, 225, 88, 227, 282,
						Room1Door1Zoom.class));
			} else {

				if (!LogicHelper.getInstance().isEvent("g1r1door1_opened")) {
					addActor(door_knob_closed);
					addActor(zombie_blood1);
					addActor(empty);
				} else {
					addActor(door_knob_opened);
					addActor(Nav.createGate(gameScreen, 225, 0, 227, 360,
							Room2.class));
				}
			}
		}
		
		addActor(Nav.createNavButton(gameScreen, navAtlas, Nav.RIGHT, Room1Exit.class));
		setParentScene(Room1.class);
	}
}
