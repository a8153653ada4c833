/*
 * Plays the first floor in the real game, one scene at a time. Each test calls enter() to start a
 * fresh game at a scene with a chosen rucksack. It then drives touches, drags and game time
 * through GameHarness, and checks named events, the stored rucksack and the current scene class.
 * Coordinates are stage points in the 800×480 layout. The static helpers wrap repeated gestures:
 * selecting and using a thing, taking a pickup and closing its popup, counting toolbar copies,
 * firing a shot, pressing actors, and dragging lock handles or dials until they show a value.
 */
package com.brivarix.zombieinvasion_escape;

import com.brivarix.zombieinvasion_escape.scene.GameFloor1.*;
import com.brivarix.zombieinvasion_escape.screen.GameScreen;
import com.brivarix.zombieinvasion_escape.screen.MenuScreen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.Callable;

import static com.brivarix.zombieinvasion_escape.GameHarness.*;
import static org.junit.Assert.*;

/** Floor 1 played scene by scene, each puzzle from its start with what it needs in the rucksack. */
public class Floor1Test {
	@Before
	public void startGame() throws Exception {
		start();
	}

	/** Selects a thing in the hand slot and uses it at a point of the scene. */
	static void use(String thing, float x, float y) throws Exception {
		select(thing);
		click(x, y);
	}

	/** A click that picks a thing up, and the click that closes its popup. */
	static void take(float x, float y) throws Exception {
		click(x, y);
		click(5, 470);
	}

	/** How many of a thing the toolbar holds. */
	static int count(final String thing) throws Exception {
		// This runs on the GL thread. It finds the first actor with the name, then counts every
		// sibling in that actor's parent with the same name, so a duplicate pickup shows up as 2.
		// A name with no actor throws NullPointerException, which call() passes on.
		return call(new Callable<Integer>() {
			public Integer call() {
				int n = 0;
				for (Actor a : stage().getRoot().findActor(thing).getParent().getChildren())
					if (thing.equals(a.getName())) n++;
				return n;
			}
		});
	}

	/** A shot slides the weapon in, waits for its flash, which plays as frames are drawn, and out. */
	static void shot() throws Exception {
		advance(1.1f);
		// advance() only acts the stage and draws nothing, so this wall-clock wait lets the render
		// loop draw the flash frames.
		Thread.sleep(1000);
		advance(1.5f);
	}

	/**
	 * Clicks the centre of each named actor in turn. A name that matches no actor makes centre()
	 * throw.
	 */
	static void press(String... keys) throws Exception {
		for (String key : keys) {
			Vector2 p = centre(find(key));
			click(p.x, p.y);
		}
	}

	@Test
	public void room1Door1HammerKillsTheZombieItsKeyOpensRoom1sRightDoorAndTheKnobOpensTheDoor() throws Exception {
		GameScreen gs = enter(Room1Door1.class, "hammer", "knob");
		use("knob", 296, 200);
		// The knob used on the zombie does nothing; only the hammer kills it.
		assertFalse(event("g1r1zombie_dead"));
		use("hammer", 296, 200);
		assertTrue(event("g1r1zombie_dead"));
		take(535, 60);
		// The second click at the drop point must not give a second key, so the count stays at 1.
		click(535, 60);
		assertEquals(1, count("g1r1key_door_right"));
		go(338, 300);
		assertTrue(scene() instanceof Room1Door1Zoom);
		click(443, 233);
		assertFalse(event("g1r1knob_placed"));
		use("knob", 443, 233);
		// Gives the placing animation time to finish; afterwards the zoom returns to the door
		// scene.
		advance(1);
		assertTrue(event("g1r1knob_placed") && !has("knob"));
		assertTrue(scene() instanceof Room1Door1);
		click(331, 300);
		assertTrue(event("g1r1door1_opened"));
		go(338, 180);
		assertTrue(scene() instanceof Room2);

		// Loading Room1 into the same GameScreen keeps the events and the rucksack, so the key
		// taken above is still held.
		load(gs, Room1.class);
		click(744, 233);
		assertFalse(event("g1r1rightdoor_opened"));
		use("g1r1key_door_right", 744, 233);
		assertTrue(event("g1r1rightdoor_opened") && !has("g1r1key_door_right"));
		go(739, 245);
		assertTrue(scene() instanceof Room7);
	}

