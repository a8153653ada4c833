/*
 * Holds three images from an atlas and places them just outside the 800 by 480 stage area, one
 * below it and one on each side, so any view reaching past the stage edges shows these images.
 * Nothing appears until load is called.
 */
package com.brivarix.zombieinvasion_escape.screen;

import com.brivarix.zombieinvasion_escape.utils.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.List;

public class BlackLinesGroup extends Group implements ILoadManager {
    private List<Image> imgList = new ArrayList<Image>();
    private TextureAtlas uiAtlas;

    public BlackLinesGroup() {
        uiAtlas = new TextureAtlas("data/");
    }

    @Override
    public void load() {

        //bottom
        imgList.add(new Image(uiAtlas.findRegion("black0")));
        // Load places images by list index 0 to 2, so it expects an empty list and a single call
        // per group.
        imgList.get(0).setPosition(0, -300);
        addActor(imgList.get(0));

        //left
        imgList.add(new Image(uiAtlas.findRegion("black1")));
        imgList.get(1).setPosition(-200, -100);
        addActor(imgList.get(1));

        //right
        imgList.add(new Image(uiAtlas.findRegion("black1")));
        imgList.get(2).setPosition(800, -100);
        addActor(imgList.get(2));
    }

    @Override
    public void unload() {
    }
}
