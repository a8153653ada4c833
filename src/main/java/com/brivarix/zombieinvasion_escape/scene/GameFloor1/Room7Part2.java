/*
 * Back-wall view of room 7 whose props show their saved LogicHelper state: the door, the safe's
 * cover panel, a fallen picture and the box lid. Clicking the closed door opens it for good and
 * adds a gate to Room6. Other gates lead to the safe and box close-ups, and the right arrow
 * returns to Room7.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room7Part2 extends AbstractScene{

	@Override
	public void create() {
		setBackground("gf1/room7_2.jpg");
		// Registers the sound under its key so the door click can play it.
		SoundManager.getInstance().putSound("door-opening");

		final Image door_closed = new Image(loadTexture("data/scenes/gf1/things/room7_2_door.png"));
		door_closed.setPosition(86, 8);
		final Image door_opened = new Image(loadTexture("data/scenes/gf1/things/room7_2_door_opened.png"));
		door_opened.setPosition(111, 58);
		
		door_closed.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				SoundManager.getInstance().play("door-opening");
				LogicHelper.getInstance().setEvent("g1r72door_opened", true);
				door_closed.remove();
				addActor(door_opened);
				// Uses the same gate rectangle as the reopened-door branch below, so change both
				// together.
				addActor(Nav.createGate(gameScreen, 107, 38, 133, 389, Room6.class));
			}
		});
		
		// The cover stays drawn until the safe close-up sets g1r72panel_opened after the
		// ten-second hold.
		if (!LogicHelper.getInstance().isEvent("g1r72panel_opened")){
			Image safepanel = new Image(loadTexture("data/scenes/gf1/things/room7_2_safepanel.png"));
			safepanel.setPosition(480, 301);
			addActor(safepanel);
 		}
		
		if (LogicHelper.getInstance().isEvent("g1r7picture_down")){
			Image picture_down = new Image(loadTexture("data/scenes/gf1/things/room7_2_picture_down.png"));
			picture_down.setPosition(626, 73);
			addActor(picture_down);
		}
		
		// On re-entry the saved event decides which door image is added, so an opened door is
		// never clickable again.
		if (!LogicHelper.getInstance().isEvent("g1r72door_opened"))
			addActor(door_closed);
		else{
			addActor(door_opened);
			addActor(Nav.createGate(gameScreen, 107, 38, 133, 389, Room6.class));
		}
		
		if (LogicHelper.getInstance().isEvent("g1r72box_opened")){
			Image box_top = new Image(loadTexture("data/scenes/gf1/things/room7_2_box_top_opened.png"));
			box_top.setPosition(333, 239);
			addActor(box_top);
		}
			
		
		addActor(Nav.createGate(gameScreen, 481, 312, 100, 59, Room7Part2Safe.class));
		addActor(Nav.createGate(gameScreen, 314, 178, 134, 107, Room7Part2Box.class));
		addActor(Nav.createNavButton(gameScreen, navAtlas, Nav.RIGHT, Room7.class));
		
		setParentScene(Room1.class);
	}



}
