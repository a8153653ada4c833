package com.brivarix.zombieinvasion_escape.utils;

/**
 * Calls the game makes to its host platform for ads, opening a URL, the exchanger view and exit.
 */
public interface IActivityRequestHandler {
	void disableAd();
	
	boolean isAdFree();
	
	void showAds(boolean show);
	
	void openURL(String url);

	void showExchanger(boolean show);
	
	void showFullscreenAd();
	
	void willExit();
}
