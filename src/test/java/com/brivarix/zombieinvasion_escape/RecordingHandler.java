package com.brivarix.zombieinvasion_escape;

import com.brivarix.zombieinvasion_escape.desktop.DesktopRequestHandler;

import java.util.ArrayList;
import java.util.List;

/** The desktop stand-in, recording each request; it opens no browser and does not end the shared game. */
public class RecordingHandler extends DesktopRequestHandler {
	public final List<String> calls = new ArrayList<String>();

	@Override
	public void disableAd() {
		calls.add("disableAd");
		super.disableAd();
	}

	@Override
	public void showAds(boolean show) {
		calls.add("showAds:" + show);
	}

	@Override
	public void openURL(String url) {
		calls.add("openURL:" + url);
	}

	@Override
	public void showExchanger(boolean show) {
		calls.add("showExchanger:" + show);
	}

	@Override
	public void showFullscreenAd() {
		calls.add("showFullscreenAd");
	}

	@Override
	public void willExit() {
		calls.add("willExit");
	}
}
