/*
 * A four-dial combination lock. Each turner steps down 93 px per click through positions 0 to 3,
 * and a fourth click slides it back to its top spot. The answers array holds every dial's
 * position. When it reads 3, 2, 1, 3, the panel disables all dials, sets "g1r6box_opened", removes
 * "paper_pass" and loads Room6Box.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.touchable;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room6BoxPanel extends AbstractScene {

    @Override
    public void create() {
        setBackground("gf1/room6_boxpanel.jpg");

        SoundManager.getInstance().putSound("buttonclick");

        // Indexed by each turner's name, as set in the creation loop.
        final int[] answers = { 0, 0, 0, 0 };
        final Image[] turners = new Image[4];

        ClickListener turnerListener = new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The dial stays disabled during its 0.5 s move and is re-enabled by the touchable
                // action at the end, so clicks cannot stack moves.
                event.getListenerActor().setTouchable(Touchable.disabled);
                SoundManager.getInstance().play("buttonclick");
                int id = Integer.valueOf(event.getListenerActor().getName());
                // each turner has four positions; past the last it slides back to the top
                if (++answers[id] > 3) {
                    answers[id] = 0;
                    // id * 147 + 164 is the dial's starting x, e.g. id 2 → 458, and y 357 is its
                    // start after three 93 px steps down to 78.
                    event.getListenerActor().addAction(
                            sequence(moveTo(id * 147 + 164, 357, 0.5f), touchable(Touchable.enabled)));
                } else
                    event.getListenerActor()
                            .addAction(sequence(moveBy(0, -93, 0.5f), touchable(Touchable.enabled)));
                // The check runs as soon as the move starts, so solving does not wait for the last
                // dial's animation.
                if (answers[0] == 3 && answers[1] == 2 && answers[2] == 1 && answers[3] == 3) {
                    for (int i = 0; i < turners.length; i++)
                        turners[i].setTouchable(Touchable.disabled);
                    LogicHelper.getInstance().setEvent("g1r6box_opened", true);
                    rucksack.removeThing("paper_pass");
                    gameScreen.load(Room6Box.class);
                }
            }
        };

        // k steps by 147 from 164, giving x = 164, 311, 458 and 605.
        for (int i = 0, k = 164; i < turners.length; i++, k += 147) {
            turners[i] = new Image(loadTexture("data/scenes/gf1/things/room6_box_turner.png"));
            turners[i].setPosition(k, 357);
            turners[i].setName(String.valueOf(i));
            turners[i].addListener(turnerListener);
            addActor(turners[i]);
        }

        // EXITS
        setParentScene(Room6Box.class);
    }
}
