package com.brivarix.zombieinvasion_escape.ui;

import com.brivarix.zombieinvasion_escape.helpers.RucksackHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

/**
 * Holds the inventory images, lays them out in the toolbar grid and tracks the selected one, which
 * is mirrored in the hand slot.
 */
public class Rucksack {
	private ArrayList<Image> items = new ArrayList<Image>();
	private HandSlot handSlot;
	// popup - object to show the preview of selected item in the inventory
	private Popup popup;
	// if nothing is selected then selected = null
	// if selected item is the thing from rucksack then selected = image object
	private Actor selected = null;
	private UIItem toolbar;

	// it hides or shows the inventory window 
	ClickListener toggleToolbarClickListener = new ClickListener() {
		
		// Clicks are ignored while a move is still running, so a half-finished slide can't be
		// reversed midway.
		public void clicked(InputEvent event, float x, float y) {
			// if toolbar is not in motion
			if (toolbar.getActions().size == 0) {
				// y == 0 - inventory window is shown - move it down to hide it
				if (toolbar.getY() == 0)
					toolbar.addAction(Actions.sequence(Actions.moveTo(toolbar.getX(),
							-toolbar.getHeight(), 0.5f, Interpolation.fade),
							new Action() {
								@Override
								public boolean act(float delta) {
									return true;
								}
							}));
				// otherwise move it back up to show it
				else
					toolbar.addAction(Actions.sequence(new Action() {
						@Override
						public boolean act(float delta) {
							return true;
						}
					}, Actions.moveTo(toolbar.getX(), 0, 0.5f, Interpolation.fade)));

			}
		}

	};

	ClickListener rucksackItemClickListener = new ClickListener() {
		public void clicked(InputEvent event, float x, float y) {
			// if we touch item in rucksack window
			Image image = (Image) event.getListenerActor();
			//if we touch two times 
			if (getTapCount() >= 2) {
				// show popup window with current object
				popup.show(image);
			} else {
				// if we just selected the object in the window
				String selected = getSelectedName();
				// if nothing is selected or we clicked another object
				if ((selected == null)
						|| (!(selected.equals(image.getName())))) {
					//setting the selected object
					setSelected(image);
					handSlot.setImg(image);
					Gdx.app.log("rucksack", "Selected the thing: "
							+ image.getName());
				} else {
					// the same object is already selected
					return;
				}
			}
			SoundManager.getInstance().play("inventar");
		}
	};

	// object movement in rucksack window
	DragListener itemDragListener = new DragListener() {
		
		public void drag(InputEvent event, float x, float y, int pointer) {
			Actor a = event.getListenerActor();
			// set new coordinates for object
			a.setPosition(event.getStageX() - getTouchDownX() - toolbar.getX(), event.getStageY()
					- getTouchDownY());
		};

		@Override
		public void dragStart(InputEvent event, float x, float y, int pointer) {
			// means that object is drawing over all other objects
			event.getListenerActor().toFront();
		}
		
		//if we need to combine two objects
		@Override
		public void dragStop(InputEvent event, float x, float y, int pointer) {
			// Only the first other item under the drop point is combined with the dragged one.
			// updateToolbar then snaps the dragged item back to its grid slot.
			Actor eventActor = event.getListenerActor();
			// if object is on another one
			for (Image img : items) {
				if (eventActor.equals(img))
					continue;
				// The stage point is converted into each item's own coordinates.
				Vector2 point = img.stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
				Actor hit = img.hit(point.x, point.y, true); //check if object is on other object 
				if (hit != null) {
					RucksackHelper.getInstance().association(Rucksack.this, eventActor, hit);
					break;
				}
			}
			updateToolbar();
		}
	};

	public Rucksack(HandSlot handSlot, UIItem toolbar, Popup popup) {
		this.handSlot = handSlot;
		this.toolbar = toolbar;
		this.popup = popup;
		handSlot.addListener(toggleToolbarClickListener);
	}

	/**
	 * Items are drawn at 75 px inside 80 px grid steps. The item must be in the list before
	 * updateToolbar so it gets a slot.
	 */
	public void addThing(String name, TextureRegion tr, boolean showPopup) {
		Gdx.app.log("rucksack", "Added to rucksack: " + name);
		// add image for the object
		Image img = new Image(tr);
		img.setSize(75, 75);
		img.addListener(itemDragListener);
		img.addListener(rucksackItemClickListener);
		img.setName(name);
		items.add(img);
		toolbar.addActor(img);
		updateToolbar();
		//show popup if we added an object to inventory
		if (showPopup) {
			SoundManager.getInstance().play("pushToInventory");
			popup.show(img);
		}
		RucksackHelper.addThing(name);
	}

	/**
	 * Loads a new texture on each call; removeThing() and clear() dispose it through the image's
	 * drawable.
	 */
	public void addThing(String name, boolean showPopup) {
		Texture t = new Texture(Gdx.files.internal("data/things/" + name + ".png"));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		addThing(name, new TextureRegion(t), showPopup);
	}

	public void removeThing(String name) {
		for (Image img : items) {
			if (img.getName().equals(name)) {
				img.remove();
				((TextureRegionDrawable) img.getDrawable()).getRegion().getTexture().dispose();
				// The break is required: removing from the list inside a for-each would throw
				// ConcurrentModificationException on the next step. Only the first item with that
				// name is removed.
				items.remove(img);
				break;
			}
		}
		updateToolbar();
		//remove object from handSlot
		Image hsi = handSlot.getImg();
		// The selection is dropped only if the hand slot shows the removed item.
		if ((hsi != null) && (hsi.getName().equals(name))) {
			selected = null;
			handSlot.clearChildren();
		}
		RucksackHelper.removeThing(name);
	}

	public String getSelectedName() {
		return selected == null ? null : selected.getName();
	}

	public Actor getSelected() {
		return selected;
	}

	public ArrayList<Image> getItems() {
		return items;
	}

	public void setSelected(Actor actor) {
		selected = actor;
	}

	/**
	 * Disposes every item's texture, including regions passed into addThing, so shared textures
	 * become unusable afterwards.
	 */
	public void clear() {
		for (Image item : items) {
			TextureRegionDrawable trd = (TextureRegionDrawable) item.getDrawable();
			trd.getRegion().getTexture().dispose();
		}
		items.clear();
		toolbar.clearChildren();
		handSlot.clearChildren();
		selected = null;
	}

	public Image getThing(String name) {
		for (Image image : items) {
			if (image.getName().equals(name))
				return image;
		}
		return null;
	}

	/**
	 * Slots 0–6 go in the top row at y 86, and later slots go in the bottom row at y 3. For
	 * example, index 8 lands at x 83, y 3. There is no third row: index 14 lands at x 563 in the
	 * bottom row.
	 */
	private void updateToolbar() {
		int i = 0;
	//place object on proper position in inventory
		for (Image img : items) {
			if (i < 7)
				img.setPosition(i * 80 + 3, 86);
			else
				img.setPosition((i - 7) * 80 + 3, 3);
			i++;
		}
	}

}
