/*
 * Slot tile that shows at most one item image over its background region; setImg replaces whatever
 * was displayed.
 */
package com.brivarix.zombieinvasion_escape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class HandSlot extends UIItem {

    private Image img = null;

    public HandSlot(TextureRegion trBackground) {
        super(trBackground);
    }

    public void setImg(Image image){
        // Clearing all children first keeps the slot to a single image; the new Image copies the
        // drawable, name and size of the given one, so the given actor stays where it was.
        clearChildren();
        img = new Image(image.getDrawable());
        img.setName(image.getName());
        img.setSize(image.getWidth(), image.getHeight());
        img.setPosition(2, 2);
        addActor(img);
    }

    public Image getImg(){
        return img;
    }

}
