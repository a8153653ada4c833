/*
 * Rating prompt with cancel, exit and rate buttons over the atlas "rate_dialog" background. Every
 * button first detaches the dialog. Cancel then only plays a click. Rate plays a click and opens
 * the game's store page through the request handler. Exit runs the supplied callback before the
 * click sound.
 */
package com.brivarix.zombieinvasion_escape.ui;

import com.brivarix.zombieinvasion_escape.ZombieInvasionGame;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.utils.ICallbackListener;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class RateDialog extends UIItem {

    public RateDialog(TextureAtlas atlas, final ICallbackListener callbackAfterExit) {
        super(atlas.findRegion("rate_dialog"));

        ImageButton cancel = new ImageButton(new TextureRegionDrawable(atlas.findRegion("cancel")),
                new TextureRegionDrawable(atlas.findRegion("cancel_on")));
        ImageButton rate = new ImageButton(new TextureRegionDrawable(atlas.findRegion("rate")),
                new TextureRegionDrawable(atlas.findRegion("rate_on")));
        ImageButton exit = new ImageButton(new TextureRegionDrawable(atlas.findRegion("exit")),
                new TextureRegionDrawable(atlas.findRegion("exit_on")));
        cancel.setPosition(196, 186);
        // Rate sits 4 units higher than cancel and exit, which share y 186.
        rate.setPosition(474, 190);
        exit.setPosition(376, 186);

        rate.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                remove();
                SoundManager.getInstance().play("buttonclick");
                ZombieInvasionGame.getInstance().getRequestHandler().openURL("market://details?id=com.brivarix.zombieinvasion_escape");
            }
        });

        cancel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                remove();
                SoundManager.getInstance().play("buttonclick");
            }
        });

        exit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                remove();
                // The callback runs after the dialog has been detached, so whatever it does
                // happens with this dialog already off the stage.
                callbackAfterExit.doAfter();
                SoundManager.getInstance().play("buttonclick");
            }
        });

        addActor(cancel);
        addActor(exit);
        addActor(rate);
    }
}
