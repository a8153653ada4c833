/*
 * Desktop entry point: it runs the game in an 800×480 window with GL20 on, and passes it a desktop
 * request handler for the calls the game makes to its host.
 */
package com.brivarix.zombieinvasion_escape.desktop;

import com.brivarix.zombieinvasion_escape.ZombieInvasionGame;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "ZombieInvasionEscape";
		config.width = 800;
		config.height = 480;
		config.useGL20 = true;
		new LwjglApplication(new ZombieInvasionGame(new DesktopRequestHandler()), config);
	}
}
