/*
 * Contract for objects that build content in load and release it in unload.
 */
package com.brivarix.zombieinvasion_escape.screen;

public interface ILoadManager {
    abstract public void load();
    abstract public void unload();
}
