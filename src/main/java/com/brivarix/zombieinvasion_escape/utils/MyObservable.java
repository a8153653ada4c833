/*
 * Combines Observable's protected setChanged with notifyObservers, so every observer receives obj.
 */
package com.brivarix.zombieinvasion_escape.utils;

import java.util.Observable;

public class MyObservable extends Observable {
	public void execute(Object obj) {
		super.setChanged();
		super.notifyObservers(obj);
	}
}
