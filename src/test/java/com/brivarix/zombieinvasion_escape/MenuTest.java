/*
 * Drives the ad screen and the menu through GameHarness by clicking at stage coordinates, then
 * checks the current screen, open dialogs, saved events, rucksack contents and the requests the
 * handler recorded. The @Before method calls start() before every test. Many tests then call
 * fresh() to begin from empty progress, and menu() to show the menu before clicking. Timed
 * behaviour is stepped forward in seconds with advance rather than waited for: story typing, the
 * opening fade and the start banner.
 */
package com.brivarix.zombieinvasion_escape;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.helpers.RucksackHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room2;
import com.brivarix.zombieinvasion_escape.screen.AdScreen;
import com.brivarix.zombieinvasion_escape.screen.GameScreen;
import com.brivarix.zombieinvasion_escape.screen.MenuScreen;
import com.brivarix.zombieinvasion_escape.ui.AdDialogStart;
import com.brivarix.zombieinvasion_escape.ui.ExitDialog;
import com.brivarix.zombieinvasion_escape.ui.PrintTextDialog;
import com.brivarix.zombieinvasion_escape.ui.RateDialog;
import com.brivarix.zombieinvasion_escape.ui.ResetDialog;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.Callable;

import static com.brivarix.zombieinvasion_escape.GameHarness.*;
import static org.junit.Assert.*;

public class MenuTest {
	@Before
	public void startGame() throws Exception {
		start();
	}

	/**
	 * Hit-tests the stage inside call, counting only touchable actors, then climbs parents until
	 * it reaches a Button. A click on a button's image or label therefore still yields the button,
	 * and the result is null when no actor or no Button ancestor is there.
	 */
	private static Button buttonAt(final float x, final float y) throws Exception {
		return call(new Callable<Button>() {
			public Button call() {
				Actor a = stage().hit(x, y, true);
				while (a != null && !(a instanceof Button)) a = a.getParent();
				return (Button) a;
			}
		});
	}

	/**
	 * zombieLoop() can be null before a menu has set it up, so that case counts as not playing
	 * instead of throwing.
	 */
	private static boolean zombieLoopPlays() throws Exception {
		return zombieLoop() != null && zombieLoop().isPlaying();
	}

