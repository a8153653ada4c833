/*
 * Story text panel that types allText into a label at one character per 0.05 seconds, then stops
 * the last started sound once all the text is out. An invisible button in the lower right works in
 * two steps. A click while typing runs drops the typing action, fills in the full text and stops
 * the sound. A later click sets the "menu_history_showed" event, plays a click and calls the
 * callback.
 */
package com.brivarix.zombieinvasion_escape.ui;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.utils.ICallbackListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PrintTextDialog extends UIItem {
    public PrintTextDialog(Texture texture, BitmapFont font, final String allText, final ICallbackListener callback) {
        super(new TextureRegion(texture));
        // Starts empty; the action below appends allText to it.
        final Label text = new Label("", new Label.LabelStyle(font, new Color(175f / 255f, 175f / 255f, 175f / 255f, 1f)));

        text.setSize(661f, 328f);
        text.setPosition(73f, 100f);
        text.setAlignment(Align.top);
        text.getStyle().font.setScale(0.35f);

        // types the text out one character at a time
        text.addAction(new Action() {

            private int len = allText.length();
            private int current = 0;
            private float timer = 0;

            @Override
            public boolean act(float delta) {

                timer += delta;
                // At most one character is added per frame and the timer resets to 0 rather than
                // subtracting 0.05, so 100 characters take at least 5 seconds however long frames
                // are.
                if (timer >= 0.05 && current < len) {

                    text.setText(text.getText().toString() + allText.charAt(current++));
                    timer = 0;
                }

                // On the last character the action returns true, so the label drops it; the skip
                // button depends on that to tell typing from finished.
                if (current >= len) {
                    SoundManager.getInstance().stopLastSound();
                }

                return current >= len;
            }
        });

        Actor skipAndPlay = new Actor();
        skipAndPlay.setSize(64, 52);
        skipAndPlay.setPosition(665, 57);

        skipAndPlay.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {

                // A non-empty action list means typing is still under way; this holds only while
                // the typing action is the label's sole action.
                if (text.getActions().size != 0) {
                    text.getActions().clear();
                    text.setText(allText);
                    SoundManager.getInstance().stopLastSound();
                } else {
                    LogicHelper.getInstance().setEvent("menu_history_showed", true);
                    SoundManager.getInstance().play("buttonclick");
                    callback.doAfter();
                }
            }
        });
        addActor(text);
        addActor(skipAndPlay);
    }

}
