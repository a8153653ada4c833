/*
 * Loads each requested region as its own PNG from path plus name with linear filtering. Every
 * texture is kept so that dispose frees them all.
 */
package com.brivarix.zombieinvasion_escape.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import java.util.LinkedList;

public class TextureAtlas implements Disposable {
	
	LinkedList<Texture> textures = new LinkedList<Texture>();
	String path;
	
	public TextureAtlas(String path) {
		this.path = path;
	}
	
	
	public TextureRegion findRegion(String name) {
		// path is joined directly, so it needs its trailing separator. A repeated name loads
		// another texture.
		Texture t = new Texture(Gdx.files.internal(path + name + ".png"));  
        t.setFilter(TextureFilter.Linear,TextureFilter.Linear);
        textures.add(t);
       return new TextureRegion(t);
	}
	
	public void dispose() {
		for (Texture t : textures)
			t.dispose();
	}

}
