/*
 * A single hook run once a deferred step ends, as after BlindEffect's fades.
 */
package com.brivarix.zombieinvasion_escape.utils;

public interface ICallbackListener {
	public void doAfter();
}