	@Test
	public void room1BasketWallBreaksToTheHammerAndRoom1ShelfLidOpensToTheScrewdriver() throws Exception {
		GameScreen gs = enter(Room1Basket.class, "hammer", "screwdriver");
		click(577, 309);
		assertFalse(event("g1r1wall_broken"));
		use("hammer", 577, 309);
		assertTrue(event("g1r1wall_broken"));
		// Breaking the wall exposes two papers, and each is taken and its popup closed.
		take(545, 315);
		take(284, 260);
		assertTrue(has("paper_pass") && has("paper_hold10sec"));

		load(gs, Room1Shelf.class);
		click(590, 290);
		assertFalse(has("magnet"));
		// The lid opens at the screwdriver point (584, 275), and only then can the magnet at (590,
		// 290) be taken.
		use("screwdriver", 584, 275);
		assertTrue(event("g1r1lid_opened"));
		take(590, 290);
		assertTrue(has("magnet"));
	}

	@Test
	public void puzzleOpensTheBoxOnlyWhenEveryTileStandsAtZero() throws Exception {
		enter(Puzzle.class);
		Table table = findType(Table.class);
		Actor[] tiles = table.getChildren().toArray(Actor.class);
		// Tile 0 is turned off zero first, so that every other tile can stand at zero while the
		// box must stay shut.
		if (Math.round(tiles[0].getRotation()) % 360 == 0) press(tiles[0]);
		for (int i = 1; i < tiles.length; i++)
			while (Math.round(tiles[i].getRotation()) % 360 != 0) press(tiles[i]);
		assertFalse(event("g1r2_box_cover_open"));
		assertTrue(Math.round(tiles[0].getRotation()) % 360 != 0);
		while (!event("g1r2_box_cover_open")) press(tiles[0]);
		advance(1);
		assertTrue(scene() instanceof BoxWithButterfly);
		take(240, 240);
		take(286, 240);
		assertTrue(has("butterfly") && has("bullet"));
	}

	/**
	 * Clicks the actor's centre. centre() first validates a layout parent such as the puzzle's
	 * Table, so the cell positions are current.
	 */
	static void press(Actor a) throws Exception {
		Vector2 p = centre(a);
		click(p.x, p.y);
	}

	@Test
	public void brickWallTakesThreeHammerBlowsAndKeepsTheHammer() throws Exception {
		enter(BrickWall.class, "hammer");
		use("hammer", 331, 304);
		// The hammer stays selected, so a plain click deals the second blow and keeps the hammer.
		click(394, 195);
		assertTrue(event("g1r2_brick_0") && event("g1r2_brick_1") && has("hammer"));
		click(303, 184);
		assertTrue(event("g1r2_brick_2"));
		// The third blow uses the hammer up.
		assertFalse(has("hammer"));
		go(401, 278);
		assertTrue(scene() instanceof Room3);
	}

	@Test
	public void room3IsDarkUntilTheFlashlightThenTheMaceKillsTheZombieWhoseCoinDropsOnce() throws Exception {
		enter(Room3.class, "flashlight", "mace");
		// In the dark the mace does nothing to the zombie.
		use("mace", 260, 100);
		assertFalse(event("g1r3zombie_dead"));
		use("flashlight", 494, 345);
		assertTrue(event("g1r3flashlight_used"));
		use("mace", 325, 150);
		assertTrue(event("g1r3zombie_dead") && !has("mace"));
		take(505, 55);
		// A second click at the coin spot must leave a single coin3 in the toolbar.
		click(505, 55);
		assertEquals(1, count("coin3"));
		go(422, 292);
		assertTrue(scene() instanceof Room3Shelf);
		take(231, 208);
		take(551, 269);
		assertTrue(has("screwdriver") && has("key_guncase"));
		// (760, 40) is the back arrow, which these tests use to leave a scene.
		go(760, 40);
		go(731, 328);
		assertTrue(scene() instanceof Safe);
	}

