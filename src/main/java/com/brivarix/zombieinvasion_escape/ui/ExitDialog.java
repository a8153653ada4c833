/*
 * Exit confirmation drawn on the atlas "exit_dialog" region, with yes and no image buttons at
 * fixed offsets. No detaches the dialog and plays the click sound. Yes leaves the dialog in place
 * and asks the platform request handler to perform the exit.
 */
package com.brivarix.zombieinvasion_escape.ui;

import com.brivarix.zombieinvasion_escape.ZombieInvasionGame;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ExitDialog extends UIItem {

    public ExitDialog(TextureAtlas atlas) {
        super(atlas.findRegion("exit_dialog"));

        ImageButton yes_exit = new ImageButton(new TextureRegionDrawable(atlas.findRegion("yes")),
                new TextureRegionDrawable(atlas.findRegion("yes_on")));
        ImageButton no_exit = new ImageButton(new TextureRegionDrawable(atlas.findRegion("no")),
                new TextureRegionDrawable(atlas.findRegion("no_on")));
        // Offsets are relative to the dialog background; both buttons share one row, 255 units
        // apart.
        yes_exit.setPosition(210, 185);
        no_exit.setPosition(465, 185);

        no_exit.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                remove();
                //play sound
                SoundManager.getInstance().play("buttonclick");
            }
        });

        yes_exit.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // Unlike the no button, no click sound is played before the exit request.
                ZombieInvasionGame.getInstance().getRequestHandler().willExit();
            }
        });

        addActor(yes_exit);
        addActor(no_exit);
    }
}
