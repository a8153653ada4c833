/*
 * The main room, rebuilt from LogicHelper flags each time create runs. Clicking the picture drops
 * it, adds a gate built with Room7Safe and sets "g1r7picture_down". The safe shows closed or open
 * by "g1r7safe_opened". The butterfly panel becomes a "mace" item once both butterfly flags are
 * set. A ladder hotspot works like the one in Room6. A top area loads Room7Top only while the
 * ladder flag is set.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import static com.brivarix.zombieinvasion_escape.ui.Nav.LEFT;
import static com.brivarix.zombieinvasion_escape.ui.Nav.createGate;
import static com.brivarix.zombieinvasion_escape.ui.Nav.createNavButton;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.utils.AnimatedSprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Room7 extends AbstractScene {

    @Override
    public void create() {
        setBackground("gf1/room7.jpg");

        // ITEMS
        final Image picture = new Image(loadTexture("data/scenes/gf1/things/room7_picture.png"));
        final Image picture_down = new Image(loadTexture("data/scenes/gf1/things/room7_picture_down.png"));
        picture.setPosition(158, 327);
        picture_down.setPosition(5, 34);
        picture.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                picture.remove();
                addActor(picture_down);
                // The same safe gate is added again on later visits, when the picture is already
                // down.
                addActor(createGate(gameScreen, 176, 345, 76, 66, Room7Safe.class));
                LogicHelper.getInstance().setEvent("g1r7picture_down", true);
            }
        });

        Image safe = new Image(loadTexture("data/scenes/gf1/things/room7_safe.png"));
        Image safe_opened = new Image(loadTexture("data/scenes/gf1/things/room7_safe_opened.png"));
        safe.setPosition(167, 341);
        safe_opened.setPosition(265, 340);

        Image butterflypanel = new Image(loadTexture("data/scenes/gf1/things/room7_butterflypanel.png"));
        butterflypanel.setPosition(151, 235);
        Image butterfly1 = new Image(loadTexture("data/scenes/gf1/things/room7_butterfly1.png"));
        Image butterfly2 = new Image(loadTexture("data/scenes/gf1/things/room7_butterfly2.png"));
        butterfly1.setPosition(156, 236);
        butterfly2.setPosition(247, 241);

        // ANIMATIONS
        TextureRegion[] frames = new TextureRegion[6];
        for (int i = 0; i < 6; i++)
            frames[i] = new TextureRegion(loadTexture("data/anims/f" + i + ".png"));
        // Six frames named f0 to f5 make a fire animation that plays as soon as it is added.
        AnimatedSprite fire = new AnimatedSprite(frames, 0.08f, true);

        fire.setPosition(178, 110);

        final Image ladder = new Image(loadTexture("data/scenes/gf1/things/room7_ladder.png"));
        ladder.setPosition(523, 88);

        // This hotspot stays on stage all the time; it reads the ladder flag at click time rather
        // than being added or removed.
        Actor empty = new Actor();
        empty.setBounds(529, 417, 94, 60);
        empty.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (LogicHelper.getInstance().isEvent("g1r7ladder_placed"))
                    gameScreen.load(Room7Top.class);
            }
        });

        // The linker's bounds (514, 85, 112x140) surround the ladder's spot at (523, 88), so the
        // ladder is placed where it was dropped on.
        final Actor ladderLinker = new Actor();
        ladderLinker.setBounds(514, 85, 112, 140);
        ladderLinker.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (rucksack.getSelectedName() != null && rucksack.getSelectedName().equals("ladder")) {
                    addActor(ladder);
                    LogicHelper.getInstance().setEvent("g1r7ladder_placed", true);
                    rucksack.removeThing("ladder");
                    // Removing the linker stops another drop; the ladder's listener adds it back
                    // when the ladder is picked up.
                    ladderLinker.remove();
                }
            }
        });

        ladder.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                rucksack.addThing("ladder", true);
                // Clearing the flag also makes the top hotspot stop loading Room7Top.
                LogicHelper.getInstance().setEvent("g1r7ladder_placed", false);
                ladder.remove();
                addActor(ladderLinker);
            }
        });

        addActor(fire);
        fire.play();

        addThing("corkscrew", "gf1/things/room7_corkscrew.png", 682, 247);
        addThing("flashlight", "gf1/things/room7_flashlight.png", 553, 441);

        // EXITS
        addActor(createGate(gameScreen, 631, 206, 116, 125, Room7Table.class));
        addActor(createGate(gameScreen, 294, 80, 109, 39, Room7TableBook.class));

        addActor(empty);
        if (!LogicHelper.getInstance().isEvent("g1r7ladder_placed"))
            addActor(ladderLinker);
        else
            addActor(ladder);

        // With both butterflies in place, the mace replaces the panel and neither butterfly image
        // is added.
        if (LogicHelper.getInstance().isEvent("g1r7butterfly1") && LogicHelper.getInstance().isEvent("g1r7butterfly2"))
            addThing("mace", "gf1/things/room7_mace.png", 168, 239);
        else {
            addActor(butterflypanel);

            // Each butterfly is shown on its own flag, so one placed butterfly appears without the
            // other.
            if (LogicHelper.getInstance().isEvent("g1r7butterfly1"))
                addActor(butterfly1);
            if (LogicHelper.getInstance().isEvent("g1r7butterfly2"))
                addActor(butterfly2);
        }

        // The puzzle gate is added in every state, including after the mace has appeared.
        addActor(createGate(gameScreen, 153, 240, 150, 38, Room7ButterflyPuzzle.class));
        if (!LogicHelper.getInstance().isEvent("g1r7safe_opened"))
            addActor(safe);
        else
            addActor(safe_opened);

        if (!LogicHelper.getInstance().isEvent("g1r7picture_down"))
            addActor(picture);
        else {
            addActor(picture_down);
            addActor(createGate(gameScreen, 176, 345, 76, 66, Room7Safe.class));
        }

        // The left nav button targets Room7Part2, while the parent scene set below is Room1.
        addActor(createNavButton(gameScreen, navAtlas, LEFT, Room7Part2.class));

        setParentScene(Room1.class);
    }

}
