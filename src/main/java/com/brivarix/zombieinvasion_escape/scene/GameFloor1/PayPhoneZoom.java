/*
 * Shows the pay phone keypad close-up. The same saved coin events as in PayPhone set the prompt,
 * and a three-column keypad table is built only when all three coins are in and g1payphone_call_ok
 * is unset. Eight presses are compared with the answers array. A match adds paper to the rucksack,
 * removes the keypad and saves g1payphone_call_ok, so the keypad is not built again.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PayPhoneZoom extends AbstractScene {
  private BitmapFont font = new BitmapFont(Gdx.files.internal("data/font/digital.fnt"), false);
  private Label label = new Label("", new Label.LabelStyle(font, Color.GREEN));

  @Override
  public void create() {
    setParentScene(PayPhone.class);
    setBackground("gf1/payphone_zoom.jpg");
    SoundManager.getInstance().putSound("buttonclick");
    int countCoins = 3;
    for (int i = 1; i < 4; i ++) {
      if (LogicHelper.getInstance().isEvent("g1payphone_coin" + i)) {
    	  countCoins --;
      }
    }
    font.setScale(0.5f);
    label.setText(countCoins == 0 ? "type the number" : "insert " + countCoins + " coins");
    label.setAlignment(Align.center);
    label.setPosition(292, 359);
    label.setSize(243, 42);
    addActor(label);
    if (!LogicHelper.getInstance().isEvent("g1payphone_call_ok") && countCoins == 0) {
      final Table phone = new Table();
      phone.setPosition(295, 18);
      phone.debug();
      phone.setSize(230, 314);
      phone.defaults().uniform().space(5).size(74);
  
      // pos and values carry over between presses of every key, because all keys share this one
      // listener.
      ClickListener cl = new ClickListener() {
        private int pos = 0;
        private int[] values = new int[8];
        private int[] answers = new int[]{5, 6, 3, 8, 2, 2, 7, 2};
        @Override
        public void clicked(InputEvent event, float x, float y) {
          SoundManager.getInstance().play("buttonclick");
          String s = event.getListenerActor().getName();
          int num = Integer.valueOf(s);
          values[pos++] = num;
          // The eighth digit goes straight to the check without being shown. pos resets either
          // way, so a wrong entry simply starts a new round of eight.
          if (pos == 8) {
            pos = 0;
            boolean correct = true;
            for (int i = 0; i < values.length; i ++) {
              if (answers[i] != values[i]) {
                correct = false;
                break;
              }
            }
            if (correct) {
              rucksack.addThing("paper", true);
              phone.remove();
              LogicHelper.getInstance().setEvent("g1payphone_call_ok");
            }
            label.setText("type the number");
            return;
          } else {
            // a longer text is the prompt, which the first digit replaces
            if (label.getText().length() < 8) {
              s = label.getText() + s;
            }
            label.setText(s);
          }
        }
      };
  
      // Fills cells 1 to 12 in rows of three. Cells 10 and 12 get no listener and cell 11 is named
      // 0, giving a 1 to 9 grid with 0 in the middle of the bottom row.
      for (int i = 1; i < 13; i ++) {
        Actor button = new Actor();
        if (i != 10 && i != 12) {
          button.addListener(cl);
        }
        button.setName(String.valueOf(i == 11 ? 0 : i));
        phone.add(button);
        if (i % 3 == 0 && i != 12) {
          phone.row();
        }
      }
      addActor(phone);
    }
  }

  @Override
  public void dispose() {
    font.dispose();
    super.dispose();
  }

}
