/*
 * Root game object. The constructor stores the host's request handler and publishes itself as the
 * static instance, so screens can reach the handler and the shared observable through
 * getInstance(). create() picks the first screen from the handler: the menu for an ad-free player,
 * otherwise the ad screen. dispose() lets Game dispose first, then releases the sound manager
 * singleton.
 */
package com.brivarix.zombieinvasion_escape;

import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.screen.AdScreen;
import com.brivarix.zombieinvasion_escape.screen.MenuScreen;
import com.brivarix.zombieinvasion_escape.utils.IActivityRequestHandler;
import com.brivarix.zombieinvasion_escape.utils.MyObservable;
import com.badlogic.gdx.Game;

/**
 * The game: holds the host's request handler and the observable that tells the menu the ads are
 * gone.
 */
public class ZombieInvasionGame extends Game {
	private static ZombieInvasionGame instance;
	private IActivityRequestHandler requestHandler;
	private MyObservable observable = new MyObservable();

	public ZombieInvasionGame(IActivityRequestHandler requestHandler) {
		this.requestHandler = requestHandler;
		// Each new game replaces the static instance, and getInstance() returns null until one has
		// been constructed.
		instance = this;
	}

	public static ZombieInvasionGame getInstance() {
		return instance;
	}

	public IActivityRequestHandler getRequestHandler() {
		return requestHandler;
	}

	public MyObservable getObservable() {
		return observable;
	}

	@Override
	public void create() {
		if (requestHandler.isAdFree()) {
			setScreen(new MenuScreen());
		} else {
			setScreen(new AdScreen());
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		SoundManager.getInstance().dispose();
	}
}
