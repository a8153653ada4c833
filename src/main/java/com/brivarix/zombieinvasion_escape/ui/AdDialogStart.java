/*
 * Shows a promotional banner loaded from internal files as an overlay; the banner image sets the
 * group's size. An invisible rectangle over most of the banner opens a store page through the
 * game's request handler. A close image in the top corner dismisses the banner. Both paths go
 * through hide, which fades the group out over half a second before detaching it from its parent.
 * The group owns its two textures, so whoever holds it calls dispose once it is no longer shown.
 */
package com.brivarix.zombieinvasion_escape.ui;

import com.brivarix.zombieinvasion_escape.ZombieInvasionGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class AdDialogStart extends Group {

    private Texture texture;
    private Texture closeTexture;

    public AdDialogStart() {
        texture = new Texture(Gdx.files.internal("data/banner3.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image background = new Image(texture);
        addActor(background);
        // The group takes the banner's pixel size, so the fixed offsets used below for the click
        // area and the close button only line up with this particular image.
        setSize(background.getWidth(), background.getHeight());

        Actor playNow = new Actor();
        // A plain actor draws nothing; here it only catches clicks on the 635 by 378 rectangle
        // whose corner is at (82, 57) inside the banner.
        playNow.setPosition(82, 57);
        playNow.setSize(635, 378);
        playNow.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
                ZombieInvasionGame.getInstance().getRequestHandler().openURL("market://details?id=com.brivarix.elevator_escape.android");
            }

        });
        addActor(playNow);

        closeTexture = new Texture(Gdx.files.internal("data/x.png"));
        closeTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image closeBtn = new Image(closeTexture);
        closeBtn.setPosition(678, 370);
        // Centring the origin makes the 1.2 press scale grow the close icon around its middle
        // instead of from its bottom-left corner.
        closeBtn.setOrigin(closeBtn.getWidth() / 2, closeBtn.getHeight() / 2);
        closeBtn.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.getListenerActor().setScale(1.2f);
                // Returning true claims the touch, so touchUp is delivered to this listener later;
                // hide then runs on release wherever the finger lifts.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                event.getListenerActor().setScale(1);
                hide();
            }
        });
        addActor(closeBtn);
    }

    public void hide() {
        // Removal is queued behind the fade, so the banner stays on stage and still takes clicks
        // during the half second it is fading.
        addAction(Actions.sequence(
            Actions.fadeOut(0.5f),
            new Action() {
                @Override
                public boolean act(float delta) {
                    getParent().removeActor(AdDialogStart.this);
                    return true;
                }
            },
            Actions.removeActor()
        ));
    }

    public void dispose() {
        texture.dispose();
        closeTexture.dispose();
    }
}
