/*
 * Lets the player lift four batteries out of a hole with the spanner_with_magnet item. Each
 * battery not yet collected gets an invisible 120x120 hit area named by its index. A valid tap
 * removes that area and starts takeBattery, which animates the spanner, then saves
 * g1r2_taken_battery_<index> and adds the battery to the rucksack.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class HoleInFloor extends AbstractScene {

	@Override
	public void create() {
		setParentScene(Room2Part2.class);
		setBackground("gf1/hole_in_floor.jpg");
	    ClickListener cl = new ClickListener() {
	      // Where the spanner picture is drawn for each battery index, matched by index to the hit
	      // areas in pos.
	      int[][] takePos = { { 101, 151 }, { 217, 340 }, { 405, 340 }, { 420, 160 } };
	      public void clicked(InputEvent event, float x, float y) {
	        if ("spanner_with_magnet".equals(rucksack.getSelectedName())  
	            && getActions().size == 0) {
	          event.getListenerActor().remove();
	          // The name is still set after remove(), so the index can be read from the detached
	          // actor.
	          int i = Integer.valueOf(event.getListenerActor().getName());
	          takeBattery(i, takePos[i][0], takePos[i][1]);
	        }
	      }
	    };
	
	    int[][] pos = { { 122, 122 }, { 205, 320 }, { 478, 320 }, { 564, 112 } };
		for (int i = 0; i < 4; i++) {
			// Batteries whose event is already set get no hit area, so each index can be collected
			// once across scene rebuilds.
			if (! LogicHelper.getInstance().isEvent("g1r2_taken_battery_" + i)) {
			      Actor a = new Actor();
			      a.setPosition(pos[i][0], pos[i][1]);
			      a.setSize(120, 120);
			      a.addListener(cl);
			      a.setName(String.valueOf(i));
			      addActor(a);
			}
		}
	}
	
	/**
	 * The event is set and the battery reaches the rucksack together, after the two 1-second steps.
	 */
	private void takeBattery(final int i, float x, float y) {
        final Image spanner = new Image(
                loadTexture("data/scenes/gf1/things/spanner" + i + "_1.png"));
        spanner.setPosition(x, y);
		addAction(Actions.sequence(
				Actions.delay(1f), 
				new Action() {
					public boolean act(float delta) {
						spanner.setDrawable(new TextureRegionDrawable(new TextureRegion(
							loadTexture("data/scenes/gf1/things/spanner" + i + "_2.png"))));
				        return true;
				    }
				},
			    Actions.delay(1f),
			    new Action() {
			         public boolean act(float delta) {
		                  LogicHelper.getInstance().setEvent("g1r2_taken_battery_" + i);
		                  rucksack.addThing("AA-battery" + i, true);
		                  spanner.remove();
		                  return true;
			         }
				}));
        addActor(spanner);
	}

}