	/** Drags a safe-lock handle pixel by pixel until its dial shows the value. */
	static void dial(final int handle, final int value) throws Exception {
		// Takes the handle-th Label among the scene's children as that dial's display. The handle
		// image is found by its exact x, 73, 312 or 542 for handles 0 to 2.
		run(new Runnable() {
			public void run() {
				Group scene = currentScene();
				Label label = null;
				Actor handleImage = null;
				int labels = 0;
				for (Actor a : scene.getChildren()) {
					if (a instanceof Label && labels++ == handle) label = (Label) a;
					if (a instanceof Image && a.getX() == new float[] {73, 312, 542}[handle]) handleImage = a;
				}
				Stage s = stage();
				// Grabs the handle 90 px right of and 25 px above its origin, converted to screen
				// pixels.
				Vector2 p = s.stageToScreenCoordinates(new Vector2(handleImage.getX() + 90, handleImage.getY() + 25));
				int x = Math.round(p.x), y = Math.round(p.y);
				// Compares an estimated target y (37 + 2.45 per unit) with the handle's y. For
				// value 23 the target is 37 + 2.45 × 23.5 ≈ 94.6. A handle lower than that gets
				// step -1, which moves it up because screen y grows downward.
				int step = 37 + 2.45f * (value + 0.5f) > handleImage.getY() ? -1 : 1;
				s.touchDown(x, y, 0, 0);
				// Drags one more pixel per pass and rereads the label each time, up to 399 pixels.
				// A value never shown leaves the handle wherever the last drag put it.
				for (int d = 1; d < 400 && !label.getText().toString().equals(String.valueOf(value)); d++)
					s.touchDragged(x, y + step * d, 0);
				s.touchUp(x, y + step, 0, 0);
			}
		});
	}

	@Test
	public void safeLockOpensAt23_11_86Only() throws Exception {
		enter(SafeLock.class, "paper");
		dial(0, 23);
		dial(1, 11);
		// 85 on the last dial is one off, so the safe must stay shut.
		dial(2, 85);
		assertFalse(event("g1r3safe_opened"));
		dial(2, 86);
		assertTrue(event("g1r3safe_opened") && !has("paper"));
		// After the opening animation the game is back in the Safe scene, where the contents can
		// be taken.
		advance(3);
		assertTrue(scene() instanceof Safe);
		take(170, 130);
		take(265, 171);
		assertTrue(has("shotgun") && has("key"));
	}

	@Test
	public void caseWithWeaponOpensWithItsKeyAndTheUvLampShowsTheCode() throws Exception {
		enter(CaseWithWeapon.class, "key_guncase", "uv_on");
		click(402, 257);
		assertFalse(event("g1r2_case_open"));
		use("key_guncase", 402, 257);
		// The key opens the case and is used up.
		assertTrue(event("g1r2_case_open") && !has("key_guncase"));
		take(511, 225);
		take(268, 194);
		assertTrue(has("magazine") && has("gun"));
		use("uv_on", 423, 243);
		// The UV lamp shown on the case reveals the code, recorded as an event.
		assertTrue(event("g1code71_showed"));
	}

	@Test
	public void room2DoorKeyOpensTheWayToTheCageWhereTheShotgunKillsTheZombie() throws Exception {
		enter(Room2Door.class, "key", "shotgun");
		click(394, 239);
		assertFalse(event("g1r2_lock_open"));
		use("key", 394, 239);
		assertTrue(event("g1r2_lock_open") && !has("key"));
		// Once the lock is open, one click both opens the door and loads Room2Part2.
		go(373, 242);
		assertTrue(event("g1r2_door_open"));
		assertTrue(scene() instanceof Room2Part2);
		go(614, 245);
		assertTrue(scene() instanceof Room2Cage);
		use("shotgun", 287, 200);
		// Lets the shot and the zombie's death play out before the event is checked.
		advance(2.5f);
		assertTrue(event("g1r2_cage_zombi_dead") && !has("shotgun"));
		take(372, 136);
		// As with the other coins, a second click must not add a second paper2.
		click(372, 136);
		assertEquals(1, count("paper2"));
	}

