/*
 * Shows a full-screen banner image with two tap targets on its own stage: a corner square that
 * moves to the menu screen, and a surrounding area that asks the platform request handler to open
 * a store page. The constructor builds every resource and takes input straight away, so the screen
 * is live as soon as it is created. Render draws the banner with a sprite batch first and the
 * stage on top of it. Dispose releases the texture, batch and stage together.
 */
package com.brivarix.zombieinvasion_escape.screen;

import com.brivarix.zombieinvasion_escape.ZombieInvasionGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class AdScreen implements Screen {
    public static final float STAGE_WIDTH = 800;
    public static final float STAGE_HEIGHT = 480;

    private SpriteBatch sb;
    private Stage stage;
    private Texture background;

    public AdScreen() {
        sb = new SpriteBatch();

        // The stage works in a fixed 800 by 480 unit space whatever the window size, so the actor
        // sizes below are in those units.
        stage = new Stage(STAGE_WIDTH, STAGE_HEIGHT, false);
        Gdx.input.setInputProcessor(stage);

        background = new Texture(Gdx.files.internal("data/banner.png"));
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Actor skip = new Actor();
        skip.setSize(130, 130);
        // Pins the 130-unit square to the top-right corner, at 670, 350.
        skip.setPosition(STAGE_WIDTH - skip.getWidth(), STAGE_HEIGHT - skip.getHeight());
        skip.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ZombieInvasionGame.getInstance().setScreen(new MenuScreen());
                // The menu screen is already set when this runs, so this screen's batch, texture
                // and stage are released after the switch.
                dispose();
            }
        });

        Actor clickArea = new Actor();
        clickArea.setSize(STAGE_WIDTH, STAGE_HEIGHT);
        clickArea.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ZombieInvasionGame.getInstance().getRequestHandler().openURL("market://details?id=com.example.app");
            }
        });

        // The full-area actor is added first so the corner actor sits above it and takes taps
        // inside its square; a tap anywhere else falls through to the full-area actor.
        stage.addActor(clickArea);
        stage.addActor(skip);
    }

    @Override
    public void render(float delta) {
        // Clear screen
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Draw ad
        sb.begin();
        sb.disableBlending();
        // With blending off, the banner's pixels replace the cleared screen outright; blending is
        // switched back on before end so later batch use starts from the usual state. The image is
        // stretched to the window's pixel size, not the stage size.
        sb.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        sb.enableBlending();
        sb.end();

        // Draw UI
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The width and height passed in are ignored; the stage is reset to the same 800 by 480
        // space and the camera is recentred on it.
        stage.setViewport(STAGE_WIDTH, STAGE_HEIGHT, false);
        stage.getCamera().position.set(STAGE_WIDTH / 2, STAGE_HEIGHT / 2, 0);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        background.dispose();
        sb.dispose();
        stage.dispose();
    }
}
