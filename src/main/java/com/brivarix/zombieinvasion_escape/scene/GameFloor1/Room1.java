/*
 * Builds a room whose look follows LogicHelper flags, so progress made in other scenes shows up
 * here. The zombie, the exit and the right door each show one of two images. The flags are
 * g1r1zombie_dead (set in Room1Door1), g1r1exit_opened (set in Room1Exit) and g1r1rightdoor_opened
 * (set here). Gates lead to the close-up scenes, and clicking the opened exit fades the screen and
 * loads End.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.brivarix.zombieinvasion_escape.utils.BlindEffect;
import com.brivarix.zombieinvasion_escape.utils.ICallbackListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room1 extends AbstractScene {
	@Override
	public void create() {

		setBackground("gf1/room1.jpg");

		SoundManager.getInstance().putSound("lockclosed");
		SoundManager.getInstance().putSound("lock_open_key");

		Image exit_closed = new Image(
				loadTexture("data/scenes/gf1/things/exit_closed.png"));
		final Image exit_opened = new Image(
				loadTexture("data/scenes/gf1/things/exit_opened.png"));
		Image zombie = new Image(
				loadTexture("data/scenes/gf1/things/zombie_overview.png"));
		Image zombie_dead = new Image(
				loadTexture("data/scenes/gf1/things/zombie_dead_overview.png"));
		final Image rightdoor_closed = new Image(
				loadTexture("data/scenes/gf1/things/room1_rightdoor.png"));
		final Image rightdoor_opened = new Image(
				loadTexture("data/scenes/gf1/things/room1_rightdoor_opened.png"));
		
		exit_closed.setPosition(317, 169);
		exit_opened.setPosition(314, 157);
		zombie.setPosition(151, 124);
		zombie_dead.setPosition(178, 145);
		rightdoor_closed.setPosition(699, 58);
		rightdoor_opened.setPosition(750, 59);

		// Only the g1r1key_door_right item opens the door. The key is taken from the rucksack, the
		// closed image is swapped for the open one, a gate to Room7 is added, and the flag is
		// stored so later loads go straight to the opened state.
		rightdoor_closed.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (rucksack.getSelectedName() != null
						&& rucksack.getSelectedName().equals("g1r1key_door_right")) {
		    		SoundManager.getInstance().play("lock_open_key");
		    		rightdoor_closed.remove();
		    		rucksack.removeThing("g1r1key_door_right");
		    		addActor(rightdoor_opened);
					
					addActor(Nav.createGate(gameScreen, 713, 92, 52, 307,
							Room7.class));
					
					LogicHelper.getInstance().setEvent("g1r1rightdoor_opened", true);
				} else {
		    		SoundManager.getInstance().play("lockclosed");
				}
			}

		});
		
		exit_opened.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The fade starts first and End is loaded only from its callback.
				new BlindEffect().fadeIn(gameScreen.getStage(), new ICallbackListener() {
					@Override
					public void doAfter() {
						gameScreen.load(End.class);
					}
				});
			}

		});
		
		if (!LogicHelper.getInstance().isEvent("g1r1zombie_dead")) {
			addActor(zombie);
		} else {
			addActor(zombie_dead);

		}
		
		// While the exit is locked, the scene shows the closed image and a gate into Room1Exit,
		// where the lock is opened. Once the flag is set, the open image with its fade-to-End
		// listener replaces both, and no gate is added.
		if (!LogicHelper.getInstance().isEvent("g1r1exit_opened")) {
			addActor(exit_closed);
			addActor(Nav.createGate(gameScreen, 332, 177, 152, 197,
					Room1Exit.class));
		} else {
			addActor(exit_opened);
		}
		if (!LogicHelper.getInstance().isEvent("g1r1rightdoor_opened")) {
			addActor(rightdoor_closed);
		} else {
			addActor(rightdoor_opened);
			// These are the same gate bounds as the gate created on unlocking, so the door behaves
			// the same whether it was opened on this visit or an earlier one.
			addActor(Nav.createGate(gameScreen, 713, 92, 52, 307,
					Room7.class));
		}
		
		addThing("hammer", "gf1/things/hammer1.png", 86, 261);

		// nav
		addActor(Nav.createGate(gameScreen, 0, 65, 140, 125, Room1Chair.class));
		addActor(Nav.createGate(gameScreen, 76, 205, 215, 142, Room1Shelf.class));
		addActor(Nav.createGate(gameScreen, 580, 130, 100, 145, Room1Basket.class));
		addActor(Nav.createGate(gameScreen, 509, 284, 81, 106, PayPhone.class));
		addActor(Nav.createGate(gameScreen, 285, 153, 45, 200, Room1Door1.class));
	}
}
