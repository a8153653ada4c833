/*
 * Lazily created singleton wrapping one libGDX Preferences store named by APP_NAME, giving typed
 * get and set access. Writes through setBool and put stay in memory until flush is called, while
 * setString and clear flush at once.
 */
package com.brivarix.zombieinvasion_escape.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.Map;

public class DBHelper {
	public static final String APP_NAME = "ZombieInvasionEscape";
	private static DBHelper instance;
	private Preferences pref;

    public static DBHelper getInstance() {
        if (instance == null) {
        	instance = new DBHelper();
        }
        return instance;
    }
    
    /**
     * Gdx.app must already be set up, so the first getInstance call can only come after the libGDX
     * application starts.
     */
    private DBHelper() {
    	pref = Gdx.app.getPreferences(DBHelper.APP_NAME);
    }    

	public void setBool(String key, boolean val) {
		pref.putBoolean(key, val);
	}

	public boolean getBool(String key) {
		// Missing keys read as false.
		return pref.getBoolean(key, false);
	}
	
	public boolean getBool(String key, boolean defValue) {
		return pref.getBoolean(key, defValue);
	}

	public boolean contains(String key) {
		return pref.contains(key);
	}
	
	public void setString(String key, String val) {
		pref.putString(key, val);
		pref.flush();
	}
	
	public String getString(String key) {
		return pref.getString(key);
	}
	
	public void flush() {
		pref.flush();
	}
	
	public void put(Map<String, ?> vals) {
		pref.put(vals);
	}
	
	public Map<String, ?> get() {
		return pref.get();
	}
	
	public void clear() {
		pref.clear();
		pref.flush();
	}
}
