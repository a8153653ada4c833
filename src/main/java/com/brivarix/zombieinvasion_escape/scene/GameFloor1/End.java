/*
 * Plays the closing scene. After a fade-out on the stage, a looping print sound starts and a text
 * dialog types out the ending story; when the dialog finishes, its callback returns to the menu.
 * The font and history texture are loaded when the instance is created and released in dispose.
 */
package com.brivarix.zombieinvasion_escape.scene.GameFloor1;

import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.scene.AbstractScene;
import com.brivarix.zombieinvasion_escape.ui.PrintTextDialog;
import com.brivarix.zombieinvasion_escape.utils.BlindEffect;
import com.brivarix.zombieinvasion_escape.utils.ICallbackListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class End extends AbstractScene {

  private BitmapFont font = new BitmapFont(Gdx.files.internal("data/font/history.fnt"), false);
  private Texture historyTexture = loadTexture("data/history.png");

  public void create() {
    setBackground("gf1/room1.jpg");
    SoundManager.getInstance().putSound("print1");
    // The dialog is added only after the fade-out reports completion through its callback, so it
    // appears on the faded screen.
    new BlindEffect().fadeOut(gameScreen.getStage(), new ICallbackListener() {
      @Override
      public void doAfter() {
        SoundManager.getInstance().playLoop("print1");
        gameScreen.getStage().addActor(new PrintTextDialog(historyTexture, font,
                "Good job Soldier!\n"
                + "You have managed to escape from the building with your life,\n"
                + "and the antidote. But this is not the end, you see death and carnage\n"
                + "all around you, the virus has escaped and the apocalypse has come.\n"
                + "The whole city is infected, and while you have survived!\n"
                + "It may be too late for humanity.\n\n"
                + "To be continued...\n"
                + "Watch for updates!",
                new ICallbackListener() {
          @Override
          public void doAfter() {
            gameScreen.goToMenu();
          }
        }));
      }
    });
  }

  @Override
  public void dispose() {
    // Releases the scene's own resources through super first, then the font and texture this class
    // created itself.
    super.dispose();
    font.dispose();
    historyTexture.dispose();
  }

}
