/*
 * Confirmation before a game reset, with yes and no buttons at the same offsets as the exit
 * dialog. Yes clears the LogicHelper and RucksackHelper state, then detaches the dialog. No only
 * detaches the dialog. Both play the button click.
 */
package com.brivarix.zombieinvasion_escape.ui;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.helpers.RucksackHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ResetDialog extends UIItem {

    public ResetDialog(TextureAtlas atlas) {
        super(atlas.findRegion("resetgame_dialog"));
        ImageButton yes = new ImageButton(new TextureRegionDrawable(atlas.findRegion("yes")),
                new TextureRegionDrawable(atlas.findRegion("yes_on")));
        ImageButton no = new ImageButton(new TextureRegionDrawable(atlas.findRegion("no")),
                new TextureRegionDrawable(atlas.findRegion("no_on")));
        yes.setPosition(210, 185);
        no.setPosition(465, 185);
        no.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                remove();
                //play sound
                SoundManager.getInstance().play("buttonclick");
            }
        });
        yes.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // Both stores are cleared before removal, so the reset takes effect even if
                // nothing else follows the click.
                LogicHelper.getInstance().clear();
                RucksackHelper.clear();
                remove();
                //play sound
                SoundManager.getInstance().play("buttonclick");
            }
        });
        addActor(yes);
        addActor(no);
    }
}