	@Test
	public void spannerTakesOutTheFourBoltsThenTheStoolOverturnsAndDoor1Opens() throws Exception {
		GameScreen gs = enter(Room2Stool1.class, "spanner");
		use("spanner", 92, 228);
		// The spanner stays in the hand, so a plain click takes the second bolt.
		click(727, 206);
		assertTrue(event("g1r2_screw_bolt_1") && event("g1r2_screw_bolt_2"));
		load(gs, Room2Part2.class);
		// Checks that the way back from Room2Part2 leads to this stool's scene.
		go(163, 150);
		assertTrue(scene() instanceof Room2Stool1);
		load(gs, Room2Stool2.class);
		// The hand slot keeps the spanner across scene loads, so plain clicks take bolts 3 and 4.
		click(84, 205);
		click(716, 242);
		assertTrue(event("g1r2_screw_bolt_3") && event("g1r2_screw_bolt_4"));
		load(gs, Room2Part2.class);
		// With all four bolts out, the stool can be turned over, and after that door 1 opens.
		click(209, 107);
		assertTrue(event("g1r2_stool"));
		click(167, 254);
		assertTrue(event("g1r2_door1_open"));
		go(178, 268);
		assertTrue(scene() instanceof Room5);
		load(gs, Room2Part2.class);
		go(241, 50);
		assertTrue(scene() instanceof HoleInFloor);
	}

	@Test
	public void holeInFloorGivesItsFourBatteriesToTheMagneticSpanner() throws Exception {
		GameScreen gs = enter(HoleInFloor.class, "spanner_with_magnet");
		// A click without the magnetic spanner brings up no battery.
		click(182, 182);
		advance(2.2f);
		assertFalse(has("AA-battery0"));
		// Leaving before the spanner is back loses no battery: it is still in the hole.
		use("spanner_with_magnet", 182, 182);
		advance(0.5f);
		// Leaves through the back arrow half a second after using the spanner, while it is still
		// out. The test then reloads the scene to check that the batteries are all still there.
		go(760, 40);
		load(gs, HoleInFloor.class);
		// The four battery spots in order: zone i must give AA-battery i.
		float[][] zones = {{182, 182}, {265, 380}, {538, 380}, {624, 172}};
		for (int i = 0; i < 4; i++) {
			use("spanner_with_magnet", zones[i][0], zones[i][1]);
			advance(2.2f);
			assertTrue(has("AA-battery" + i));
			// Closes the popup of the new battery before the next zone is tried.
			click(5, 470);
		}
	}

	@Test
	public void room5LoadedRevolverKillsTheZombieForCoin1AndTheLadder() throws Exception {
		enter(Room5.class, "revolver_loaded");
		use("revolver_loaded", 303, 175);
		// The revolver is used up by the shot that kills the zombie.
		shot();
		assertTrue(event("g1r5zombie_killed") && !has("revolver_loaded"));
		take(375, 85);
		take(151, 222);
		assertTrue(has("coin1") && has("ladder"));
		go(566, 222);
		// From Room5 the shelf scene holds the second butterfly.
		assertTrue(scene() instanceof Room5Shelf);
		take(397, 128);
		assertTrue(has("butterfly2"));
	}

	@Test
	public void room6LadderReachesTheVentWhoseFourBoltsOpenIt() throws Exception {
		enter(Room6.class, "ladder", "screwdriver");
		use("ladder", 421, 203);
		assertTrue(event("g1r6ladder_placed") && !has("ladder"));
		go(406, 411);
		assertTrue(scene() instanceof Room6Vent);
		// The screwdriver stays in the hand. Three bolts leave the vent shut, and the fourth opens
		// it after its 3 s animation.
		use("screwdriver", 210, 386);
		click(629, 386);
		click(210, 129);
		advance(3);
		assertFalse(event("g1r6vent_opened"));
		click(629, 128);
		advance(3);
		assertTrue(event("g1r6vent_opened"));
		go(414, 252);
		assertTrue(scene() instanceof Vent);
	}

	/**
	 * Presses a named turner the given number of times, and gives each 0.6 s turn time to finish
	 * before the next press.
	 */
	static void turn(String turner, int times) throws Exception {
		for (int i = 0; i < times; i++) {
			press(find(turner));
			advance(0.6f);
		}
	}

	@Test
	public void room6BoxPanelOpensAtTurners3_2_1_3Only() throws Exception {
		enter(Room6BoxPanel.class, "paper_pass");
		turn("0", 3);
		turn("1", 2);
		turn("2", 2);
		turn("3", 3);
		assertFalse(event("g1r6box_opened"));
		// Five presses in all on turner 2 must read as 1 in the code 3, 2, 1, 3, so its positions
		// repeat every four presses.
		turn("2", 3);
		assertTrue(event("g1r6box_opened") && !has("paper_pass"));
		advance(1);
		assertTrue(scene() instanceof Room6Box);
		take(273, 240);
		// The opened box holds the knob used at Room1's door.
		assertTrue(has("knob"));
	}

