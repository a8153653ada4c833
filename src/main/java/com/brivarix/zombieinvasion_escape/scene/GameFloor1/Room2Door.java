/*
 * Shows the lock on room 2's door. While "g1r2_lock_open" is unset, the closed lock opens only
 * when "key" is selected; any other click plays the locked sound. Opening sets the flag, removes
 * the closed lock, calls lockOpen and consumes the key, and lockOpen is also the path on revisits.
 * Clicking the open lock sets "g1r2_door_open" and loads Room2Part2, which then offers a gate to
 * Room2Cage in place of the door.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room2Door extends AbstractScene {

    @Override
    public void create() {
        setParentScene(Room2Part2.class);
        setBackground("gf1/room2_door.jpg");
        // Both sounds are registered up front because a click may play either one.
        SoundManager.getInstance().putSound("lock_open_key_only");
        SoundManager.getInstance().putSound("lockclosed");

        if (!LogicHelper.getInstance().isEvent("g1r2_lock_open")) {
            Image lock1 = new Image(loadTexture("data/scenes/gf1/things/r2lock_close.png"));
            lock1.setPosition(319f, 164f);
            lock1.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if ("key".equals(rucksack.getSelectedName())) {
                        SoundManager.getInstance().play("lock_open_key_only");
                        LogicHelper.getInstance().setEvent("g1r2_lock_open");
                        // The closed lock is taken off so it no longer overlaps the open lock that
                        // lockOpen draws nearby at 273, 167.
                        event.getListenerActor().remove();
                        lockOpen();
                        rucksack.removeThing("key");
                    } else  {
                        SoundManager.getInstance().play("lockclosed");
                    }
                }
            });
            addActor(lock1);
        } else {
            lockOpen();
        }
    }

    private void lockOpen() {
        Image lock2 = new Image(loadTexture("data/scenes/gf1/things/r2lock_open.png"));
        lock2.setPosition(273f, 167f);
        lock2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The flag is set before loading so that Room2Part2's create sees it and builds
                // the cage gate instead of the closed door.
                LogicHelper.getInstance().setEvent("g1r2_door_open");
                gameScreen.load(Room2Part2.class);
            }
        });
        addActor(lock2);
    }

}
