/*
 * Builds the room behind the opened door from LogicHelper flags. It shows the case cover, the box
 * cover opened by Puzzle, and three bricks, each whole or broken. Gates lead to the box, brick
 * wall and case close-ups, and a right nav button leads to Room2Part2.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Room2 extends AbstractScene {
	@Override
	public void create() {
		setBackground("gf1/room2.jpg");

		addActor(Nav.createNavButton(gameScreen, navAtlas, Nav.RIGHT,
				Room2Part2.class));

		Image cover;
		if (!LogicHelper.getInstance().isEvent("g1r2_case_open")) {
			cover = new Image(
					loadTexture("data/scenes/gf1/things/case_cover_close1.png"));
			cover.setPosition(168, 184);
		} else {
			cover = new Image(
					loadTexture("data/scenes/gf1/things/case_cover_open1.png"));
			cover.setPosition(130, 193);
		}
		addActor(cover);

		if (LogicHelper.getInstance().isEvent("g1r2_box_cover_open")) {
			Image coverBox = new Image(loadTexture("data/scenes/gf1/things/cover2.png"));
			coverBox.setPosition(721, 124);
			addActor(coverBox);
		}

		// Row i holds the x, y of brick i. For example, whole brick 1 uses brick1_2.png at (355,
		// 134), and once g1r2_brick_1 is set it uses brick1_3.png at (409, 89).
		int posBricks[][] = { { 331, 195 }, { 355, 134 }, { 318, 130 } };
		int posBrokenBricks[][] = { { 333, 91 }, { 409, 89 }, { 325, 79 } };
		for (int i = 0; i < 3; i++) {
			Image brick;
			if (!LogicHelper.getInstance().isEvent("g1r2_brick_" + i)) {
				brick = new Image(loadTexture("data/scenes/gf1/things/brick" + i
						+ "_2.png"));
				brick.setPosition(posBricks[i][0], posBricks[i][1]);
			} else {
				brick = new Image(loadTexture("data/scenes/gf1/things/brick" + i
						+ "_3.png"));
				brick.setPosition(posBrokenBricks[i][0], posBrokenBricks[i][1]);
			}
			addActor(brick);
		}

		// Gates are added after the images so they sit on top and receive the clicks.
		addActor(Nav.createGate(gameScreen, 631, 56, 151, 172,
				BoxWithButterfly.class));
		addActor(Nav.createGate(gameScreen, 289, 67, 196, 271, BrickWall.class));
		addActor(Nav.createGate(gameScreen, 96, 115, 207, 155, CaseWithWeapon.class));

		setParentScene(Room1Door1.class);
	}
}
