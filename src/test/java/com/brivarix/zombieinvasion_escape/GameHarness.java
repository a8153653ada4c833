package com.brivarix.zombieinvasion_escape;

import com.brivarix.zombieinvasion_escape.helpers.LogicHelper;
import com.brivarix.zombieinvasion_escape.helpers.RucksackHelper;
import com.brivarix.zombieinvasion_escape.managers.SoundManager;
import com.brivarix.zombieinvasion_escape.screen.GameScreen;
import com.brivarix.zombieinvasion_escape.screen.MenuScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import org.junit.Assume;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the real game once in a desktop window (one per JVM) and runs test steps on its GL
 * thread. Input goes to the current screen's input processor as the backend sends it.
 */
public class GameHarness {
	public static RecordingHandler handler;
	public static ZombieInvasionGame game;
	/** The screen that create() showed first. */
	public static Class<?> firstScreen;

	/** Starts the game once; on later calls the handler forgets its requests and is unpaid again. */
	public static synchronized void start() throws Exception {
		String arch = System.getProperty("os.arch");
		Assume.assumeTrue("libGDX 0.9.9 natives are x86 only", arch.contains("86") || arch.contains("amd64"));
		if (game != null) {
			handler.calls.clear();
			handler.setPaid(false);
			return;
		}
		handler = new RecordingHandler();
		game = new ZombieInvasionGame(handler);
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 800;
		config.height = 480;
		config.useGL20 = true;
		new LwjglApplication(game, config);
		long end = System.currentTimeMillis() + 30000;
		while (game.getScreen() == null && System.currentTimeMillis() < end) Thread.sleep(50);
		firstScreen = game.getScreen().getClass();
	}

