/*
 * Exercises the parts of the game screen that every scene shares. These are moving through gates,
 * arrows and back, with the saved last location; picking things up and their popups; and the
 * toolbar that slides from the hand slot. They also cover selecting and combining things by drag,
 * the confirm dialog from the settings button and the back key, and the ambient zombie loop with
 * sound on and off. Every test runs on the one game that start() launched, and builds its state
 * with enter() or show().
 */
package com.brivarix.zombieinvasion_escape;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room1;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room1Chair;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room1Door1;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room1Exit;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room7;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room7Part2;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room7Safe;
import com.brivarix.zombieinvasion_escape.screen.GameScreen;
import com.brivarix.zombieinvasion_escape.screen.MenuScreen;
import com.brivarix.zombieinvasion_escape.ui.ConfirmDialog;
import com.brivarix.zombieinvasion_escape.ui.HandSlot;
import com.brivarix.zombieinvasion_escape.ui.Popup;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.Callable;

import static com.brivarix.zombieinvasion_escape.GameHarness.*;
import static org.junit.Assert.*;

public class GameScreenTest {
	@Before
	public void startGame() throws Exception {
		start();
	}

	/**
	 * Drags from the centre of one toolbar thing to the centre of another. The toolbar has to be
	 * open first.
	 */
	static void dragOnto(String thing, String partner) throws Exception {
		Vector2 from = centre(find(thing));
		Vector2 to = centre(find(partner));
		drag(from.x, from.y, to.x, to.y);
		click(660, 20); // closes the popup of a new thing, on an empty slot of the toolbar
	}

	/**
	 * Opens the toolbar with the hand slot and gives its slide 0.6 s to finish.
	 */
	static void openToolbar() throws Exception {
		click(49, 49);
		advance(0.6f);
	}

	@Test
	public void gatesArrowsAndBackLoadTheirScenesWhichRebuildFromSavedEvents() throws Exception {
		enter(Room1.class);
		// (760, 40) is the back arrow. (40, 250) and (760, 250) are the left and right arrows.
		go(70, 127);
		assertTrue(scene() instanceof Room1Chair);
		assertEquals("Room1Chair", location());
		go(760, 40);
		assertTrue(scene() instanceof Room1);
		go(307, 253);
		assertTrue(scene() instanceof Room1Door1);
		go(760, 250);
		assertTrue(scene() instanceof Room1Exit);
		go(40, 250);
		assertTrue(scene() instanceof Room1Door1);

		// enter() clears events again, so the picture has to come down in this run before its spot
		// leads to the safe.
		enter(Room7.class);
		click(213, 377);
		assertTrue(event("g1r7picture_down"));
		go(40, 250);
		assertTrue(scene() instanceof Room7Part2);
		go(760, 250);
		assertTrue(scene() instanceof Room7);
		go(214, 378);
		assertTrue(scene() instanceof Room7Safe);
		assertEquals("Room7Safe", location());
	}

	@Test
	public void aPickedUpThingLeavesItsSceneForGoodAndPopsUpInTheToolbar() throws Exception {
		GameScreen gs = enter(Room1Chair.class);
		// Keeps the actor from before the click, so the test can check that the pickup removed it
		// from the scene.
		Actor revolver = hit(377, 210);
		click(377, 210);
		assertTrue(event("taken_revolver"));
		assertTrue(has("revolver"));
		assertNull(revolver.getParent());
		assertTrue(findType(Popup.class).isVisible());
		assertNotNull(find("revolver"));
		click(400, 300);
		assertFalse(findType(Popup.class).isVisible());
		load(gs, Room1Chair.class);
		// Rebuilt from the taken_revolver event, the scene has nothing left at that point.
		assertNull(hit(377, 210));
	}

	@Test
	public void handSlotSlidesTheToolbarAndATouchOutsideHidesIt() throws Exception {
		enter(Room1.class, "hammer");
		final Actor toolbar = find("hammer").getParent();
		openToolbar();
		// When open the toolbar sits at y 0. When closed it sits at minus its height, below the
		// stage.
		assertEquals(0, toolbar.getY(), 0);
		click(49, 49);
		advance(0.6f);
		assertEquals(-toolbar.getHeight(), toolbar.getY(), 0);
		openToolbar();
		// A touch outside the toolbar closes it without acting on the scene behind, which stays
		// Room1.
		click(420, 430);
		advance(0.6f);
		assertEquals(-toolbar.getHeight(), toolbar.getY(), 0);
		assertTrue(scene() instanceof Room1);
	}

