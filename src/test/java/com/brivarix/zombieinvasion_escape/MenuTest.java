package com.brivarix.zombieinvasion_escape;

import com.brivarix.zombieinvasion_escape.screen.AdScreen;
import com.brivarix.zombieinvasion_escape.screen.MenuScreen;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.Callable;

import static com.brivarix.zombieinvasion_escape.GameHarness.*;
import static org.junit.Assert.*;

public class MenuTest {
	@Before
	public void startGame() throws Exception {
		start();
		handler.calls.clear();
		handler.setPaid(false);
	}

	@Test
	public void startsOnTheAdScreenWhoseBannerOpensTheStoreAndWhoseCornerLeadsToTheMenu() throws Exception {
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
}