	@Test
	public void ventIsDarkUntilTheFlashlightThenTheLoadedGunKillsTheZombieForCoin2AndTheLaser() throws Exception {
		enter(Vent.class, "flashlight", "gun_loaded");
		// In the dark the first shot misses, so the zombie lives.
		use("gun_loaded", 150, 175);
		shot();
		assertFalse(event("g1vent_zombie_dead"));
		use("flashlight", 392, 260);
		use("gun_loaded", 195, 190);
		shot();
		assertTrue(event("g1vent_zombie_dead") && !has("gun_loaded"));
		take(350, 50);
		click(350, 50);
		// As with the other coins, a second click must not add a second coin2.
		assertEquals(1, count("coin2"));
		take(200, 80);
		assertTrue(has("laser_off") && event("g1vent_laser_got"));
	}

	@Test
	public void room7PictureButterfliesAndLadderLeadToTheMaceAndTheTopWhereUvShowsTheCode() throws Exception {
		enter(Room7.class, "butterfly", "butterfly2", "ladder", "uv_on");
		click(213, 377);
		assertTrue(event("g1r7picture_down"));
		go(228, 259);
		assertTrue(scene() instanceof Room7ButterflyPuzzle);
		use("butterfly", 201, 238);
		// The first butterfly is placed and used up. The second one then completes the puzzle and
		// frees the mace.
		assertTrue(event("g1r7butterfly1") && !has("butterfly"));
		use("butterfly2", 579, 235);
		advance(1);
		take(269, 205);
		assertTrue(has("mace"));
		go(760, 40);
		click(576, 447);
		assertTrue(scene() instanceof Room7);
		use("ladder", 570, 155);
		assertTrue(event("g1r7ladder_placed"));
		// The same point as before now leads up to Room7Top, since the ladder is placed.
		go(576, 447);
		assertTrue(scene() instanceof Room7Top);
		use("uv_on", 239, 276);
		assertTrue(event("g1code24_showed"));
		take(346, 225);
		assertTrue(has("flashlight"));
	}

	/** Holds one half of the dial until it has turned the given number of ticks. */
	static void turnDial(final boolean left, final int ticks) throws Exception {
		run(new Runnable() {
			public void run() {
				Stage s = stage();
				Actor head = null;
				for (Actor a : currentScene().getChildren())
					if (a.getWidth() == 460) head = a;
				float start = head.getRotation();
				// Holds the right half of the dial at (516, 239) or the left half at (286, 239).
				Vector2 p = s.stageToScreenCoordinates(new Vector2(left ? 286 : 516, 239));
				s.touchDown(Math.round(p.x), Math.round(p.y), 0, 0);
				while (Math.round(Math.abs(head.getRotation() - start) / CircleSafe.segment) < ticks) s.act(0.1f);
				s.touchUp(Math.round(p.x), Math.round(p.y), 0, 0);
				s.act(0.05f);
			}
		});
	}

	@Test
	public void room7SafeShowsItsCodeUnderTheLaserAndCircleSafeOpensWithItsTickCountsOnly() throws Exception {
		GameScreen gs = enter(Room7Safe.class, "laser_off");
		use("laser_off", 232, 380);
		assertTrue(event("g1r7safe_code") && !has("laser_off"));
		go(396, 243);
		assertTrue(scene() instanceof CircleSafe);
		// Turning 109 right and then 120 left is a wrong sequence.
		turnDial(false, 109);
		turnDial(true, 120);
		assertFalse(event("g1r7safe_opened"));
		// Reloading rebuilds the scene and its dial, ready for the right sequence.
		load(gs, CircleSafe.class);
		// Two holds of 70 and 40 to the right, then 30 and 90 to the left, must open the safe.
		// Each hold is a separate turn.
		turnDial(false, 70);
		turnDial(false, 40);
		turnDial(true, 30);
		turnDial(true, 90);
		assertTrue(event("g1r7safe_opened"));
		advance(3);
		assertTrue(scene() instanceof Room7Safe);
		take(486, 116);
		assertTrue(has("uv_off_0"));
	}

