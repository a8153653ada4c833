/*
 * Builds the gun case scene in two steps: a locked cover that opens only with key_guncase
 * selected, then a hidden code that appears only with uv_on selected. Both steps are stored as
 * events (g1r2_case_open and g1code71_showed). create replays them through afterOpenCase, so a
 * rebuilt scene shows the same state.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class CaseWithWeapon extends AbstractScene {
	
	Image cover = null;

	@Override
	public void create() {
		setParentScene(Room2.class);
		setBackground("gf1/case_with_weapon.jpg");
		SoundManager.getInstance().putSound("lockclosed");
		if (!LogicHelper.getInstance().isEvent("g1r2_case_open")) {
			cover = new Image(loadTexture("data/scenes/gf1/things/case_cover_close.png"));
			cover.setPosition(182, 132);
			cover.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					String sel = rucksack.getSelectedName();
					if (sel != null && sel.equals("key_guncase")) {
						LogicHelper.getInstance().setEvent("g1r2_case_open");
						event.getListenerActor().remove();
						rucksack.removeThing("key_guncase");
						afterOpenCase();
					} else {
						// Any other selection, or none, only plays the locked sound and leaves the
						// cover in place.
						SoundManager.getInstance().play("lockclosed");
					}
				}
			});
			addActor(cover);
		} else {
			afterOpenCase();
		}
		
	}
	
	/**
	 * Adds actors in a set order: the code or its invisible UV hit area first, then the open
	 * cover, then the items, so later actors draw on top.
	 */
	private void afterOpenCase() {
		cover = new Image(loadTexture("data/scenes/gf1/things/case_cover_open.png"));
		cover.setPosition(156, 294);
		final Image code = new Image(loadTexture("data/scenes/gf1/things/room2_71.png"));
		code.setPosition(306, 162);
		if (!LogicHelper.getInstance().isEvent("g1code71_showed")){
			Actor uvListener = new Actor();
			// An invisible 308x89 hit area lies over where the code sits; tapping it with uv_on
			// selected reveals the code.
			uvListener.setBounds(269, 199, 308, 89);
			uvListener.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (rucksack.getSelectedName() != null && rucksack.getSelectedName().equals("uv_on")) {
						LogicHelper.getInstance().setEvent("g1code71_showed", true);
						// Inserting the code just before the hit area keeps it drawn below the
						// cover, which is added later, and then the hit area itself is removed.
						addActorBefore(event.getListenerActor(), code);
						event.getListenerActor().remove();
					}
				}
			});
			addActor(uvListener);
		} else {
			addActor(code);
		}
		addActor(cover);
		addThing("magazine", "gf1/things/magazine.png", 471, 200);
		addThing("gun", "gf1/things/gun.png", 208, 159);
	}

}
