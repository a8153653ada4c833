/*
 * Safe close-up in room 7 with three states taken from LogicHelper events: covered panel, exposed
 * keyplace with a gate to the code panel, and opened keyplace holding the exit key. While the
 * panel is covered, holding the button for ten seconds of frame time slides the cover up and away.
 * The same step sets g1r72panel_opened, removes paper_hold10sec from the rucksack and reveals the
 * keyplace and gate.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Room7Part2Safe extends AbstractScene{
	/**
	 * Shared by the touch listener and the stage action: release sets it, and the action ends on
	 * its next act.
	 */
	private boolean isTimerStopped = false;
	
	@Override
	public void create() {
		setBackground("gf1/room7_2_safe.jpg");

		final ImageButton btn  = new ImageButton(
				new TextureRegionDrawable(new TextureRegion(loadTexture("data/scenes/gf1/things/room7_2_safebtn.png"))), 
				new TextureRegionDrawable(new TextureRegion(loadTexture("data/scenes/gf1/things/room7_2_safebtn_down.png"))));
		btn.setPosition(93, 230);
  		 
		final Image keyplace = new  Image(loadTexture("data/scenes/gf1/things/room7_2_keyplace.png"));
		final Image keyplace_opened = new  Image(loadTexture("data/scenes/gf1/things/room7_2_keyplace_opened.png")); 
		keyplace.setPosition(437, 186);
		keyplace_opened.setPosition(551, 179); 
		
		if (!LogicHelper.getInstance().isEvent("g1r72panel_opened")){
			final Image safepanel = new  Image(loadTexture("data/scenes/gf1/things/room7_2_safepanel_zoom.png"));
			safepanel.setPosition(169, 77); 
			addActor(safepanel); 
			
			btn.addListener(new InputListener(){
				// Keeps a reference to the listener itself so the nested Action, where this means
				// the Action, can remove it.
				private InputListener listener = this;
			
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Each press zeroes the timer and clears the stop flag before the action is
					// queued on the stage; returning true makes touchUp arrive.
					stageAction.reset();
					event.getStage().addAction(stageAction);
 					return true; 
				}
 
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					isTimerStopped = true;
				}
				
				// opens the panel once the button has been held for 10 seconds
				private Action stageAction  = new Action(){
					private float timer = 0;
  
					@Override
					public boolean act(float delta) {
						if (isTimerStopped) return true;
 
						// The timer sums frame deltas, so at about 60 frames per second the panel
						// opens after roughly 600 frames held.
						if (timer >= 10){
							LogicHelper.getInstance().setEvent("g1r72panel_opened", true);
							rucksack.removeThing("paper_hold10sec");
							// Keyplace and gate go before the cover in draw order, so they are
							// revealed as it slides off the top.
							addActorBefore(safepanel, keyplace);
							addActorBefore(safepanel, Nav.createGate(gameScreen, 252, 170, 135, 150, Room7Part2SafePanel.class));
							safepanel.addAction(Actions.sequence(
									Actions.moveTo(safepanel.getX(), 480 + safepanel.getHeight(), 1.0f),
									Actions.removeActor()
								));
							// Removing the listener keeps later presses from restarting the timer
							// once the panel is open.
							btn.removeListener(listener);
							return true; 
						}
						else timer += delta;
  
						return false;
					}
					
					@Override
					public void reset(){
						super.reset();
						timer = 0;
						isTimerStopped = false;
					}
					
				};			
			});
		}
		else if (!LogicHelper.getInstance().isEvent("g1r72keyplace_opened")){
			addActor(keyplace);
			addActor(Nav.createGate(gameScreen,  252, 170, 135, 150, Room7Part2SafePanel.class));
		}

		else{
			addThing("exitkey", "gf1/things/room7_2_key.png", 483, 208);
			addActor(keyplace_opened);
		}
		
		addActor(btn);
		setParentScene(Room7Part2.class);
	}

}
