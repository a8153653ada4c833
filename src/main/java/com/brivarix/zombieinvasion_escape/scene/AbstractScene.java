/*
 * Base for a game room: a scene2d Group that draws a full-screen background, then its child
 * actors, and owns the textures it loads. Textures from loadTexture are tracked in a list so
 * dispose frees them. addThing places collectible items that vanish once picked up and records
 * each pickup as a taken_ event. Callers set the screen, rucksack and nav atlas before create and
 * setParentScene use them.
 */
package com.brivarix.zombieinvasion_escape.scene;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.screen.GameScreen;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.brivarix.zombieinvasion_escape.ui.Rucksack;
import com.brivarix.zombieinvasion_escape.utils.ICallbackListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

public abstract class AbstractScene extends Group {
	protected GameScreen gameScreen;
	protected TextureAtlas navAtlas;
	protected Texture background;
	protected Rucksack rucksack;
    protected SpriteBatch sb = new SpriteBatch();
    protected ArrayList<Texture> textures = new ArrayList<Texture>();

    public void setGameScreen(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}
	
	@Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // The background is stretched to a fixed 800x480 area under the children, tinted by the
        // group colour and the parent alpha.
        batch.draw(background, 0, 0, 800, 480);
        super.draw(batch, parentAlpha);
    }
	
	public void setBackground(Texture background) {
		if (this.background != null) {
			// The old texture is removed from the list before it is disposed, so dispose does not
			// free it a second time.
			textures.remove(this.background);
			this.background.dispose();
		}
		this.background = background;
	}
	
	public void setBackground(String backgroundPath) {
		setBackground(loadTexture("data/scenes/" + backgroundPath)); 
	}
	
	public void setRucksack(Rucksack rucksack) {
		this.rucksack = rucksack;
	}
    
    public Texture loadTexture(String path) {
		Texture t = new Texture(Gdx.files.internal(path));
		t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		textures.add(t);
		return t;
    }
    
    public void dispose() {
        if (background != null) {
			background.dispose();
		}
    	for (Texture t: textures) {
    		t.dispose();
    	}
    	sb.dispose();
      Gdx.app.log("abstract scene", "disposed");
    }
    
    public void setNavAtlas(TextureAtlas navAtlas) {
		this.navAtlas = navAtlas;
	}
    
    protected void addThing(final String name, String texturePath, float x, float y) {
  		addThing(name, texturePath, x, y, null);
  	}
    
    protected void addThing(final String name, String texturePath, float x, float y, final ICallbackListener callback) {
		// Items picked up on an earlier visit are not created at all, because the taken_ flag is
		// saved.
		if (!LogicHelper.getInstance().isEvent("taken_" + name)) {
	  		Texture texture = loadTexture("data/scenes/" + texturePath);
	    	Image img = new Image(texture);
	    	img.addListener(
			new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// On click the image removes itself, the pickup is saved before the rucksack
					// gets the item, and the optional callback runs last.
					event.getListenerActor().remove();
					LogicHelper.getInstance().setEvent("taken_" + name);
					rucksack.addThing(name, true);
					if (callback != null) callback.doAfter();
				}
			});
			img.setPosition(x, y);
			addActor(img);
		}
    }
    public void setParentScene(Class<?> parentScene) {
		// Needs gameScreen and navAtlas set first; the back button leads to the given parent scene
		// class.
		addActor(Nav.createNavButton(gameScreen, navAtlas, Nav.BACK, parentScene));
	}
	
	public abstract void create();
}
