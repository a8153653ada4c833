/*
 * Static helpers that build scene navigation on a GameScreen: arrow and back buttons at fixed
 * screen spots, invisible clickable gates over any rectangle, and a floor-number image. Each
 * button or gate calls gameScreen.load with the scene class fixed when it was built, so a
 * navigation target cannot change afterwards.
 */
package com.brivarix.zombieinvasion_escape.ui;

import com.brivarix.zombieinvasion_escape.screen.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Nav {
    /**
     * Type codes accepted by createNavButton; each picks an atlas region name and a fixed
     * position.
     */
    public static final int LEFT = 0, RIGHT = 1, BACK = 2;

    public static ImageButton createNavButton(final GameScreen gameScreen, TextureAtlas navAtlas, int type, final Class<?> scene) {
        float x = 0, y = 0;
        String trName = null;
        // LEFT and RIGHT sit at the same height on opposite edges, BACK at the bottom right; the
        // region name is also the prefix of the pressed image, e.g. "back" pairs with "back_down".
        switch (type) {
            case LEFT:
                trName = "arrow_left";
                x = 10;
                y = 220;
                break;
            case RIGHT:
                trName = "arrow_right";
                x = 730;
                y = 220;
                break;
            case BACK:
                trName = "back";
                x = 730;
                y = 10;
                break;
            default:
                break;
        }

        ImageButton imgBtn = new ImageButton(new TextureRegionDrawable(navAtlas.findRegion(trName)),
                new TextureRegionDrawable(navAtlas.findRegion(trName + "_down")));
        imgBtn.setPosition(x, y);

        imgBtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                gameScreen.load(scene);
            }
        });

        return imgBtn;
    }

    /**
     * The gate is a plain actor that draws nothing, so it acts only as a clickable rectangle at
     * (x, y) of size w by h.
     */
    public static Actor createGate(final GameScreen gameScreen, float x, float y, float w, float h, final Class<?> scene){
        Actor actor = new Actor();
        actor.setPosition(x, y);
        actor.setSize(w, h);
        return createGateFromActor(gameScreen, actor, scene);
    }

    /**
     * The listener is added to the given actor and that same instance is returned, so a visible
     * image can serve as a gate too.
     */
    public static Actor createGateFromActor(final GameScreen gameScreen, Actor actor, final Class<?> scene){
        actor.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                gameScreen.load(scene);
            }
        });
        return actor;
    }

    public static Image createFloorImg(int floorNumber){
        // Each call loads a new texture from a path built from the number, e.g. 3 gives
        // "data/scenes/Floors/Floor 3.png".
        Image img = new Image(new Texture(Gdx.files.internal("data/scenes/Floors/Floor " + floorNumber + ".png")));
        // Centred horizontally and placed 5 units below the top of an 800 by 480 layout.
        img.setPosition(400 - img.getWidth() / 2, 480 - img.getHeight() - 5);
        return img;
    }
}