	@Test
	public void startsOnTheAdScreenWhoseBannerOpensTheStoreAndWhoseCornerLeadsToTheMenu() throws Exception {
		// firstScreen holds the class the game opened with; a new AdScreen is then shown so the
		// clicks below hit a known layout.
		assertEquals(AdScreen.class, firstScreen);
		show(new Callable<AdScreen>() {
			public AdScreen call() {
				return new AdScreen();
			}
		});
		click(400, 200);
		assertTrue(handler.calls.contains("openURL:market://details?id=com.example.app"));
		assertTrue(game.getScreen() instanceof AdScreen);
		click(760, 440);
		assertTrue(game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void playTheFirstTimeTypesTheStoryWhichSkipCompletesAndASecondSkipOpensRoom1() throws Exception {
		fresh();
		menu();
		click(700, 287);
		PrintTextDialog story = findType(PrintTextDialog.class);
		Label text = (Label) story.getChildren().get(0);
		// One second into the typing only part of the story is visible, hence the check for a
		// length between 1 and 99.
		advance(1);
		assertTrue(text.getText().length() > 0 && text.getText().length() < 100);
		// The first skip only completes the text and does not mark the story as seen; the second
		// skip sets menu_history_showed and opens Room1.
		click(697, 83);
		assertTrue(text.getText().toString().endsWith("Good Luck!"));
		assertFalse(event("menu_history_showed"));
		click(697, 83);
		assertTrue(event("menu_history_showed"));
		assertTrue(game.getScreen() instanceof GameScreen);
		assertEquals("Room1", location());
	}

	@Test
	public void playLaterGoesStraightToTheLastLocation() throws Exception {
		fresh();
		run(new Runnable() {
			public void run() {
				// With the story already seen and Room2 saved as the last location, Play skips the
				// story and resumes in Room2.
				LogicHelper.getInstance().setEvent("menu_history_showed");
				LogicHelper.getInstance().setLastLocationClassName(Room2.class.getName());
			}
		});
		menu();
		Texture menuPage = texture(((ImageButton) buttonAt(700, 287)).getImage());
		click(700, 287);
		assertNull(findType(PrintTextDialog.class));
		assertTrue(game.getScreen() instanceof GameScreen);
		assertTrue(scene() instanceof Room2);
		// The menu is released as the game replaces it, and the opening fade's overlay once it ends.
		assertEquals(0, menuPage.getTextureObjectHandle());
		// The fade overlay is the last child of the stage root right after the switch, so it is
		// captured before the 4.5 seconds that take it past its end.
		Texture fade = call(new Callable<Texture>() {
			public Texture call() {
				return texture((Image) stage().getRoot().getChildren().peek());
			}
		});
		advance(4.5f);
		assertEquals(0, fade.getTextureObjectHandle());
	}

	private static Texture texture(Image image) {
		// Throws ClassCastException when the image's drawable is not a TextureRegionDrawable.
		return ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
	}

	@Test
	public void resetAsksFirstAndItsYesForgetsProgressAndRucksack() throws Exception {
		fresh();
		run(new Runnable() {
			public void run() {
				LogicHelper.getInstance().setEvent("g1r1zombie_dead");
				RucksackHelper.addThing("hammer");
			}
		});
		menu();
		click(500, 210);
		assertNotNull(findType(ResetDialog.class));
		// 525,215 is the dialog's No, which keeps progress; 270,215 is Yes, which clears events
		// and the rucksack.
		click(525, 215);
		assertNull(findType(ResetDialog.class));
		assertTrue(event("g1r1zombie_dead"));
		click(500, 210);
		click(270, 215);
		assertNull(findType(ResetDialog.class));
		assertFalse(event("g1r1zombie_dead"));
		assertFalse(has("hammer"));
	}

	@Test
	public void soundToggleFlipsTheSavedSettingAndTheZombieLoop() throws Exception {
		fresh();
		menu();
		assertTrue(zombieLoopPlays());
		click(42, 42);
		assertFalse(SoundManager.getInstance().isSoundEnabled());
		assertFalse(zombieLoopPlays());
		menu();
		// The toggle is rebuilt from the saved setting, so a new menu shows it unchecked and keeps
		// the loop silent.
		assertFalse(buttonAt(42, 42).isChecked());
		assertFalse(zombieLoopPlays());
		click(42, 42);
		assertTrue(SoundManager.getInstance().isSoundEnabled());
		assertTrue(zombieLoopPlays());
	}

	@Test
	public void facebookAndMoreGamesHandTheirAddressesOn() throws Exception {
		menu();
		click(758, 33);
		click(117, 32);
		// Each click is recorded in order, so index 0 belongs to the first click and index 1 to
		// the second.
		assertEquals("openURL:http://facebook.com/examplepage", handler.calls.get(0));
		assertEquals("openURL:market://search?q=pub:\"Example Developer\"", handler.calls.get(1));
	}

	@Test
	public void removeAdsStaysWhileUnpaidAndLeavesOnceThePurchaseNotifies() throws Exception {
		menu();
		Button removeAds = buttonAt(496, 130);
		assertNotNull(removeAds);
		// While unpaid, disableAd only logs and returns, so the same button stays. After
		// setPaid(true), disableAd fires the game's observable, which detaches the button.
		click(496, 130);
		assertTrue(handler.calls.contains("disableAd"));
		assertFalse(handler.isAdFree());
		assertSame(removeAds, buttonAt(496, 130));
		handler.setPaid(true);
		click(496, 130);
		assertNull(removeAds.getParent());
		assertNull(buttonAt(496, 130));
	}

	@Test
	public void backKeyShowsTheRateDialogWithCancelRateAndExit() throws Exception {
		menu();
		key(Input.Keys.BACK);
		assertNotNull(findType(RateDialog.class));
		// 276,216 is Cancel, 534,220 is Rate (the game's own store page) and 421,216 is Exit,
		// which opens ExitDialog. willExit is recorded only after that dialog's Yes.
		click(276, 216);
		assertNull(findType(RateDialog.class));

		key(Input.Keys.BACK);
		click(534, 220);
		assertNull(findType(RateDialog.class));
		assertTrue(handler.calls.contains("openURL:market://details?id=com.brivarix.zombieinvasion_escape"));

		key(Input.Keys.BACK);
		click(421, 216);
		assertNull(findType(RateDialog.class));
		assertNotNull(findType(ExitDialog.class));
		click(525, 215);
		assertNull(findType(ExitDialog.class));
		assertFalse(handler.calls.contains("willExit"));

		key(Input.Keys.BACK);
		click(421, 216);
		click(270, 215);
		assertTrue(handler.calls.contains("willExit"));
	}

	@Test
	public void startBannerComesAfterTwoSecondsAndHidesOnAClickOrItsCross() throws Exception {
		show(new Callable<MenuScreen>() {
			public MenuScreen call() {
				return new MenuScreen();
			}
		});
		// The banner must not appear by 1.5 s but must be present by 2.6 s. A click on it opens
		// the store, and 0.6 s later it is gone.
		advance(1.5f);
		assertNull(findType(AdDialogStart.class));
		advance(1.1f);
		assertNotNull(findType(AdDialogStart.class));
		click(400, 240);
		assertTrue(handler.calls.contains("openURL:market://details?id=com.brivarix.elevator_escape.android"));
		advance(0.6f);
		assertNull(findType(AdDialogStart.class));

		menu();
		assertNull(findType(AdDialogStart.class));
	}
}
