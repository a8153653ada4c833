/*
 * Decides per level whether ads may show and passes that choice to the game's request handler.
 * setAds must run on entering a level, because it sets the shared flag that later showAds calls
 * check, so toggling visibility does nothing in a level listed as ad-free.
 */
package com.brivarix.zombieinvasion_escape.helpers;

import com.brivarix.zombieinvasion_escape.ZombieInvasionGame;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Puzzle;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room1Door1;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room2Cage;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room2Part2;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room5;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Room6BoxPanel;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.SafeLock;
import com.brivarix.zombieinvasion_escape.scene.GameFloor1.Vent;

public class AdHelper {
	/**
	 * Levels are matched by class identity in setAds, and any level not listed here gets ads.
	 */
	static final Class<?>[] levelsWithoutAds = new Class<?>[] {Room1Door1.class, Room6BoxPanel.class, Puzzle.class, Room2Part2.class, Room5.class, Vent.class, SafeLock.class, Room2Cage.class};
	static boolean isAdsEnabled = false;
	
	public static void setAds(Class<?> level) {
		// Defaults to enabled so the loop only has to clear it on a match; for example, Vent.class
		// clears it, while any other class leaves it true.
		isAdsEnabled = true;
		for (int i = 0; i < levelsWithoutAds.length; i++) {
			if (levelsWithoutAds[i] == level) {
				isAdsEnabled = false;
				break;
			}
		}
		ZombieInvasionGame.getInstance().getRequestHandler().showAds(isAdsEnabled);
	}
	
    public static boolean isAdsEnabled() {
		return isAdsEnabled;
	}
	
	public static void showAds(boolean visible) {
		if (isAdsEnabled) {
			ZombieInvasionGame.getInstance().getRequestHandler().showAds(visible);
		}
	}
}
