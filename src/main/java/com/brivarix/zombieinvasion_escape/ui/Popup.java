/*
 * Hidden overlay that shows a copy of a given image centred on its background; a click anywhere on
 * it hides it again. The hit override sends taps that miss its children to the popup itself.
 */
package com.brivarix.zombieinvasion_escape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Popup extends UIItem {

    public Popup(TextureRegion trBackground) {
        super(trBackground);
        setVisible(false);
        addListener(new ClickListener() {
            public void clicked(InputEvent inputEvent, float x, float y) {
                setVisible(false);
                super.clicked(inputEvent, x, y);
            }
        });
    }

    public void show(Image image){
        // Only the latest image shown appears, since any earlier one is dropped first.
        clearChildren();
        setVisible(true);
        Image img = new Image(image.getDrawable());
        img.setPosition(getWidth() / 2 - img.getWidth() / 2, getHeight() / 2 - img.getHeight() / 2);
        addActor(img);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        Actor hit = super.hit(x, y, touchable);
        // Any point that hits no child, even outside the popup's bounds, resolves to the popup, so
        // the tap reaches the hiding click listener.
        if (hit == null)
            return this;
        return hit;
    }
}
