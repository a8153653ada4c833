/*
 * Builds a wall of three bricks that break one at a time when tapped with the hammer selected in
 * the rucksack. Each break is saved as a g1r2_brick_<index> event, so rebuilding the scene
 * restores it. The click listener and the restore loop in create both go through brokenBrick,
 * which draws the debris and, on the third break, opens a gate to Room3.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class BrickWall extends AbstractScene {

	Image bricks[] = new Image[3];

	/**
	 * Counts down in brokenBrick once per broken brick, whether broken now or restored from saved
	 * events, so it must start equal to bricks.length.
	 */
	int countBricks = 3;

	int[][] posBricks = { { 301, 284 }, { 364, 175 }, { 273, 164 } };
	int[][] posBrokenBricks = { { 289, 70 }, { 419, 44 }, { 265, 19 } };

	@Override
	public void create() {
		setParentScene(Room2.class);
		SoundManager.getInstance().putSound("kirp");
		setBackground("gf1/brickwall.jpg");
		// Clears this flag every time the scene is built, whatever state the bricks are in.
		LogicHelper.getInstance().setEvent("g1r3flashlight_used", false);
		ClickListener cl = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Each brick actor is named with its index, so parsing the name recovers which
				// brick was hit; for example, the name "2" gives 2.
				int i = Integer.valueOf(event.getListenerActor().getName());
				if ("hammer".equals(rucksack.getSelectedName())) {
					SoundManager.getInstance().play("kirp");
					event.getListenerActor().remove();
					LogicHelper.getInstance().setEvent("g1r2_brick_" + i);
					brokenBrick(i);
				}
			}
		};

		for (int i = 0; i < bricks.length; i++) {
			if (! LogicHelper.getInstance().isEvent("g1r2_brick_" + i)) {
				bricks[i] = new Image(loadTexture("data/scenes/gf1/things/brick"
						+ i + ".png"));
				bricks[i].setPosition(posBricks[i][0], posBricks[i][1]);
				bricks[i].setName(String.valueOf(i));
				bricks[i].addListener(cl);
				addActor(bricks[i]);
			} else {
				brokenBrick(i);
			}
		}

	}
	
	public void brokenBrick (int i) {
		Image brick = new Image(loadTexture("data/scenes/gf1/things/brick"
				+ i + "_1.png"));
		brick.setPosition(posBrokenBricks[i][0], posBrokenBricks[i][1]);
		addActor(brick);
		// The pre-decrement means the third call takes countBricks from 1 to 0, and only then
		// shows the dropped hammer, takes it out of the rucksack and adds the gate to Room3.
		if (--countBricks == 0) {
			Image hammer = new Image(loadTexture("data/scenes/gf1/things/hammer.png"));
			hammer.setPosition(156, 39);
			addActor(hammer);
			rucksack.removeThing("hammer");
			addActor(Nav.createGate(gameScreen, 322, 183, 158, 191, Room3.class));
		}
	}

}
