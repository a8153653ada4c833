/*
 * A scene2d group that paints its background region under its children and takes its size from
 * that region's pixel dimensions.
 */
package com.brivarix.zombieinvasion_escape.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

public class UIItem extends Group {
	private TextureRegion trBackground;
	
	public UIItem(TextureRegion trBackground) {
		this.trBackground = trBackground;
		this.setSize(trBackground.getRegionWidth(), trBackground.getRegionHeight());
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The background goes down before super.draw, so child actors appear on top of it.
		batch.draw(trBackground, getX(), getY());
		super.draw(batch, parentAlpha);
	}

}