	public static <T> T call(final Callable<T> step) throws Exception {
		final Object[] result = new Object[1];
		final Exception[] error = new Exception[1];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				try {
					result[0] = step.call();
				} catch (Exception e) {
					error[0] = e;
				} finally {
					done.countDown();
				}
			}
		});
		if (!done.await(60, TimeUnit.SECONDS)) throw new IllegalStateException("GL thread did not answer");
		if (error[0] != null) throw error[0];
		@SuppressWarnings("unchecked") T t = (T) result[0];
		return t;
	}

	public static void run(final Runnable step) throws Exception {
		call(new Callable<Object>() {
			public Object call() {
				step.run();
				return null;
			}
		});
	}

	public static Stage stage() {
		return (Stage) Gdx.input.getInputProcessor();
	}

	private static Vector2 screen(float x, float y) {
		return stage().stageToScreenCoordinates(new Vector2(x, y));
	}

	/** Touch down and up at a point of the current stage. */
	public static void click(final float x, final float y) throws Exception {
		run(new Runnable() {
			public void run() {
				Vector2 p = screen(x, y);
				InputProcessor in = Gdx.input.getInputProcessor();
				in.touchDown(Math.round(p.x), Math.round(p.y), 0, 0);
				in.touchUp(Math.round(p.x), Math.round(p.y), 0, 0);
			}
		});
	}

	/** A click that loads another scene, and the scene change's fade. */
	public static void go(float x, float y) throws Exception {
		click(x, y);
		advance(1);
	}

	public static void touch(final boolean down, final float x, final float y) throws Exception {
		run(new Runnable() {
			public void run() {
				Vector2 p = screen(x, y);
				if (down) stage().touchDown(Math.round(p.x), Math.round(p.y), 0, 0);
				else stage().touchUp(Math.round(p.x), Math.round(p.y), 0, 0);
			}
		});
	}

	/** Drags from one stage point to another in small steps and lets go. */
	public static void drag(final float x0, final float y0, final float x1, final float y1) throws Exception {
		run(new Runnable() {
			public void run() {
				Vector2 p = screen(x0, y0);
				stage().touchDown(Math.round(p.x), Math.round(p.y), 0, 0);
				for (int i = 1; i <= 10; i++) {
					p = screen(x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
					stage().touchDragged(Math.round(p.x), Math.round(p.y), 0);
				}
				stage().touchUp(Math.round(p.x), Math.round(p.y), 0, 0);
			}
		});
	}

	public static void key(final int keycode) throws Exception {
		run(new Runnable() {
			public void run() {
				Gdx.input.getInputProcessor().keyDown(keycode);
				Gdx.input.getInputProcessor().keyUp(keycode);
			}
		});
	}

	/** Acts the current stage for the given game time, in frames of 1/30 s. */
	public static void advance(final float seconds) throws Exception {
		run(new Runnable() {
			public void run() {
				for (int i = 0; i < Math.round(seconds * 30); i++) stage().act(1 / 30f);
			}
		});
	}

	/** Forgets all progress, the rucksack and the settings. */
	public static void fresh() throws Exception {
		run(new Runnable() {
			public void run() {
				LogicHelper.getInstance().clear();
				RucksackHelper.clear();
			}
		});
	}

	/** A new menu, its start banner shown after two seconds and closed with its cross. */
	public static MenuScreen menu() throws Exception {
		MenuScreen m = show(new Callable<MenuScreen>() {
			public MenuScreen call() {
				return new MenuScreen();
			}
		});
		advance(2.6f);
		click(698, 390);
		advance(0.6f);
		return m;
	}

	/** The scene the game screen shows now (the newest in its scene group). */
	public static Actor scene() throws Exception {
		return call(new Callable<Actor>() {
			public Actor call() {
				return currentScene();
			}
		});
	}

	/** The same, on the GL thread. */
	public static Group currentScene() {
		return (Group) ((Group) stage().getRoot().getChildren().get(0)).getChildren().get(0);
	}

	/** A fresh game at the given scene, as after a restart: no events, the given rucksack. */
	public static GameScreen enter(final Class<?> scene, final String... things) throws Exception {
		GameScreen gs = call(new Callable<GameScreen>() {
			public GameScreen call() {
				LogicHelper.getInstance().clear();
				RucksackHelper.clear();
				for (String thing : things) RucksackHelper.addThing(thing);
				GameScreen gs = new GameScreen();
				gs.load(scene);
				game.setScreen(gs);
				return gs;
			}
		});
		advance(1);
		return gs;
	}

	public static <T extends Screen> T show(final Callable<T> screen) throws Exception {
		return call(new Callable<T>() {
			public T call() throws Exception {
				T s = screen.call();
				game.setScreen(s);
				return s;
			}
		});
	}

	public static void load(final GameScreen gs, final Class<?> scene) throws Exception {
		run(new Runnable() {
			public void run() {
				gs.load(scene);
			}
		});
		advance(1);
	}

	public static Actor find(final String name) throws Exception {
		return call(new Callable<Actor>() {
			public Actor call() {
				return stage().getRoot().findActor(name);
			}
		});
	}

	/** The first actor of the given type on the stage, searched depth first. */
	public static <T> T findType(final Class<T> type) throws Exception {
		return call(new Callable<T>() {
			public T call() {
				return search(stage().getRoot(), type);
			}
		});
	}

	private static <T> T search(Group group, Class<T> type) {
		for (Actor a : group.getChildren()) {
			if (type.isInstance(a)) return type.cast(a);
			if (a instanceof Group) {
				T t = search((Group) a, type);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** The actor that a touch at this stage point reaches. */
	public static Actor hit(final float x, final float y) throws Exception {
		return call(new Callable<Actor>() {
			public Actor call() {
				return stage().hit(x, y, true);
			}
		});
	}

	public static Vector2 centre(final Actor a) throws Exception {
		return call(new Callable<Vector2>() {
			public Vector2 call() {
				if (a.getParent() instanceof Layout) ((Layout) a.getParent()).validate();
				return a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
			}
		});
	}

	/** Opens the toolbar with the hand slot, taps the thing into the hand and closes the toolbar. */
	public static void select(String thing) throws Exception {
		click(49, 49);
		advance(0.6f);
		Thread.sleep(450);
		Vector2 p = centre(find(thing));
		click(p.x, p.y);
		click(49, 49);
		advance(0.6f);
	}

	public static boolean event(String name) throws Exception {
		final String n = name;
		return call(new Callable<Boolean>() {
			public Boolean call() {
				return LogicHelper.getInstance().isEvent(n);
			}
		});
	}

	/** What the rucksack holds, as stored after every change. */
	public static boolean has(final String thing) throws Exception {
		return call(new Callable<Boolean>() {
			public Boolean call() {
				return Gdx.app.getPreferences("ZombieInvasionEscapeRucksack").contains(thing);
			}
		});
	}

	/** The zombie loop that SoundManager plays now, if any. */
	public static Music zombieLoop() throws Exception {
		return call(new Callable<Music>() {
			public Music call() throws Exception {
				Field f = SoundManager.class.getDeclaredField("zombieSound");
				f.setAccessible(true);
				return (Music) f.get(SoundManager.getInstance());
			}
		});
	}

	public static String location() throws Exception {
		return call(new Callable<String>() {
			public String call() {
				String name = LogicHelper.getInstance().getLastLocationClassName();
				return name.substring(name.lastIndexOf('.') + 1);
			}
		});
	}
}
