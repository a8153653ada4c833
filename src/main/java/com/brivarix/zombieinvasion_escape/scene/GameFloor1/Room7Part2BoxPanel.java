/*
 * Keypad on the box lid. Twelve invisible buttons in a table append their name to a digital-font
 * label and to playerAnswers, and after four presses the entries are checked against answers. A
 * match beeps, sets g1r72box_opened and lights the green lamp before reloading the box close-up. A
 * miss lights the red lamp, then clears the display and fades red out. The keypad is untouchable
 * while a lamp plays, so no presses pile up during the animation.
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

public class Room7Part2BoxPanel extends AbstractScene{
	/**
	 * Holds the digits of the current attempt and is cleared after every full-length attempt.
	 */
	private ArrayList<Integer> playerAnswers = new ArrayList<Integer>();
	private int answers[] = {7, 1, 2, 4};

	@Override
	public void create() {
		setBackground("gf1/room7_2_boxpanel.jpg");
		SoundManager.getInstance().putSound("buttonclick");
		SoundManager.getInstance().putSound("beep");
		
		final Image nolight_up = new Image(loadTexture("data/scenes/gf1/things/room7_2_boxpanel_nolight.png"));
 		final Image nolight_down = new Image(nolight_up.getDrawable());
		final Image green = new Image(loadTexture("data/scenes/gf1/things/room7_2_boxpanel_green.png"));
		final Image red = new Image(loadTexture("data/scenes/gf1/things/room7_2_boxpanel_red.png"));
 		
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/font/digital.fnt"), false);
		// The font's page texture joins the inherited textures list with the scene's other loaded
		// textures.
		textures.add(font.getRegion().getTexture());
		final Label label = new Label("", new  Label.LabelStyle(font, Color.GREEN));
		label.setFontScale(0.6f); 
		label.setBounds(240, 346, 195, 28);
		label.setAlignment(Align.left);
		
		nolight_up.setPosition(474, 274);
		nolight_down.setPosition(474, 160);
		green.setPosition(474, 274);
		red.setPosition(474, 160);
		// Each lamp sits over its unlit image at the same position and is set transparent through
		// TImage until a fadeIn shows it.
		TImage.setTransparent(red, true);
		TImage.setTransparent(green, true);
		
		addActor(nolight_up);
		addActor(green);
		addActor(nolight_down);
		addActor(red);
		
		final Table buttons = new Table();
		ClickListener buttonListener = new ClickListener(){
 
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The clicked actor's name is its digit, parsed back to an Integer and echoed on
				// the label.
				playerAnswers.add(Integer.valueOf(event.getListenerActor().getName()));
				label.setText(label.getText() + event.getListenerActor().getName());
				SoundManager.getInstance().play("buttonclick");
				if (playerAnswers.size() == answers.length){
					int i;
					// Stops at the first mismatch, so i reaches answers.length only when all four
					// match; entering 7,1,3,4 breaks at i = 2 and fails.
					for (i = 0; i < answers.length; i++){
						if (answers[i] != playerAnswers.get(i)){
							break;
						}
					}
					if (i >= answers.length){
						SoundManager.getInstance().play("beep");
						LogicHelper.getInstance().setEvent("g1r72box_opened", true);
						buttons.setTouchable(Touchable.disabled);
						green.addAction(Actions.sequence(Actions.fadeIn(0.2f), Actions.delay(0.5f), new Action(){

							@Override
							public boolean act(float delta) {
								gameScreen.load(Room7Part2Box.class);
								return true;
							}
							
						}));
					}
					else{
						// On failure, after a 0.2 s fade-in and a 0.5 s delay, the label is
						// blanked and input re-enabled, and then red fades out over 0.2 s.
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
 					// Runs for both outcomes so the next attempt starts from an empty list.
 					playerAnswers.clear();
				}
			}
		};

		buttons.defaults().pad(7);
		
		for (int i = 0; i < 12; i++){
			Actor button = new Actor();
			// Index 10 is named 0 and every other index i+1, so the rows read 1 2 3, 4 5 6, 7 8 9,
			// then 10 0 12.
			if (i != 10)
				button.setName(String.valueOf(i + 1));
			else
				button.setName(String.valueOf(0));
			button.setSize(62, 43);
			button.addListener(buttonListener);
			buttons.add(button);
 			// A row break follows every third button except the last, giving four rows of three.
 			if ((i + 1) % 3 == 0 && i + 1 != 12)
 				buttons.row();
		}
		
		buttons.pack();
		buttons.setPosition(225, 100);

		addActor(label);
		addActor(buttons);
		setParentScene(Room7Part2Box.class);
	}



}
