/*
 * Builds a rotation puzzle of 28 tiles, seven per row, each starting at a random quarter turn.
 * Each click plays a sound, turns the clicked tile 90 degrees and checks every tile. Once all
 * tiles sit at a multiple of 360 degrees, it sets the g1r2_box_cover_open event and loads
 * BoxWithButterfly, which is also the parent scene.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Random;

public class Puzzle extends AbstractScene {
    Image[] imgs = new Image[28];
    Table table = new Table();
	@Override
	public void create() {
		
		setBackground("gf1/puzzle.jpg");
		SoundManager.getInstance().putSound("boxdigits1");
		
		table.defaults().space(1);
		
		ClickListener cl = new ClickListener() {
		    @Override
		    public void clicked(InputEvent event, float x, float y) {
		    	SoundManager.getInstance().play("boxdigits1");
		    	event.getListenerActor().rotate(90);
		    	if (check()) {
		    		LogicHelper.getInstance().setEvent("g1r2_box_cover_open");
		    		gameScreen.load(BoxWithButterfly.class);
		    	}
		    }
		};
		
		Random random = new Random();
		for (int i = 0; i < imgs.length; i++) {
			imgs[i] = new Image(loadTexture("data/scenes/gf1/things/puzzle/"+i+".png"));
			imgs[i].setOrigin(imgs[i].getWidth()/2, imgs[i].getHeight()/2);
			// The starting turn is 90 to 360 degrees, so a tile that draws 4 (360 degrees) is
			// already solved before any click.
			imgs[i].rotate((random.nextInt(4)+1)*90);
			imgs[i].addListener(cl);
			table.add(imgs[i]);
			
			if ((i+1) % 7 == 0) {
				table.row();
			}
		}
		
		table.setPosition(47, 53);
		table.setSize(707, 404);
		addActor(table);
		
		setParentScene(BoxWithButterfly.class);
	}
	
	private boolean check() {
		for (int i = 0; i < imgs.length; i++) {
			// Rotation only grows, by 90 per click. For example, a tile that starts at 270 reads
			// 360 after one click and passes, while 450 reduces to 90 and fails. Rounding absorbs
			// float drift.
			if (Math.round(imgs[i].getRotation()) % 360 != 0) {
				return false;
			}
		}
		return true;
	}
	
}
