package com.brivarix.zombieinvasion_escape.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TImage {
	/**
	 * Fully transparent (alpha 0) or opaque, so that a later fadeIn shows the image.
	 */
	public static void setTransparent(Image image, boolean transparent) {
		Color c = image.getColor();
		image.setColor(c.r, c.g, c.b, transparent ? 0 : 1);
	}
}
