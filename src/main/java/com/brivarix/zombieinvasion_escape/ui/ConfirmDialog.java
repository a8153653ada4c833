/*
 * Centred modal panel with a continue button stacked above a save button, drawn on the atlas
 * "window" region. Continue only removes the panel. Save hands control to the supplied callback
 * and leaves the panel in place. The hit override lets the whole panel absorb touches, so actors
 * behind it do not react while it is open.
 */
package com.brivarix.zombieinvasion_escape.ui;

import com.brivarix.zombieinvasion_escape.utils.ICallbackListener;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ConfirmDialog extends Table {
    public ConfirmDialog(TextureAtlas uiAtlas, final ICallbackListener callback) {
        setTouchable(Touchable.enabled);
        ImageButton saveButton = new ImageButton(new TextureRegionDrawable(uiAtlas.findRegion("save")),
                new TextureRegionDrawable(uiAtlas.findRegion("save_down")));
        saveButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                callback.doAfter();
            }
        });
        ImageButton continueButton = new ImageButton(new TextureRegionDrawable(uiAtlas.findRegion("continue")),
                new TextureRegionDrawable(uiAtlas.findRegion("continue_down")));
        continueButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                remove();
            }
        });
        // Each cell is 20 units larger than its button in both directions, which leaves a 10 unit
        // margin on each side around the button.
        add(continueButton).width(continueButton.getWidth() + 20).height(continueButton.getHeight() + 20);
        row();
        add(saveButton).width(saveButton.getWidth() + 20).height(saveButton.getHeight() + 20);

        TextureRegion background = uiAtlas.findRegion("window");
        setSize(background.getRegionWidth(), background.getRegionHeight());
        setBackground(new TextureRegionDrawable(background));
        // Centres horizontally on an 800-wide layout; subtracting a third of the height instead of
        // half lifts it above the middle of a 480-high one, e.g. height 300 gives y = 240 − 100 =
        // 140, so the panel spans 140 to 440.
        setPosition(400 - getWidth() / 2, 240 - getHeight() / 3);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        Actor hit = super.hit(x, y, touchable);
        // When no child is under the point, the panel itself becomes the target, so taps on empty
        // background are swallowed instead of reaching actors beneath; under touchable checks this
        // applies only while the panel is enabled.
        if (hit == null && (!touchable || getTouchable() == Touchable.enabled))
            return this;
        return hit;
    }
}
