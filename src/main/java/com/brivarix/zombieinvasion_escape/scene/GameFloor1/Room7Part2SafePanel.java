/*
 * Code panel behind the safe cover, with a seven-digit keypad like the box lid's plus hidden
 * fingerprints that appear once the player uses the uv_on item on the panel. A correct code beeps,
 * sets g1r72keyplace_opened and lights the green lamp before reloading the safe close-up, which
 * then offers the exit key. A wrong code flashes red, clears the display and re-enables input.
 * Both listeners share fingerprints_showed, so the reveal happens once.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.utils.TImage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

public class Room7Part2SafePanel extends AbstractScene{
	/**
	 * Set by whichever listener reveals the fingerprints first; after that, keypad clicks enter
	 * digits even with uv_on selected.
	 */
	private boolean fingerprints_showed = false;
	private ArrayList<Integer> playerAnswers = new ArrayList<Integer>();
	private int[] answers = {9, 9, 1, 6, 6, 6, 0};
	
	@Override
	public void create() {
		setBackground("gf1/room7_2_safepanel.jpg");
		SoundManager.getInstance().putSound("buttonclick");
		SoundManager.getInstance().putSound("beep");

		final Image nolight_left = new Image(loadTexture("data/scenes/gf1/things/room7_2_codepanel.png"));
 		final Image nolight_right = new Image(nolight_left.getDrawable());
		final Image green = new Image(loadTexture("data/scenes/gf1/things/room7_2_codepanel_green.png"));
		final Image red = new Image(loadTexture("data/scenes/gf1/things/room7_2_codepanel_red.png"));

		final Image fingerprints = new Image(loadTexture("data/scenes/gf1/things/room7_2_codepanel_fp.png"));
	  
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/font/digital.fnt"), false);
		textures.add(font.getRegion().getTexture());
		final Label label = new Label("", new  Label.LabelStyle(font, Color.GREEN));
		label.setFontScale(0.9f); 
		label.setBounds(293, 371, 224, 37);
		label.setAlignment(Align.left);
		
		nolight_left.setPosition(316, 340);
		nolight_right.setPosition(483, 340);
		green.setPosition(483, 340);
		// Here red is stacked on the left unlit lamp and green on the right, unlike the box
		// keypad's upper and lower lamps.
		red.setPosition(316, 340);
		TImage.setTransparent(red, true);
		TImage.setTransparent(green, true);
		
		addActor(nolight_left);
		addActor(red);
		addActor(nolight_right);
		addActor(green);
		
		final Table buttons = new Table();
		final Actor uvlampListener = new Actor();
		
		ClickListener buttonListener = new ClickListener(){
 
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The first keypad click with uv_on selected reveals the fingerprints instead of
				// entering a digit, and drops the wide hit area since its only job is done.
				if (!fingerprints_showed && rucksack.getSelectedName() != null && (rucksack.getSelectedName().equals("uv_on"))){
					fingerprints_showed = true;
					// Fingerprints go before the keypad in draw order, so they sit beneath the
					// buttons.
					addActorBefore(buttons, fingerprints);
					uvlampListener.remove();
				}
				else{
					playerAnswers.add(Integer.valueOf(event.getListenerActor().getName()));
					label.setText(label.getText() + event.getListenerActor().getName());
					SoundManager.getInstance().play("buttonclick");
					if (playerAnswers.size() == answers.length){
						int i;
						// Compares in order and stops at the first mismatch; only a full run
						// leaves i equal to seven.
						for (i = 0; i < answers.length; i++){
							if (answers[i] != playerAnswers.get(i)){
								break;
							}
						}
						if (i >= answers.length){
							SoundManager.getInstance().play("beep");
							LogicHelper.getInstance().setEvent("g1r72keyplace_opened", true);
							buttons.setTouchable(Touchable.disabled);
							green.addAction(Actions.sequence(Actions.fadeIn(0.2f), Actions.delay(0.5f), new Action(){

								@Override
								public boolean act(float delta) {
									gameScreen.load(Room7Part2Safe.class);
									return true;
								}
								
							}));
						}
						else{
							// The keypad stays untouchable through the 0.2 s fade-in and 0.5 s
							// delay, then the label clears and input returns before red fades out.
							buttons.setTouchable(Touchable.disabled);
							red.addAction(Actions.sequence(Actions.fadeIn(0.2f), Actions.delay(0.5f), new Action(){

								@Override
								public boolean act(float delta) {
									label.setText("");
									buttons.setTouchable(Touchable.enabled);
									return true;
								}
							}, Actions.fadeOut(0.2f)));
						}
	 					// Clearing after either outcome starts the next attempt fresh.
	 					playerAnswers.clear();
					}
				}
			}
		};
		
  
		// Large hit area covering the panel, added before the buttons so the keypad stays on top
		// and takes its own clicks.
		uvlampListener.setBounds(215, 13, 400, 458);
		uvlampListener.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if ( rucksack.getSelectedName() != null && (rucksack.getSelectedName().equals("uv_on"))){
					addActorBefore(buttons, fingerprints);
					fingerprints_showed = true;
					uvlampListener.remove();
				}
			}
			
		});

		buttons.defaults().pad(11);
		
		// Same naming as the box keypad: index 10 is 0 and the others are i+1, so the bottom row
		// holds 10, 0 and 12.
		for (int i = 0; i < 12; i++){
			Actor button = new Actor();
			if (i != 10)
				button.setName(String.valueOf(i + 1));
			else
				button.setName(String.valueOf(0));
			button.setSize(62, 43);
			button.addListener(buttonListener);
			buttons.add(button);
 			if ((i + 1) % 3 == 0 && i + 1 != 12)
 				buttons.row();
		}
		
		buttons.pack();
		buttons.setPosition(284, 80);

		addActor(label);
		addActor(uvlampListener);
		addActor(buttons);
		setParentScene(Room7Part2Safe.class);
	}



}
