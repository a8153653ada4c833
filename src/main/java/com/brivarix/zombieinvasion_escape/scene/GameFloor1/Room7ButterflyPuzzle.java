/*
 * Close-up of the butterfly frame in room 7. Two hotspots each accept one butterfly item from the
 * rucksack. Once both g1r7butterfly1 and g1r7butterfly2 are set, the scene shows the emptied frame
 * with a mace to pick up. Placement lives only in LogicHelper events, so every reload rebuilds the
 * view from them, and the second placement in either order reloads this scene into the solved
 * layout.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room7ButterflyPuzzle extends AbstractScene{

	@Override
	public void create() {
		// Both events set means the puzzle is solved; the other branch redraws any butterflies
		// already placed.
		if ((LogicHelper.getInstance().isEvent("g1r7butterfly1")) && (LogicHelper.getInstance().isEvent("g1r7butterfly2"))   ){	
			setBackground("gf1/room7_butterfly_without.jpg");
			addThing("mace", "gf1/things/room7_mace_zoom.png", 169, 165); 
		}
 	
		else{
			setBackground("gf1/room7_butterfly.jpg");
		

		
			final Image butterfly1 = new Image(loadTexture("data/scenes/gf1/things/room7_butterfly1_zoom.png"));
			final Image butterfly2 = new Image(loadTexture("data/scenes/gf1/things/room7_butterfly2_zoom.png")); 

			butterfly1.setPosition(124, 156);
			butterfly2.setPosition(480, 155); 
			 
			Actor bfLeftListener = new Actor();
			bfLeftListener.setBounds(134, 173, 134, 130);
			bfLeftListener.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The null check comes first because nothing may be selected, and calling
					// equals on null would throw.
					if ((rucksack.getSelectedName() != null) && (rucksack.getSelectedName().equals("butterfly"))) {
						addActor(butterfly1);
						rucksack.removeThing("butterfly"); 
						LogicHelper.getInstance().setEvent("g1r7butterfly1", true);
						// The reload to the solved layout happens only when the other butterfly is
						// already in place.
						if (LogicHelper.getInstance().isEvent("g1r7butterfly2")){
							gameScreen.load(Room7ButterflyPuzzle.class); 
						}
					}
				}
				
			});
		

			Actor bfRightListener = new Actor();
			bfRightListener.setBounds(494, 175, 170, 120);
			bfRightListener.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if ((rucksack.getSelectedName() != null) && (rucksack.getSelectedName().equals("butterfly2"))) {
						addActor(butterfly2);
						rucksack.removeThing("butterfly2");
						LogicHelper.getInstance().setEvent("g1r7butterfly2", true);
						if (LogicHelper.getInstance().isEvent("g1r7butterfly1")){
							gameScreen.load(Room7ButterflyPuzzle.class); 
						}
					}
				}
			});
			// Restores butterflies placed on an earlier visit, since otherwise their images are
			// added only on click.
			if (LogicHelper.getInstance().isEvent("g1r7butterfly1")) addActor(butterfly1);
			if (LogicHelper.getInstance().isEvent("g1r7butterfly2")) addActor(butterfly2);
 
			
			addActor(bfLeftListener);
			addActor(bfRightListener);
		}
		setParentScene(Room7.class);
	}

}
