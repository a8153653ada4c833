/*
 * Stores game progress as named boolean events in DBHelper's preferences, plus the class name of
 * the last visited location. Each setEvent flushes at once, so a flag survives the app closing
 * right after it is set.
 */
package com.brivarix.zombieinvasion_escape.helpers;

public class LogicHelper {
	private static LogicHelper instance;
    private DBHelper dbHelper;
	
	public static LogicHelper getInstance() {
        if (instance == null) {
        	instance = new LogicHelper();
        }
        return instance;
    }
	
	private LogicHelper() {
		dbHelper = DBHelper.getInstance();
	}
	
	public boolean isEvent(String event) {
		return dbHelper.getBool(event);
	}
	
	public void setEvent(String event) {
		setEvent(event, true);
	}
	
	public void setEvent(String event, boolean value) {
		dbHelper.setBool(event, value);
		dbHelper.flush();
	}
	
	public void clear() {
		dbHelper.clear();
	}
	
	public void setLastLocationClassName(String className){
		dbHelper.setString("lastLocation", className);
	}
	
	public String getLastLocationClassName(){
		return dbHelper.getString("lastLocation");
	}
}