	@Test
	public void room7Part2BoxPanelOpensAt7124AndAWrongCodeLightsRedAndClears() throws Exception {
		enter(Room7Part2BoxPanel.class);
		press("7", "1", "2", "5");
		Label display = findType(Label.class);
		assertEquals("7125", display.getText().toString());
		// 0.3 s after a wrong fourth digit, the indicator at (504, 190) shows fully opaque, with
		// alpha 1.
		advance(0.3f);
		assertEquals(1, hit(504, 190).getColor().a, 0.01);
		advance(1);
		// One second later the display is empty again, ready for a new code.
		assertEquals("", display.getText().toString());
		assertFalse(event("g1r72box_opened"));
		press("7", "1", "2", "4");
		assertTrue(event("g1r72box_opened"));
		advance(2);
		assertTrue(scene() instanceof Room7Part2Box);
		take(305, 270);
		assertTrue(has("testtube"));
	}

	@Test
	public void room7Part2SafeOpensAfterTenSecondsHoldAndItsPanelShowsFingerprintsUnderUvAndGivesTheExitkeyFor9916660()
			throws Exception {
		enter(Room7Part2Safe.class, "paper_hold10sec", "uv_on");
		// A 5 s hold, a release and a 6 s wait must not open the panel. A fresh hold of 10.2 s,
		// just over ten seconds, must open it.
		touch(true, 133, 270);
		advance(5);
		touch(false, 133, 270);
		advance(6);
		assertFalse(event("g1r72panel_opened"));
		touch(true, 133, 270);
		advance(10.2f);
		assertTrue(event("g1r72panel_opened") && !has("paper_hold10sec"));
		touch(false, 133, 270);
		advance(1.5f);
		go(319, 245);
		assertTrue(scene() instanceof Room7Part2SafePanel);

		// Before the UV light nothing is hit at this point. Afterwards an Image covers it.
		assertNull(hit(100, 50));
		use("uv_on", 250, 40);
		assertTrue(hit(100, 50) instanceof Image);
		// A wrong last digit fails, and the test waits a second before entering the right code.
		press("9", "9", "1", "6", "6", "6", "1");
		assertFalse(event("g1r72keyplace_opened"));
		advance(1);
		press("9", "9", "1", "6", "6", "6", "0");
		assertTrue(event("g1r72keyplace_opened"));
		advance(2);
		assertTrue(scene() instanceof Room7Part2Safe);
		take(503, 223);
		assertTrue(has("exitkey"));
	}

	@Test
	public void payPhoneTakesThreeCoinsThenTheNumber56382272GivesThePaper() throws Exception {
		enter(PayPhone.class, "coin1", "coin2", "coin3");
		Label display = findType(Label.class);
		use("coin1", 483, 407);
		// After one coin the display asks for two more. The coins may go in any order, as coin3
		// comes before coin2.
		assertEquals("insert 2 coins", display.getText().toString());
		use("coin3", 483, 407);
		use("coin2", 483, 407);
		assertEquals("type the number", display.getText().toString());
		assertTrue(event("g1payphone_coin1") && event("g1payphone_coin2") && event("g1payphone_coin3"));
		go(404, 155);
		assertTrue(scene() instanceof PayPhoneZoom);
		// A wrong last digit gives no paper, and the right number gives it at once.
		press("5", "6", "3", "8", "2", "2", "7", "1");
		assertFalse(has("paper"));
		press("5", "6", "3", "8", "2", "2", "7", "2");
		assertTrue(has("paper") && event("g1payphone_call_ok"));
	}

	@Test
	public void room1ExitkeyOpensTheExitWhichFadesToTheEndWhoseTextEndsInTheMenu() throws Exception {
		enter(Room1Exit.class, "exitkey");
		click(407, 219);
		assertFalse(event("g1r1exit_opened"));
		use("exitkey", 407, 219);
		assertTrue(event("g1r1exit_opened"));
		go(409, 218);
		assertTrue(scene() instanceof Room1);
		// Opening the exit fades to End in 2.5 s. Once the text has run, two clicks at the same
		// point bring the menu.
		click(399, 257);
		advance(2.5f);
		assertTrue(scene() instanceof End);
		advance(4.5f);
		click(697, 83);
		click(697, 83);
		assertTrue(game.getScreen() instanceof MenuScreen);
	}
}
