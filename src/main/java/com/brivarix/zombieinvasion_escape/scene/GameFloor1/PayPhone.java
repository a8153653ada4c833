/*
 * Runs the pay phone's coin slot. Each coin item from the rucksack dropped on the slot area is
 * used up and saved as a g1payphone_<item> event, and a green label shows how many coins remain.
 * create recounts the saved coin1 to coin3 events to set the starting count. A gate area opens the
 * PayPhoneZoom close-up, which computes the same count.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.Nav;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PayPhone extends AbstractScene {

  private int countCoins = 3;
  private BitmapFont font = new BitmapFont(Gdx.files.internal("data/font/digital.fnt"), false);
  private Label labelCount = new Label("", new Label.LabelStyle(font, Color.GREEN));

  @Override
  public void create() {
    setBackground("gf1/payphone.jpg");
    SoundManager.getInstance().putSound("coins");
    addActor(Nav.createGate(gameScreen, 266f, 25f, 277f, 260f, PayPhoneZoom.class));
    
    // Recounts from saved events; for example, with g1payphone_coin1 and g1payphone_coin3 set,
    // countCoins drops from 3 to 1.
    for (int i = 1; i < 4; i ++) {
      if (LogicHelper.getInstance().isEvent("g1payphone_coin" + i)) {
    	  countCoins --;
      }
    }
    Actor coinZone = new Actor();
    coinZone.setPosition(425, 349);
    coinZone.setSize(116, 116);
    coinZone.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        String sel = rucksack.getSelectedName();
        if (sel != null && sel.startsWith("coin")) {
          SoundManager.getInstance().play("coins");
          rucksack.removeThing(sel);
          // For a selected item named coin2 this stores g1payphone_coin2, the same key that the
          // loops here and in PayPhoneZoom read.
          LogicHelper.getInstance().setEvent("g1payphone_" + sel);
          if (--countCoins == 0) {
            event.getListenerActor().remove();
            labelCount.setText("type the number");
          } else {
            labelCount.setText("insert " + countCoins + " coins");
          }
        }
      }
    });
    addActor(coinZone);

    // Scales the font down so the label fits the small 55x15 display area.
    font.setScale(0.12f);
    labelCount.setText(countCoins == 0 ? "type the number" : "insert " + countCoins + " coins");
    labelCount.setAlignment(Align.center);
    labelCount.setPosition(376, 199);
    labelCount.setSize(55, 15);
    addActor(labelCount);

    setParentScene(Room1.class);
  }

  @Override
  public void dispose() {
    font.dispose();
    super.dispose();
  }

}
