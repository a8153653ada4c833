/*
 * An actor that plays a frame animation, advancing it only while playing and drawing the current
 * frame at its own position.
 */
package com.brivarix.zombieinvasion_escape.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnimatedSprite extends Actor {

    private float 			stateTime;
	private TextureRegion 	currentFrame;
	private Animation 		animation;
	/**
	 * True between play() and stop(); while false, draw keeps showing the last frame computed.
	 */
	private boolean 		state = false;
	private boolean			looping;
	
	public AnimatedSprite(TextureRegion[] frames, float frameDuration, boolean looping) {
		super();
		this.stateTime = 0;
		this.looping = looping;
		// Size comes from the first frame, so the array needs at least one entry.
		this.setWidth(frames[0].getRegionWidth());
		this.setHeight(frames[0].getRegionHeight());
		animation = new Animation(frameDuration, frames);
		currentFrame = animation.getKeyFrame(stateTime, looping);
	}
	
	public void play() {
		state = true;
	}
	
	public void stop() {
		state = false;
	}
	
	public void resetAnimation() {
		stateTime = 0;
	}
	
	public boolean isAnimationFinished() {
		return animation.isAnimationFinished(stateTime);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Time advances inside draw, not act, so the animation moves only while the actor is
		// actually drawn.
		if (state) {
			stateTime += Gdx.graphics.getDeltaTime();
			currentFrame = animation.getKeyFrame(stateTime, looping);  
		}
		batch.draw(currentFrame, getX(), getY());
	}
	
}
