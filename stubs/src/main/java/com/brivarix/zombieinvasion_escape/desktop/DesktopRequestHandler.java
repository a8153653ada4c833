package com.brivarix.zombieinvasion_escape.desktop;

import com.brivarix.zombieinvasion_escape.ZombieInvasionGame;
import com.brivarix.zombieinvasion_escape.utils.IActivityRequestHandler;
import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the Android activity's ad network, store exchanger and in-app billing, which a
 * desktop has none of. It logs what would be shown, and the billing answers unpaid: only a test's
 * own call to setPaid marks the ads as bought.
 */
public class DesktopRequestHandler implements IActivityRequestHandler {
	private static final String TAG = "RequestHandler";
	private boolean paid = false;

	/** For tests only: stands for a completed purchase. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	@Override
	public void disableAd() {
		if (!paid) {
			Gdx.app.log(TAG, "purchase of remove-ads did not complete (no billing on desktop)");
			return;
		}
		ZombieInvasionGame.getInstance().getObservable().execute(null);
	}

	@Override
	public boolean isAdFree() {
		return paid;
	}

	@Override
	public void showAds(boolean show) {
		Gdx.app.log(TAG, "banner ad " + (show ? "shown" : "hidden"));
	}

	@Override
	public void openURL(String url) {
		Gdx.app.log(TAG, "open " + url);
		Gdx.net.openURI(url);
	}

	@Override
	public void showExchanger(boolean show) {
		Gdx.app.log(TAG, "exchanger " + (show ? "shown" : "hidden"));
	}

	@Override
	public void showFullscreenAd() {
		Gdx.app.log(TAG, "full-screen ad shown");
	}

	@Override
	public void willExit() {
		Gdx.app.exit();
	}
}
