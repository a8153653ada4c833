/*
 * Checks which ad requests the game sends to the host, as logged by the harness's recording
 * handler. The banner is hidden or shown per scene, unpaid play gets the exchanger and timed
 * full-screen ads, and paid play gets neither. Each test begins with start(), which clears the
 * logged calls and makes the handler unpaid.
 */
package com.brivarix.zombieinvasion_escape;

import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Puzzle;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room1;
import com.brivarix.zombieinvasion_escape.screen.GameScreen;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

import static com.brivarix.zombieinvasion_escape.GameHarness.*;
import static org.junit.Assert.*;

public class AdsTest {
	@Before
	public void startGame() throws Exception {
		start();
	}

	/** Opens the toolbar and closes it with a touch outside, which asks for the banner again. */
	private static void toolbarInAndOut() throws Exception {
		click(49, 49);
		advance(0.6f);
		click(420, 430);
		advance(0.6f);
	}

	@Test
	public void scenesWithoutAdsHideTheBannerAndKeepItHidden() throws Exception {
		GameScreen gs = enter(Puzzle.class);
		assertEquals("showAds:false", handler.calls.get(handler.calls.size() - 1));
		handler.calls.clear();
		toolbarInAndOut();
		assertFalse(handler.calls.contains("showAds:true"));

		load(gs, Room1.class);
		// The calls were cleared after entering the puzzle, so loading Room1 must have made
		// exactly one request, for the banner.
		assertEquals(Collections.singletonList("showAds:true"), handler.calls);
		toolbarInAndOut();
		// In a scene with ads, closing the toolbar asks for the banner again, so the count becomes
		// two.
		assertEquals(2, Collections.frequency(handler.calls, "showAds:true"));
	}

	@Test
	public void unpaidPlayShowsTheExchangerAndAFullScreenAdEvery45Seconds() throws Exception {
		enter(Room1.class);
		assertTrue(handler.calls.contains("showExchanger:true"));
		advance(43); // and the second of entering
		assertFalse(handler.calls.contains("showFullscreenAd"));
		// Game time is now 1 + 43 + 47 = 91 s, which passes both 45 s and 90 s, so exactly two
		// full-screen requests are expected.
		advance(47);
		assertEquals(2, Collections.frequency(handler.calls, "showFullscreenAd"));
		click(760, 440);
		click(400, 238);
		// The exchanger is hidden by the second-to-last call, after the settings button and the
		// dialog's save.
		assertEquals("showExchanger:false", handler.calls.get(handler.calls.size() - 2));
	}

	@Test
	public void paidPlayAsksForNoExchangerAndNoFullScreenAd() throws Exception {
		handler.setPaid(true);
		enter(Room1.class);
		advance(100);
		assertFalse(handler.calls.contains("showExchanger:true"));
		assertFalse(handler.calls.contains("showFullscreenAd"));
	}
}