	@Test
	public void oneTapSelectsIntoTheHandSlotAndADoubleTapShowsThePopup() throws Exception {
		enter(Room1.class, "hammer", "magnet");
		select("hammer");
		assertEquals("hammer", findType(HandSlot.class).getImg().getName());
		openToolbar();
		Thread.sleep(450);
		Vector2 magnet = centre(find("magnet"));
		click(magnet.x, magnet.y);
		assertEquals("magnet", findType(HandSlot.class).getImg().getName());
		assertFalse(findType(Popup.class).isVisible());
		// A second tap on the same thing, straight after the first, shows the popup.
		click(magnet.x, magnet.y);
		assertTrue(findType(Popup.class).isVisible());
	}

	@Test
	public void draggingAThingOntoItsPartnerCombinesThemAndTheRucksackOutlivesTheScreen() throws Exception {
		enter(Room1.class, "gun", "magazine", "revolver", "bullet", "testtube", "corkscrew", "spanner", "magnet");
		openToolbar();
		dragOnto("gun", "bullet");
		// Gun and bullet are not a pair, so both stay in the rucksack.
		assertTrue(has("gun") && has("bullet"));
		dragOnto("gun", "magazine");
		dragOnto("bullet", "revolver");
		dragOnto("testtube", "corkscrew");
		dragOnto("magnet", "spanner");
		// Each pair that combines leaves neither part behind.
		for (String gone : new String[] {"gun", "magazine", "revolver", "bullet", "testtube", "corkscrew", "spanner", "magnet"})
			assertFalse(gone, has(gone));
		for (String made : new String[] {"gun_loaded", "revolver_loaded", "paper_testtube", "spanner_with_magnet"})
			assertTrue(made, has(made) && find(made) != null);

		// A new GameScreen rebuilds the toolbar from the stored rucksack, so it shows the loaded
		// gun and not its parts.
		show(new Callable<GameScreen>() {
			public GameScreen call() {
				GameScreen gs = new GameScreen();
				gs.load(Room1.class);
				return gs;
			}
		});
		assertNotNull(find("gun_loaded"));
		assertNull(find("gun"));
	}

	@Test
	public void batteriesGoIntoTheUvLampOneByOneAndTheFourthLightsIt() throws Exception {
		enter(Room1.class, "uv_off_0", "AA-battery0", "AA-battery1", "AA-battery2", "AA-battery3");
		openToolbar();
		// Batteries go in any order. Each one raises uv_off_n to n + 1 and records an event named
		// after that battery.
		dragOnto("AA-battery2", "uv_off_0");
		assertTrue(has("uv_off_1") && !has("uv_off_0") && !has("AA-battery2"));
		assertTrue(event("rucksack_uv_battery2"));
		dragOnto("AA-battery0", "uv_off_1");
		dragOnto("AA-battery3", "uv_off_2");
		assertTrue(has("uv_off_3"));
		dragOnto("AA-battery1", "uv_off_3");
		assertTrue(has("uv_on") && !has("uv_off_3") && !has("AA-battery1"));
	}

	@Test
	public void settingsButtonAndBackShowTheConfirmDialogWhoseSaveReturnsToTheMenu() throws Exception {
		enter(Room1.class);
		click(760, 440);
		assertNotNull(findType(ConfirmDialog.class));
		// (400, 308) closes the dialog and stays in the game. (400, 238) saves and goes to the
		// menu.
		click(400, 308);
		assertNull(findType(ConfirmDialog.class));
		key(Input.Keys.BACK);
		assertNotNull(findType(ConfirmDialog.class));
		click(400, 238);
		assertTrue(game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void ambientSoundsPlayWhileSoundIsOnAndStaySilentWhenOff() throws Exception {
		enter(Room1Door1.class);
		// Entering Room1Door1 with sound on starts the zombie loop.
		assertTrue(zombieLoop().isPlaying());
		advance(30);
		run(new Runnable() {
			public void run() {
				SoundManager.getInstance().stopZombieSound();
				SoundManager.getInstance().setSoundEnabled(false);
			}
		});
		show(new Callable<GameScreen>() {
			public GameScreen call() {
				GameScreen gs = new GameScreen();
				gs.load(Room1Door1.class);
				return gs;
			}
		});
		advance(30);
		// With sound off, the rebuilt scene starts no zombie loop, so the field stays null.
		assertNull(zombieLoop());
		run(new Runnable() {
			public void run() {
				// Clears the events this test left, since the game is shared with the other tests.
				LogicHelper.getInstance().clear();
			}
		});
	}
}
