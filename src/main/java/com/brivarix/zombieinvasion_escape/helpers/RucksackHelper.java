/*
 * Holds item-combination rules for the rucksack and keeps its contents in a separate Preferences
 * store. initAssociations registers pairs, association merges two dropped actors by their names,
 * and the static load, addThing and removeThing keep the stored item set in step, flushing on each
 * change.
 */
package com.brivarix.zombieinvasion_escape.helpers;

import com.brivarix.zombieinvasion_escape.ui.Rucksack;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.HashMap;
import java.util.Map;

public class RucksackHelper {
	private static RucksackHelper instance;
	private HashMap<String, String> association = new HashMap<String, String>();
	private HashMap<String, String> assocOut = new HashMap<String, String>();
	private static final String RUCKSACK_HOLDER = "ZombieInvasionEscapeRucksack";
    /**
     * Created when the class is initialised, so Gdx.app must exist before RucksackHelper is first
     * used.
     */
    private static final Preferences pref = Gdx.app.getPreferences(RUCKSACK_HOLDER);
	
	public static RucksackHelper getInstance() {
        if (instance == null) {
        	instance = new RucksackHelper();
        }
        return instance;
    }
	
	private RucksackHelper() {}
	
	public static void init(Rucksack r) {
	}
	
	/**
	 * Records the pair both ways so either item can be dropped on the other, and both names map to
	 * the same result item.
	 */
	public void addAssociation(String nameThing1, String nameThing2, String outThing) {
		association.put(nameThing1, nameThing2);
		association.put(nameThing2, nameThing1);
		assocOut.put(nameThing1, outThing);
		assocOut.put(nameThing2, outThing);
	}
	
	public void initAssociations(Rucksack r) {
		addAssociation("gun", "magazine", "gun_loaded");
    	addAssociation("revolver", "bullet", "revolver_loaded");
    	addAssociation("testtube", "corkscrew", "paper_testtube");
    	addAssociation("spanner", "magnet", "spanner_with_magnet");
	}
	
	public void association(Rucksack r, Actor img1, Actor img2) {
		if (img2.equals(r.getThing(association.get(img1.getName())))) {
			r.removeThing(img1.getName());
			r.removeThing(img2.getName());
			assocOut.remove(img2.getName());
			// Both result entries are dropped, and the result name is taken from img1's entry.
			String outThing = assocOut.remove(img1.getName());
			r.addThing(outThing, true);
		} else if (img2.getName().startsWith("uv_off_") && img1.getName().startsWith("AA-battery")) {
			int count = 0;
			if (LogicHelper.getInstance().isEvent("rucksack_uv_battery0")) {
				count++;
			}
			if (LogicHelper.getInstance().isEvent("rucksack_uv_battery1")) {
				count++;
			}
			if (LogicHelper.getInstance().isEvent("rucksack_uv_battery2")) {
				count++;
			}
			if (LogicHelper.getInstance().isEvent("rucksack_uv_battery3")) {
				count++;
			}
			count++;
			if (count >= 4) {
				r.removeThing(img1.getName());
				r.removeThing(img2.getName());
				r.addThing("uv_on", true);
			} else {
				r.removeThing(img1.getName());
				r.removeThing(img2.getName());
				r.addThing("uv_off_" + count, true);
				// The event suffix is the battery name's last character, so AA-battery2 sets
				// rucksack_uv_battery2.
				LogicHelper.getInstance().setEvent("rucksack_uv_battery" + img1.getName().charAt(img1.getName().length() - 1));
			}
		}
	}
	
	public static void load(Rucksack r) {
		Map<String, ?> v = pref.get();
		if (v.size() == 0) {
			init(r);
		} else {
			for (Map.Entry<String, ?> e : v.entrySet()) {
				// Only the keys are used, and each one becomes an item in the rucksack.
				r.addThing(e.getKey(), false);
			}
		}
	}
	
	public static void addThing(String thing) {
		pref.putBoolean(thing, true);
		pref.flush();
	}
	
	public static void removeThing(String thing) {
		pref.remove(thing);
		pref.flush();
	}
	
	public static void clear() {
		pref.clear();
		pref.flush();
	}
}
