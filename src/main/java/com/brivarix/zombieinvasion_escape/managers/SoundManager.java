/*
 * Singleton that loads, plays and disposes the game's sound effects and the looping zombie track,
 * gated by a saved on/off setting. Scene sounds go into one map through putSound and are freed by
 * clearSounds. The UI sounds and six random clips are loaded once in the constructor and kept
 * until dispose. play looks in both maps, while playLoop looks only in the scene map.
 */
package com.brivarix.zombieinvasion_escape.managers;

import com.brivarix.zombieinvasion_escape.helpers.DBHelper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;
import java.util.Random;

public class SoundManager {
	/**
	 * volatile makes the double-checked locking in getInstance hand a fully built instance to
	 * other threads.
	 */
	private volatile static SoundManager instance = null;
	private Sound lastSound;
	private Sound[] randomSounds;
	private Music zombieSound;
	private HashMap<String, Sound> sounds;
	private HashMap<String, Sound> uiSounds;

	private SoundManager() {
		sounds = new HashMap<String, Sound>();
		uiSounds = new HashMap<String, Sound>();
		randomSounds = new Sound[6];
		for (int i = 0; i < randomSounds.length; i++) {
			randomSounds[i] = Gdx.audio.newSound(Gdx.files.internal("data/sounds/random/r" + i + ".mp3"));
		}
		putUISound("footsteps");
		putUISound("inventar");
		putUISound("pushToInventory");
		putUISound("sound_door-heartbeat");
	}

	public static SoundManager getInstance() {
		if (instance == null) {
			synchronized (SoundManager.class) {
				if (instance == null) {
					instance = new SoundManager();
				}
			}
		}
		return instance;
	}

	public void putSound(String name) {
		sounds.put(name, Gdx.audio.newSound(Gdx.files.internal("data/sounds/" + name + ".mp3")));
	}

	private void putUISound(String name) {
		uiSounds.put(name, Gdx.audio.newSound(Gdx.files.internal("data/sounds/" + name + ".mp3")));
	}

	public void play(String name) {
		if (isSoundEnabled()) {
			Sound s = sounds.get(name);
			if (s == null) {
				s = uiSounds.get(name);
				if (s == null) {
					Gdx.app.log("SoundManager", "Sound " + name + " not found");
					return;
				}
			}
			// Plays at full volume, then resets pitch and pans to centre for that one playback id.
			// lastSound lets stopLastSound stop every playing instance of that sound.
			long curIdSound = s.play(1);
			s.setPitch(curIdSound, 1);
			s.setPan(curIdSound, 0, 1);
			lastSound = s;
		}
	}

	public void playLoop(String name) {
		if (isSoundEnabled()) {
			Sound s = sounds.get(name);
			if (s == null) {
				Gdx.app.log("SoundManager", "Sound " + name + " not found");
			} else {
				long curIdSound = s.loop(1);
				s.setPitch(curIdSound, 1);
				s.setPan(curIdSound, 0, 1);
				lastSound = s;
			}
		}
	}
	
	public void setSoundEnabled(boolean soundEnabled) {
		DBHelper.getInstance().setBool("ziesoundenabled", soundEnabled);
		DBHelper.getInstance().flush();
	}
	
	public boolean isSoundEnabled() {
		// Sound is on unless the setting was saved as false.
		return DBHelper.getInstance().getBool("ziesoundenabled", true);
	}
	
	public void dispose() {
		clearSounds();
		clearUISounds();
		for (Sound s : randomSounds)
			s.dispose();
		stopZombieSound();
		// Clearing the instance lets the next getInstance rebuild it and reload every sound.
		instance = null;
	}

	public void clearSounds() {
		for (Sound s : sounds.values())
			s.dispose();
		sounds.clear();
	}

	public void clearUISounds() {
		for (Sound s : uiSounds.values())
			s.dispose();
		uiSounds.clear();
	}

	public void stopLastSound() {
		if (lastSound != null)
			lastSound.stop();
	}

	public void playZombieSound() {
		if (isSoundEnabled()) {
			// A new Music is created on each call, after stopZombieSound releases one that is
			// playing.
			stopZombieSound();
			zombieSound = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/zombie7.mp3"));
			zombieSound.setLooping(true);
			zombieSound.play(); 
		}
	}

	public void stopZombieSound() {
		if (zombieSound != null && zombieSound.isPlaying()) {
			zombieSound.stop();
			zombieSound.dispose();
			zombieSound = null;
		}
	}
	
	public void playRandomSound() {
		if (isSoundEnabled()) {
			Random r = new Random();
			// Picks one of the six clips uniformly, at index 0 to 5.
			randomSounds[r.nextInt(randomSounds.length)].play();
		}
	}
}
